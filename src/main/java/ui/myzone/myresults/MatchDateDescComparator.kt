/*
 * Orders matches newest first by comparing their timestamps with the arguments swapped.
 */
package ui.myzone.myresults

import app.myzone3.MyZoneMatchBo

class MatchDateDescComparator : Comparator<MyZoneMatchBo> {
    override fun compare(a: MyZoneMatchBo, b: MyZoneMatchBo): Int {
        return compareValues(b.timestamp, a.timestamp)
    }
}
