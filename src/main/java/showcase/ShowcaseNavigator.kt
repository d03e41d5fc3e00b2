/*
 * Contract for advancing, handling a string action, and closing.
 */
package showcase

interface ShowcaseNavigator {

    fun next()

    fun handleAction(action: String): Boolean

    fun close()
}
