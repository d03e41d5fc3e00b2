package binding

/**
 * A type that the classes the shipped build merged together (com.google.gson.internal.c and d,
 * settings.AppUtils) declare beside their others; none of their callers reads a member of it.
 */
interface ViewBinder
