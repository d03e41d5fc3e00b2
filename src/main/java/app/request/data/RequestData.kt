package app.request.data

/**
 * Declares an empty interface visible only inside its own module.
 */
internal interface RequestData
