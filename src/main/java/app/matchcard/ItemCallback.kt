/*
 * Declares one accept method taking a NewsVO, with T bounded by EqualityComparator.
 */
package app.matchcard

import app.newsdetail.model.EqualityComparator
import app.newsdetail.model.NewsVO

interface ItemCallback<T : EqualityComparator> {
    fun accept(newsItem: NewsVO)
}
