/*
 * Matches only header items whose id is "live_button".
 */
package app.detail

import app.article.HeaderItem

object LiveButtonFilter : (HeaderItem) -> Boolean {
    override fun invoke(it: HeaderItem): Boolean = it.id == "live_button"
}
