package app.detail

import app.article.HeaderItem

/**
 * Matches every live header type; LiveButtonFilter matches only the button.
 */
object LiveControlFilter : (HeaderItem) -> Boolean {
    override fun invoke(it: HeaderItem): Boolean = it.type == "live_button"
            || it.type == "live_scoreboard"
            || it.type == "live_tabs"

}
