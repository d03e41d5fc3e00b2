package app.request

/**
 * Declares a contract for objects that return a Request from request.
 */
interface RequestOwner {
    fun request() : Request
}
