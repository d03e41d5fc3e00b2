/*
 * Declares navigation to a destination named by a string, plus a step back.
 */
package app.navigation2

interface Navigator {
    fun navigateTo(destination: String)
    fun goBack()
}
