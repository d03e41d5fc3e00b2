/*
 * Callback contract for reporting a typed result or a plain message.
 */
package app.listener2

interface ResultListener{
    fun notifyResult(type: Int, url: String, image: String)
    fun notifyMessage(message: String)
}
