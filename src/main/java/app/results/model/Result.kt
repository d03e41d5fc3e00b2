/*
 * Defines a closed set of immutable result records for football, tennis, basketball, motor racing
 * and cycling, each tagged with its own fixed viewType from 1 to 13. Because the parent is sealed,
 * a `when` over a Result can cover all thirteen cases without an else branch. Competition records
 * carry the raw per-sport event objects, while event, classification and live-race records are
 * Result items of their own. All state lives in constructor properties, and no call order is
 * imposed.
 */
package app.results.model

import app.sport.model.BasketballTeam
import app.sport.model.Competitions
import app.sport.model.Diff
import app.sport.model.EventBasketballBO
import app.sport.model.EventCyclingBO
import app.sport.model.EventFootballBO
import app.sport.model.EventMotorBO
import app.sport.model.EventTennisBO
import app.sport.model.FootballTeamBo
import app.sport.model.Laps
import app.sport.model.Link
import app.sport.model.Location
import app.sport.model.Meters
import app.sport.model.Moment2
import app.sport.model.Racing
import app.sport.model.RouteBO
import app.sport.model.Stage
import app.sport.model.Team2
import app.sport.model.TennisPlayer
import app.sport.model.Tv2

// Numeric kind of each result item, fixed per subclass.
sealed class Result(val viewType: Int) {

    /**
     * viewType 1; events holds EventFootballBO objects rather than ResultFootballEvent items, so
     * it must be mapped before being shown as results. The generated equals and copy cover only
     * these constructor fields, not viewType.
     */
    data class ResultFootballCompetition(
            val id: String?, val competitionSeason: String?, val edition: String?, val day: String?, val date: Long?,
            val weighting: Long?, val resources: List<String>?, val competition: Competitions?,
            val events: List<EventFootballBO>?
    ) : Result(1)

    /**
     * viewType 2; unlike the tennis event it also carries a moment, plus calendar, classification
     * and championship links that no other event record has.
     */
    data class ResultFootballEvent(
            val local: FootballTeamBo?, val visitor: FootballTeamBo?, val moment: Moment2?, val id: String?,
            val legacyID: String?, val date: Long?, val location: Location?, val state: String?,
            val stage: Stage?, val links: List<Link>?, val tvs: List<Tv2>?, val linkCalendar: String?,
            val linkClassifications: String?, val championshipId: String?
    ) : Result(2)

    /**
     * viewType 3; the same shape as the football competition, but events holds EventTennisBO.
     */
    data class ResultTennisCompetition(
            val id: String?, val competitionSeason: String?, val edition: String?, val day: String?, val date: Long?,
            val weighting: Long?, val resources: List<String>?, val competition: Competitions?,
            val events: List<EventTennisBO>?
    ) : Result(3)

    /**
     * viewType 4; players replace teams, and there is no moment field, unlike the football and
     * basketball events.
     */
    data class ResultTennisEvent(
            val local: TennisPlayer?, val visitor: TennisPlayer?, val id: String?,
            val legacyID: String?, val date: Long?, val location: Location?, val state: String?,
            val stage: Stage?, val links: List<Link>?, val tvs: List<Tv2>?
    ) : Result(4)

    /**
     * viewType 5; the same shape as the other competitions, with events holding EventBasketballBO.
     */
    data class ResultBasketballCompetition(
            val id: String?, val competitionSeason: String?, val edition: String?, val day: String?, val date: Long?,
            val weighting: Long?, val resources: List<String>?, val competition: Competitions?,
            val events: List<EventBasketballBO>?
    ) : Result(5)

    /**
     * viewType 6; the same fields as the football event, minus the three extra link and
     * championship fields.
     */
    data class ResultBasketballEvent(
            val local: BasketballTeam?, val visitor: BasketballTeam?, val moment: Moment2?, val id: String?,
            val legacyID: String?, val date: Long?, val location: Location?, val state: String?,
            val stage: Stage?, val links: List<Link>?, val tvs: List<Tv2>?
    ) : Result(6)

    /**
     * viewType 7; it adds a type field, which the football, tennis and basketball competitions
     * lack.
     */
    data class ResultMotorCompetition(
            val id: String?, val type: String?, val competitionSeason: String?, val edition: String?, val day: String?, val date: Long?,
            val weighting: Long?, val resources: List<String>?, val competition: Competitions?,
            val events: List<EventMotorBO>?
    ) : Result(7)

    /**
     * viewType 8; there are no local or visitor sides, and its rows are ResultClassificationDTO,
     * which are Result items themselves.
     */
    data class ResultMotorEvent(
            val type: String?, val period: String?, val laps: Laps?, val racing: Racing?, val classification: List<ResultClassificationDTO>?,
            val id: String?,
            val legacyID: String?, val date: Long?, val location: Location?, val state: String?,
            val stage: Stage?, val links: List<Link>?, val tvs: List<Tv2>?
    ) : Result(8)

    /**
     * viewType 9; being a Result subclass, each classification row can stand as an item beside the
     * events in the same Result list.
     */
    data class ResultClassificationDTO(
            val competitionType: String?, val eventState: String?, val eventType: String?, val elapsedMilliseconds: Long?,
            val abandon: Boolean?, val period: String?, val eventPeriod: String?, val team: Team2?, val country: String?,
            val image: String?, val name: String?, val position: Long?, val url: String?, val diff: Diff?
    ) : Result(9)

    /**
     * viewType 10; events is the only non-nullable list among the competitions, so a null value
     * cannot be passed here.
     */
    data class ResultCyclingCompetition(
            val id: String?, val type: String?, val competitionSeason: String?, val edition: String?, val day: String?, val date: Long?,
            val weighting: Long?, val resources: List<String>?, val competition: Competitions?,
            val events: List<EventCyclingBO>
    ) : Result(10)

    /**
     * viewType 11; the order of its fields differs from the other events, so positional
     * construction must follow this declaration.
     */
    data class ResultCyclingEvent(
            val id: String?, val graphicImage: String?, val classification: List<ResultCyclingClassificationDTO>?,
            val legacyID: String?, val date: Long?, val location: Location?, val state: String?,
            val stage: Stage?, val links: List<Link>?, val tvs: List<Tv2>?, val route: RouteBO?, val meters: Meters?
    ) : Result(11)

    /**
     * viewType 12; it holds both elapsedMilliseconds and elapsedSeconds, and drops the eventType
     * and eventPeriod fields found in the motor rows.
     */
    data class ResultCyclingClassificationDTO(
            val competitionType: String?, val eventState: String?, val elapsedMilliseconds: Long?, val elapsedSeconds: Long?,
            val abandon: Boolean?, val period: String?, val team: Team2?, val country: String?,
            val image: String?, val name: String?, val position: Long?, val url: String?, val diff: Diff?
    ) : Result(12)

    /**
     * viewType 13, the highest tag, with only position and time fields.
     */
    data class ResultCyclingLiveRace(
            val id: String?, val date: Long?, val route: RouteBO?, val meters: Meters?, val nameGroup: String?, val elapsedSeconds: Long?,
            val position: Long?
    ) : Result(13)

}
