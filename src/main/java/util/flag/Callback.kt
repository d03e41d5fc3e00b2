/*
 * Receives either a result value or a possibly null error message.
 */
package util.flag

interface Callback<in R> {
    fun onSuccess(result: R)
    fun onError(message: String?)
}
