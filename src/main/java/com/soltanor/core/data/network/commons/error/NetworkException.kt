package com.soltanor.core.data.network.commons.error

/**
 * A failed network request as the error handlers report it: where it failed (message) and the
 * response code, 0 when no response came.
 */
class NetworkException(message: String, val code: Int) : Exception(message)
