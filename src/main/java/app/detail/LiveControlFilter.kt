/*
 * Matches header items that have any of the three live control ids.
 */
package app.detail

import app.article.HeaderItem

object LiveControlFilter : (HeaderItem) -> Boolean {
    override fun invoke(it: HeaderItem): Boolean = it.id == "live_button"
            || it.id == "live_scoreboard"
            || it.id == "live_tabs"

}
