/*
 * Turns a LineupBusiness into a display model: starters become sorted entries, substitutes become
 * unsorted entries, and a null coach, system or substitutes list becomes an empty value.
 */
package app.model

import app.les.model.LineupBusiness
import app.les.model.PlayerBusiness
import com.cyratra.android.utils.c

class Competition2(
  val name: String,
  val logo: String,
  val description: String,
  val subtitle: String,
  val groups: List<LineupEntry.PlayerEntry>,
  val rankings: List<LineupEntry.PlayerEntry>
) {

  constructor(lineup: LineupBusiness): this(
    name = lineup.name, logo = lineup.logo,
    description = lineup.coach ?: "", subtitle = lineup.system ?: "",
    groups = Competition2.sortedStarters(lineup.starting),
    rankings = lineup.substitutes?.map { item ->
      return@map LineupEntry.PlayerEntry(item);
    } ?: emptyList<LineupEntry.PlayerEntry>()
  );

  companion object {

    private fun sortedStarters(starting: List<PlayerBusiness>?): List<LineupEntry.PlayerEntry> {
      // Null means no starters, which gives an empty list.
      if (starting == null) {
        return emptyList<LineupEntry.PlayerEntry>();
      }
      // The list is sorted twice, and sortedWith is stable, so the secondarySortKey pass sets the
      // order and the sortKey pass only orders entries that the second pass ties.
      return starting.map {
        LineupEntry.PlayerEntry(it);
      }.sortedWith(Comparator { firstItem, secondItem ->
        return@Comparator c.i(firstItem.sortKey, secondItem.sortKey);
      }).sortedWith(Comparator { firstItem, secondItem ->
        return@Comparator c.i(firstItem.secondarySortKey, secondItem.secondarySortKey);
      })
    }

  }
}
