/*
 * Sorts interests ascending by their order value via compareValues.
 */
package app.mynews

import app.model5.Interest

class ItemOrderComparator : Comparator<Interest> {
    override fun compare(o1: Interest, o2: Interest): Int = compareValues(o1.order, o2.order)
}
