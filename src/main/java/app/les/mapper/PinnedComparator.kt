/*
 * Sorts live-event items by their pinned value in descending order, by passing the two items to
 * compareValues in swapped order.
 */
package app.les.mapper

import com.nordetor.les.data.model.LESOutputJsonItemResponse

class PinnedComparator<T> : Comparator<LESOutputJsonItemResponse> {

    override fun compare(a: LESOutputJsonItemResponse, b: LESOutputJsonItemResponse): Int {
        // Highest pinned value first
        return compareValues(b.pinned, a.pinned)
    }
}
