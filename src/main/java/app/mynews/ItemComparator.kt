/*
 * Compares Interest values by their order field for sorted lists.
 */
package app.mynews

import app.model5.Interest
import com.cyratra.android.utils.c

class ItemComparator : Comparator<Interest> {
    override fun compare(first: Interest, second: Interest): Int {
        return c.i(first.order, second.order)
    }
}
