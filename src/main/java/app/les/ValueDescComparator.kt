package app.les

import app.les.model.BaseBusiness
import java.util.Comparator

/**
 * Newest date first. The swapped arguments reverse compareValues, so nulls sort last.
 */
class ValueDescComparator<T> : Comparator<BaseBusiness> {
    override fun compare(a: BaseBusiness, b: BaseBusiness): Int {
        return compareValues(b.date, a.date)
    }
}
