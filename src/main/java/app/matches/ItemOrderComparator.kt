/*
 * Orders PlayerCard items by ascending position, and any element of another type makes the cast
 * throw.
 */
package app.matches

import app.sports.model.PlayerCard

class ItemOrderComparator<T> : Comparator<Any> {

    override fun compare(t1: Any?, t2: Any?): Int {
        return compareValues((t1 as PlayerCard).position, (t2 as PlayerCard).position)
    }
}
