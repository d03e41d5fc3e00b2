/*
 * Declares a one-method contract for releasing something through dispose.
 */
package app.coroutines

interface DisposableHandle {
    fun dispose()
}
