package providers

/**
 * A type that the classes the shipped build merged together (com.google.gson.internal.c, d and
 * MiscUtils) declare beside their others; none of their callers reads a member of it.
 */
interface Provider
