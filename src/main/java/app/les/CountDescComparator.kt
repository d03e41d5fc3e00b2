package app.les

import app.les.model.BaseBusiness
import java.util.Comparator

/**
 * Orders by premium descending. The swapped arguments reverse compareValues, so a null premium
 * sorts last.
 */
class CountDescComparator<T> : Comparator<BaseBusiness> {
    override fun compare(a: BaseBusiness, b: BaseBusiness): Int {
        return compareValues(b.premium, a.premium)
    }
}
