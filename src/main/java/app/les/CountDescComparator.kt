package app.les

import app.les.model.BaseBusiness
import java.util.Comparator

/**
 * Orders by pin order descending. The swapped arguments reverse compareValues, so a null pinned
 * sorts last.
 */
class CountDescComparator<T> : Comparator<BaseBusiness> {
    override fun compare(a: BaseBusiness, b: BaseBusiness): Int {
        return compareValues(b.pinned, a.pinned)
    }
}
