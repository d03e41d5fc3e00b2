/*
 * Copies a LeaderBusiness into mutable match stats, with each side becoming a Stat or null.
 */
package app.model

import app.les.model.LeaderBusiness

class MatchStats() {

  var matchId: String? = null;

  var homeStats: Stat? = null;

  var awayStats: Stat? = null;

  var homePercent: Double? = null;

  var awayPercent: Double? = null;

  constructor(item: LeaderBusiness): this() {
    this.matchId = item.literal;

    this.homeStats = item.local?.let {
      Stat(it.name, it.value, it.img);
    };

    this.awayStats = item.away?.let {
      Stat(it.name, it.value, it.img);
    };

    this.homePercent = item.percent;
    // The away share is 100 minus percent, so 40.0 gives 60.0; a null percent gives 0.0, though
    // homePercent stays null.
    this.awayPercent = item.percent?.let {
      100 - it;
    } ?: 0.0;
  }
}
