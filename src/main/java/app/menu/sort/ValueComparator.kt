/*
 * Compares two Interest values by passing their order fields to c.i and returning its result.
 */
package app.menu.sort

import app.model5.Interest
import com.cyratra.android.utils.c
import java.util.Comparator

class ValueComparator<T> : Comparator<Interest> {

    override fun compare(o1: Interest, o2: Interest): Int {

        return c.i(o1.order, o2.order)
    }
}
