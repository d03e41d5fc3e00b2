/*
 * Navigation callbacks for opening a titled url or showing an error message.
 */
package app.navigation5

interface Navigator {
    fun openUrl(url: String, title: String)

    fun showError(message: String)
}
