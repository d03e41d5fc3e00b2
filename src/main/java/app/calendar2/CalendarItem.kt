/*
 * Models calendar list rows as a closed set of immutable data classes, each passing a fixed
 * integer type code from 1 to 7 and its id to the base. Callers can branch on that code or match
 * on the subclass, and the sealed base makes a when over subclasses exhaustive.
 */
package app.calendar2

/**
 * None of the subclasses shown override type, so each keeps the constant it passes; id is
 * overridden so it becomes a data class property used by equals and copy.
 */
sealed class CalendarItem(open val type: Int, open val id: String) {

    /**
     * Takes type code 1, and its id defaults to "0" when the caller gives none.
     */
    data class CalendarHeaderVo(
        override val id: String = "0",
        val journeyTitle: String,
        val journeyDate: String,
        val nextJourney: String?,
        val prevJourney: String?
    ) : CalendarItem(1, id)

    /**
     * Built by toCalendarBody, which sets stateMatch to -1 when the source state is not a number.
     */
    data class CalendarBody(
        override val id: String,
        val localName: String,
        val localTeamId: String?,
        val visitingName: String,
        val visitingTeamId: String?,
        val localEmblem: String,
        val visitingEmblem: String,
        val directLink: String,
        val stateMatch: Int,
        val sportNormalizedName: String,
        val dateTime: Long,
        val competitionName: String,
        val localScore: String,
        val visitorScore: String,
        val localPenalties: String?,
        val visitorPenalties: String?
    ) : CalendarItem(2, id)

    data class MotorCalendarHeaderVo(
        override val id: String,
        val title: String,
    ) : CalendarItem(3, id)

    data class MotorCalendarBodyNextGP(
        override val id: String,
        val sportName: String,
        val urlRetransmission: String,
        val competitionNameNorm: String,
        val nameCompetition: String,
        val countryFlag: String,
        val gpName: String,
        val circuitName: String,
        val circuitImage: String,
        val date: String,
        val classification_time: String,
        val race_time: String,
        val raceLink: Boolean,
        val qualifierLinkString: Boolean,
        val circuitLink: Boolean
    ) : CalendarItem(4, id)

    data class MotorCalendarBodyCircuitInfo(
        override val id: String,
        val sportName: String,
        val nameCompetition: String,
        val nameCompetitionNorm: String,
        val externalUri: String,
        val countryFlag: String,
        val raceName: String,
        val circuitImage: String,
        val date: String
    ) : CalendarItem(5, id)

    data class EuropeanLeagueHeader(
        override val id: String,
        val groupName: String,
    ) : CalendarItem(6, id)

    /**
     * Holds only an id, so two instances with the same id are equal.
     */
    data class EuropeanLeagueBottom(
        override val id: String,
    ) : CalendarItem(7, id)
}
