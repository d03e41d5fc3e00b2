package es.braratra.player.navigation

/** What the player page asks of its host: the player's news tag, an error to show. */
interface PlayerFragmentNavigationListener {
    fun openUrl(tag: String, name: String)
    fun showError(message: String)
}
