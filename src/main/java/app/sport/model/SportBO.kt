/*
 * Models one sport competition entry as a sealed hierarchy, so a when over SportBO can cover every
 * variant without an else branch. The five sport variants share the same field names and differ
 * mainly in the event type their events list holds. OtherSport carries only a sport name string.
 */
package app.sport.model

sealed class SportBO {

    data class SportBasketballBO (
        val id: String?,
        val competitionSeason: String?,
        val edition: String?,
        val day: String?,
        val date: Long?,
        val weighting: Long?,
        val resources: List<String>?,
        val competition: Competitions?,
        val events: List<EventBasketballBO>?

    ) : SportBO()

    data class SportFootballBO (
        val id: String?,
        val competitionSeason: String?,
        val edition: String?,
        val day: String?,
        val date: Long?,
        val weighting: Long?,
        val resources: List<String>?,
        val competition: Competitions?,
        val events: List<EventFootballBO>?
    ) : SportBO()

    /**
     * Unlike the other sport variants, id and events are non-null here, so construction needs a
     * String id and a list, which may be empty.
     */
    data class SportCyclingBO (
        val id: String,
        val competitionSeason: String?,
        val edition: String?,
        val day: String?,
        val date: Long?,
        val weighting: Long?,
        val resources: List<String>?,
        val competition: Competitions?,
        val events: List<EventCyclingBO>
    ) : SportBO()

    data class SportMotorBO (
        val id: String?,
        val competitionSeason: String?,
        val edition: String?,
        val day: String?,
        val date: Long?,
        val weighting: Long?,
        val resources: List<String>?,
        val competition: Competitions?,
        val events: List<EventMotorBO>?
    ) : SportBO()

    data class SportTennisBO (
        val id: String?,
        val competitionSeason: String?,
        val edition: String?,
        val day: String?,
        val date: Long?,
        val weighting: Long?,
        val resources: List<String>?,
        val competition: Competitions?,
        val events: List<EventTennisBO>?
    ) : SportBO()

    /**
     * The only variant without competition data. Its field is a var, so reassigning it changes
     * equals and hashCode; mutating it while it is a hash key would strand the entry.
     */
    data class OtherSport (
        var unknownSport: String
    ) : SportBO()
}
