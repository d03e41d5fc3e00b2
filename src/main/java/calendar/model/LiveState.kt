package calendar.model

/**
 * One row of a calendar page: a match with its texts ready to show. The public ids of both teams
 * are filled in once their lookups finish.
 */
data class LiveState(
    val status: Status,
    val period: Period2,
    val time: String,
    val round: String,
    val goalScorers: String,
    val minute: String,
    val homeTeamId: String,
    val awayTeamId: String,
    val homeScore: String,
    val awayScore: String,
    val homePenalties: String,
    val awayPenalties: String,
    val venue: String,
    val referee: String,
    var homeTeamPublicId: String,
    var awayTeamPublicId: String,
    val matchNumber: String,
    val hasTime: Boolean,
    val date: String,
    val groupId: Int = -1,
    val sportName: String = "",
    val homeTeamName: String = "",
    val awayTeamName: String = "",
    val homeTeamLogo: String = "",
    val awayTeamLogo: String = ""
) {
    /** Whether the match has a score to show (it is under way or over); the rest show their time. */
    val hasScore get() = status == Status.LIVE || status == Status.FINISHED

    /** The two taps of a calendar row open the home and the away team, by their public ids. */
    val matchId get() = homeTeamPublicId
    val matchUrl get() = awayTeamPublicId

    enum class Status { PRE_MATCH, LIVE, FINISHED, POSTPONED, SUSPENDED, CANCELLED, UNKNOWN }

    enum class Period2 { NONE, FIRST_HALF, HALF_TIME, SECOND_HALF, EXTRA_TIME, PENALTIES, FINISHED }
}
