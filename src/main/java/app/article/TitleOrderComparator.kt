/*
 * Gives the same ordering as TitleComparator: ascending position, after casting both items to
 * PositionedItem.
 */
package app.article

import app.sports.model.PositionedItem
import java.util.Comparator

class TitleOrderComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        (a as PositionedItem).position,
        (b as PositionedItem).position
    )
}
