/*
 * Fetches one batch of sports results from the remote results API and turns each result into a
 * sport-specific business object, which is delivered as a flow. observeSeason runs the request
 * inside a flow builder, maps the returned list entry by entry according to its DTO subtype, and
 * emits the whole mapped list at once. Nested pieces such as competition, location, stage, links
 * and TV channels are converted by imported mapper extensions, while small value objects like
 * laps, meters and race situations are built inline. The class keeps no state between calls apart
 * from the injected API client.
 */
package app.calendar3

import app.analytics.toStageVo
import app.live.remote.DataResultsApi
import app.mapper.mapCompetition
import app.mapper.mapLocation
import app.mapper.mapTvDtos
import app.mapper.toBasketballTeamModel
import app.mapper.toClassificationItems
import app.mapper.toFootballTeamModel
import app.mapper.toLinkItems
import app.sport.model.Diff
import app.sport.model.EventBasketballBO
import app.sport.model.EventCyclingBO
import app.sport.model.EventFootballBO
import app.sport.model.EventMotorBO
import app.sport.model.EventTennisBO
import app.sport.model.Laps
import app.sport.model.Meters
import app.sport.model.Moment
import app.sport.model.Racing
import app.sport.model.RaceSituation
import app.sport.model.RouteBO
import app.sport.model.SportBO
import app.util2.toTennisPlayerModel
import data.service.SeasonFlowSource
import es.braratra.biwenger.remote.dto.ResultDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Implements SeasonFlowSource on top of DataResultsApi; every call to observeSeason makes its own
 * request, so two collectors never share a response.
 */
