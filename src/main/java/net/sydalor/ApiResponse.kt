/*
 * Open base response whose defaults report success with no error code, body or data; subclasses
 * may override each.
 */
package net.sydalor

open class ApiResponse {
    open fun isSuccess(): Boolean {
        return true
    }

    open fun errorCode(): String? {
        return null
    }

    open fun errorBody(): String? {
        return null
    }

    open fun errorData(): Any? {
        return null
    }
}
