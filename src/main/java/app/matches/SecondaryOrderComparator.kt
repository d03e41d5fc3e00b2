/*
 * Orders PlayerEntry items by ascending number via compareValues, and elements of any other type
 * make the cast throw.
 */
package app.matches

import app.sports.model.PlayerEntry

class SecondaryOrderComparator<T> : Comparator<Any> {
    override fun compare(t1: Any?, t2: Any?): Int {
        return compareValues((t1 as PlayerEntry).number, (t2 as PlayerEntry).number)
    }
}