class ResultDataSourceImpl(
    private val api: DataResultsApi
) : SeasonFlowSource {

    /**
     * The request happens inside the flow builder, so nothing is fetched until the flow is
     * collected, and each new collection repeats the request. If the API call or any mapper
     * throws, the exception reaches the collector and nothing is emitted.
     */
    override fun observeSeason(
        type: String,
        seasonPeriod: String
    ): Flow<List<SportBO>> = flow {
        // The API key is the same fixed value on every request; only the address and the day vary
        // with the caller's type and seasonPeriod.
        val dataResults = api.getDataResults(
            url = type,
            day = seasonPeriod,
            apiKey = "6EiQNdh7Vv8Vp7hmAIiS"
        )

        // The map keeps the size and order of dataResults.results, so the emitted list lines up
        // index by index with the response. For example, results of [football, tennis,
        // unrecognised] become [SportFootballBO, SportTennisBO, OtherSport]. The when picks a
        // branch by the runtime DTO subtype, and every unlisted subtype falls through to else.
        val sportData = dataResults.results.map { data ->
            when (data) {
                is ResultDTO.SportFootballDTO -> {
                    // Season-level fields are copied one to one. Competition, moment, location,
                    // stage, links and tvs stay null when the DTO value is null, because each is
                    // wrapped in a safe call. The event list and each event's local and visitor
                    // teams are mapped with no null check, so these DTO values are used as
                    // non-null here.
                    SportBO.SportFootballBO(
                        id = data.id,
                        competitionSeason = data.competitionSeason,
                        edition = data.edition,
                        day = data.day,
                        date = data.date,
                        weighting = data.weighting,
                        resources = data.resources,
                        competition = data.competition?.let { competitionDTO ->
                            competitionDTO.mapCompetition()
                        },
                        events = data.events.map { eventFootballDTO ->
                            EventFootballBO(
                                local = eventFootballDTO.local.toFootballTeamModel(),
                                visitor = eventFootballDTO.visitor.toFootballTeamModel(),
                                moment = eventFootballDTO.moment?.let {
                                    // Moment is built positionally as elapsed seconds, time, period.
                                    // Reordering these arguments would silently misplace values if
                                    // their types match.
                                    Moment(
                                        it.elapsedSeconds,
                                        it.time,
                                        it.period
                                    )
                                },
                                id = eventFootballDTO.id,
                                legacyID = eventFootballDTO.legacyID,
                                date = eventFootballDTO.date,
                                location = eventFootballDTO.location?.mapLocation(),
                                state = eventFootballDTO.state,
                                stage = eventFootballDTO.stage?.toStageVo(),
                                links = eventFootballDTO.links?.toLinkItems(),
                                tvs = eventFootballDTO.tvs?.mapTvDtos()
                            )
                        }
                    )
                }

                is ResultDTO.SportTennisDTO -> {
                    // Tennis events are mapped like football events, but the two sides go through
                    // toTennisPlayerModel and no Moment is built, since this branch passes no
                    // moment argument to EventTennisBO. The event list is mapped without a null
                    // check, as in the football branch.
                    SportBO.SportTennisBO(
                        id = data.id,
                        competitionSeason = data.competitionSeason,
                        edition = data.edition,
                        day = data.day,
                        date = data.date,
                        weighting = data.weighting,
                        resources = data.resources,
                        competition = data.competition?.let { competitionDTO ->
                            competitionDTO.mapCompetition()
                        },
                        events = data.events.map { tennisDTO ->
                            EventTennisBO(
                                local = tennisDTO.local.toTennisPlayerModel(),
                                visitor = tennisDTO.visitor.toTennisPlayerModel(),
                                date = tennisDTO.date,
                                id = tennisDTO.id,
                                legacyID = tennisDTO.legacyID,
                                location = tennisDTO.location?.mapLocation(),
                                state = tennisDTO.state,
                                stage = tennisDTO.stage?.toStageVo(),
                                links = tennisDTO.links?.toLinkItems(),
                                tvs = tennisDTO.tvs?.mapTvDtos()
                            )
                        },
                    )
                }

                is ResultDTO.SportMotorDTO -> {
                    // Motor events carry race-specific data instead of two sides. Laps and Racing
                    // are rebuilt field by field by name, so a laps DTO with current 12 and total
                    // 58 becomes Laps(current = 12, total = 58), and a null laps or racing DTO
                    // gives null. The classification list is converted by toClassificationItems
                    // only when it is present.
                    SportBO.SportMotorBO(
                        id = data.id,
                        competitionSeason = data.competitionSeason,
                        edition = data.edition,
                        day = data.day,
                        date = data.date,
                        weighting = data.weighting,
                        resources = data.resources,
                        competition = data.competition?.let { competitionDTO ->
                            competitionDTO.mapCompetition()
                        },
                        events = data.events.map { motorDTO ->
                            EventMotorBO(
                                type = motorDTO.type,
                                period = motorDTO.period,
                                laps = motorDTO.laps?.let { laps -> Laps(current = laps.current, total = laps.total) },
                                racing = motorDTO.racing?.let { racing ->
                                    Racing(
                                        venue = racing.venue,
                                        image = racing.image,
                                        name = racing.name
                                    )
                                },
                                classification = motorDTO.classification?.toClassificationItems(),
                                id = motorDTO.id,
                                legacyID = motorDTO.legacyID,
                                date = motorDTO.date,
                                location = motorDTO.location?.mapLocation(),
                                state = motorDTO.state,
                                stage = motorDTO.stage?.toStageVo(),
                                links = motorDTO.links?.toLinkItems(),
                                tvs = motorDTO.tvs?.mapTvDtos()
                            )
                        }
                    )
                }

                is ResultDTO.SportBasketballDTO -> {
                    // Unlike the football branch, this branch treats the event list and each
                    // event's local and visitor as nullable. A null events value yields null
                    // events on the business object, not an empty list, and a missing team stays
                    // null instead of being mapped.
                    SportBO.SportBasketballBO(
                        id = data.id,
                        competitionSeason = data.competitionSeason,
                        edition = data.edition,
                        day = data.day,
                        date = data.date,
                        weighting = data.weighting,
                        resources = data.resources,
                        competition = data.competition?.let { competitionDTO ->
                            competitionDTO.mapCompetition()
                        },
                        events = data.events?.map { basketballDTO ->
                            EventBasketballBO(
                                local = basketballDTO.local?.toBasketballTeamModel(),
                                visitor = basketballDTO.visitor?.toBasketballTeamModel(),
                                moment = basketballDTO.moment?.let {
                                    // Uses the same positional argument order as the football
                                    // Moment, so both sports read elapsed seconds, time and period
                                    // the same way.
                                    Moment(
                                        it.elapsedSeconds,
                                        it.time,
                                        it.period
                                    )
                                },
                                id = basketballDTO.id,
                                legacyID = basketballDTO.legacyID,
                                date = basketballDTO.date,
                                location = basketballDTO.location?.mapLocation(),
                                state = basketballDTO.state,
                                stage = basketballDTO.stage?.toStageVo(),
                                links = basketballDTO.links?.toLinkItems(),
                                tvs = basketballDTO.tvs?.mapTvDtos()
                            )
                        }
                    )
                }

                is ResultDTO.SportCyclingDTO -> {
                    // Cycling events have no sides. The event-level classification, meters, race
                    // situation and route are each converted only when present, so a null DTO
                    // field stays null. The id copied from the DTO is legacyId, spelled
                    // differently from the legacyID field of the other sports.
                    SportBO.SportCyclingBO(
                        id = data.id,
                        competitionSeason = data.competitionSeason,
                        edition = data.edition,
                        day = data.day,
                        date = data.date,
                        weighting = data.weighting,
                        resources = data.resources,
                        competition = data.competition?.let { competitionDTO ->
                            competitionDTO.mapCompetition()
                        },
                        events = data.events.map { cyclingDTO ->
                            EventCyclingBO(
                                classification = cyclingDTO.classification?.toClassificationItems(),
                                date = cyclingDTO.date,
                                id = cyclingDTO.id,
                                legacyId = cyclingDTO.legacyId,
                                links = cyclingDTO.links?.toLinkItems(),
                                location = cyclingDTO.location?.mapLocation(),
                                meters = cyclingDTO.meters?.let { meters ->
                                    Meters(
                                        total = meters.total,
                                        current = meters.current
                                    )
                                },
                                raceSituation = cyclingDTO.raceSituation?.map { situation ->
                                    RaceSituation(
                                        diff = situation.diff?.let { diff ->
                                            Diff(
                                                elapsedMilliseconds = diff.elapsedMilliseconds,
                                                elapsedSeconds = diff.elapsedSeconds,
                                                laps = diff.laps
                                            )
                                        },
                                        elapsedSeconds = situation.elapsedSeconds,
                                        leader = situation.leader,
                                        pack = situation.pack,
                                        peopleNumber = situation.peopleNumber
                                    )
                                },
                                route = cyclingDTO.route?.let { route ->
                                    RouteBO(
                                        image = route.image,
                                        name = route.name
                                    )
                                },
                                stage = cyclingDTO.stage?.toStageVo(),
                                state = cyclingDTO.state,
                                tvs = cyclingDTO.tvs?.mapTvDtos()
                            )
                        }
                    )
                }

                else -> {
                    // Any result whose subtype matches none of the branches above still produces
                    // one entry, so the list keeps its length. The entry is an OtherSport built
                    // with a fixed argument instead of data from the DTO.
                    SportBO.OtherSport("")
                }
            }
        }
        // Emits exactly once with the fully mapped list, after which the flow completes.
        // Collectors get either the whole list or an exception, never a partial list.
        emit(sportData)
    }
}
