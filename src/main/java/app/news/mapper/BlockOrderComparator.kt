/*
 * Compares two elements by the order field of PlayerCard; every element passed in must be a
 * PlayerCard, or the cast throws.
 */
package app.news.mapper

import app.sports.model.PlayerCard
import java.util.Comparator

class BlockOrderComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int =
        com.cyratra.android.utils.c.i((a as PlayerCard).order, (b as PlayerCard).order)
}
