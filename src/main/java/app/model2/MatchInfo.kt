/*
 * Describes a match as read-only properties with setNote as its only function; both teams and the
 * venue share the AdsPositions type.
 */
package app.model2

import app.data.AdsPositions

interface MatchInfo {
  val date: String
  val time: String
  val awayTeam: AdsPositions
  val homeTeam: AdsPositions
  val homeScore: Int
  val awayScore: Int
  val elapsed: Int
  val label: String
  val status: String
  val country: String
  val stadium: String
  val city: String
  val duration: Int
  val referee: String
  val attendance: Int
  val round: Int
  val venue: AdsPositions
  val events: ArrayList<Any>

  fun setNote(note: String)
}
