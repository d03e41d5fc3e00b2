/*
 * Immutable record for one calendar match: teams, scores, penalties, emblems, state, time and
 * links, held almost entirely as strings. stateClass, classState and stadium default to empty
 * strings, so callers may omit them; dateTime is the only numeric field.
 */
package motor

data class CalendarMatchesBO(
    val matchDay: String,
    val matchDayBefore: String,
    val matchDayAfter: String,
    val group: String,
    val state: String,
    val stateClass: String = "",
    val classState: String = "",
    val dateTime: Long,
    val stadium: String = "",
    val directLink: String,
    val localScore: String,
    val localPenalties: String,
    val visitorScore: String,
    val visitorPenalties: String,
    val localName: String,
    val visitorName: String,
    val emblemLocal: String,
    val emblemVisitor: String,
    val sportNormalized: String,
    val competitionName: String,
    val localTeamId: String,
    val visitorTeamId: String
)
