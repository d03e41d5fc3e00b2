/*
 * Returns true only when the header item is live content.
 */
package app.detail

import app.article.HeaderItem

object ItemTypeFilterSecond : Function1<HeaderItem, Boolean> { override fun invoke(it: HeaderItem): Boolean = it is HeaderItem.LiveContent }
