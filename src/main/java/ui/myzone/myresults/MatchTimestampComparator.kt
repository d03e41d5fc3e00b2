/*
 * Sorts interests in ascending order of their order field, lowest first.
 */
package ui.myzone.myresults

import app.model5.Interest

internal class MatchTimestampComparator : Comparator<Interest>{
    override fun compare(o1: Interest, o2: Interest): Int {
        return compareValues(o1.order,o2.order)
    }
}
