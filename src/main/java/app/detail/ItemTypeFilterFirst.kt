/*
 * Predicate that is true only for live content header items.
 */
package app.detail

import app.article.HeaderItem

object ItemTypeFilterFirst : Function1<HeaderItem, Boolean> { override fun invoke(it: HeaderItem): Boolean = it is HeaderItem.LiveContent }
