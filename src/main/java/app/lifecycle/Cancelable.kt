/*
 * Declares a contract with one method, cancel, taking and returning nothing.
 */
package app.lifecycle

interface Cancelable {
    fun cancel()
}
