/*
 * Compares two elements by the order field of PlayerEntry; every element passed in must be a
 * PlayerEntry, or the cast throws.
 */
package app.news.mapper

import java.util.Comparator
import app.sports.model.PlayerEntry

class EntryOrderComparator<T> : Comparator<T> {
  override fun compare(a: T, b: T): Int =
    com.cyratra.android.utils.c.i((a as PlayerEntry).order, (b as PlayerEntry).order)
}
