package app.result.base

/**
 * Declares an open, empty class that other classes may extend.
 */
open class EmptyBase
