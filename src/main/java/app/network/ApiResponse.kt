package app.network

/**
 * The answer an ApiCallback receives: the converted body, null when the server sent none.
 */
class ApiResponse<T>(val body: T?)
