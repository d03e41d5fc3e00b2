/*
 * Fetches the results of an event and flattens them into one ordered list of Result rows, keeping
 * only the sports that match a filter. For each value the repository flow emits, every matching
 * sport adds a competition row and then its event rows. Motor sports also add classification rows,
 * and cycling adds classification or race-situation rows. The finished list is posted to
 * resultEvents as Rendered, and an upstream failure posts Loading instead. ResultResponseCoroutine
 * wraps the call as a suspend block of a CoroutineScope and uses its activity as the Context for
 * string lookups.
 */
package app.result.viewmodel

import android.content.Context
import app.render2.RenderResult
import app.results.model.Result
import app.results.model.EventMapper.buildCyclingSummary
import app.results.model.EventMapper.mapCyclingEvent
import app.results.model.EventMapper.mapMotorEvent
import app.sport.model.SportBO
import es.braratra.comments.R
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

/**
 * The context is used only to read the localized sport names and cycling group labels, so the
 * filter must equal one of those strings to match.
 */
internal suspend fun ResultViewModel.getResultResponse(eventId: String, sportFilter: String?, context: Context) {
    val resultUrl = getResultUrlFromRemoteConfig()
    // catch only sees exceptions from the fetch flow itself, not from the collect block below.
    // After it posts Loading the flow completes, so no Rendered value follows for that failure.
    resultRepository.fetchResults(resultUrl, eventId)
        .catch { resultEvents.postValue(RenderResult.Loading) }
        .collect { data ->
            val results = mutableListOf<Result>()

            // A new results list is built for each emission. Rows follow the order of the sports
            // in data, and each sport's competition row comes before its events.
            data.forEach { sport ->

                if (sportFilter != null) {
                    // With a null filter no branch runs, so an empty Rendered list is still
                    // posted. The when takes the first branch whose type check and name check both
                    // pass. A sport of an unlisted type, or a filter naming another sport, adds
                    // nothing.
                    when {
                        // Only the cycling branch compares ignoring case, so a football filter
                        // must match the string resource exactly.
                        sport is SportBO.SportFootballBO &&
                                (sportFilter == context.resources.getString(R.string.football) ||
                                        sportFilter == context.resources.getString(R.string.all)) -> {

                            // Inside with, unqualified names such as id, competition and events
                            // refer to the sport's own properties.
                            with(sport) {
                                results.add(
                                    Result.ResultFootballCompetition(
                                        id = id,
                                        competitionSeason = competitionSeason,
                                        edition = edition,
                                        day = day,
                                        date = date,
                                        weighting = weighting,
                                        resources = resources,
                                        competition = competition,
                                        events = events
                                    )
                                )

                                // A null events list leaves only the competition row. Each event
                                // gets its own row carrying the season's calendar and
                                // classification links.
                                events?.forEach { event ->

                                    val competition = competition?.competitionSeason
                                    // This local competition shadows the sport's own. The first
                                    // link whose type equals the exact string is used, and no match
                                    // or missing links give null.
                                    val calendarUrl = competition?.links?.find {
                                        it.type == "CALENDAR"
                                    }?.url
                                    val classificationUrl = competition?.links?.find {
                                        it.type == "CLASSIFICATION"
                                    }?.url
                                    // The season id becomes the event's championshipId and is null
                                    // when the sport has no competition or season.
                                    val seasonId = competition?.id

                                    results.add(
                                        Result.ResultFootballEvent(
                                            local = event.local,
                                            visitor = event.visitor,
                                            moment = event.moment,
                                            id = event.id,
                                            legacyID = event.legacyID,
                                            date = event.date,
                                            location = event.location,
                                            state = event.state,
                                            stage = event.stage,
                                            links = event.links,
                                            tvs = event.tvs,
                                            linkCalendar = calendarUrl,
                                            linkClassifications = classificationUrl,
                                            championshipId = seasonId
                                        )
                                    )
                                }
                            }
                        }

                        sport is SportBO.SportTennisBO &&
                                (sportFilter == context.resources.getString(R.string.tennis) ||
                                        sportFilter == context.resources.getString(R.string.all)) -> {

                            with(sport) {
                                results.add(
                                    Result.ResultTennisCompetition(
                                        id = id,
                                        competitionSeason = competitionSeason,
                                        edition = edition,
                                        day = day,
                                        date = date,
                                        weighting = weighting,
                                        resources = resources,
                                        competition = competition,
                                        events = events
                                    )
                                )

                                // Tennis events are built without a moment and without the
                                // calendar, classification or championship fields that football
                                // events carry.
                                events?.forEach { event ->
                                    results.add(
                                        Result.ResultTennisEvent(
                                            local = event.local,
                                            visitor = event.visitor,
                                            id = event.id,
                                            legacyID = event.legacyID,
                                            date = event.date,
                                            location = event.location,
                                            state = event.state,
                                            stage = event.stage,
                                            links = event.links,
                                            tvs = event.tvs
                                        )
                                    )
                                }
                            }
                        }

                        sport is SportBO.SportBasketballBO &&
                                (sportFilter == context.resources.getString(R.string.basketball) ||
                                        sportFilter == context.resources.getString(R.string.all)) -> {

                            with(sport) {
                                results.add(
                                    Result.ResultBasketballCompetition(
                                        id = id,
                                        competitionSeason = competitionSeason,
                                        edition = edition,
                                        day = day,
                                        date = date,
                                        weighting = weighting,
                                        resources = resources,
                                        competition = competition,
                                        events = events
                                    )
                                )

                                // Basketball events keep the moment but, like tennis, have no
                                // links to the calendar or classification.
                                events?.forEach { event ->
                                    results.add(
                                        Result.ResultBasketballEvent(
                                            local = event.local,
                                            visitor = event.visitor,
                                            moment = event.moment,
                                            id = event.id,
                                            legacyID = event.legacyID,
                                            date = event.date,
                                            location = event.location,
                                            state = event.state,
                                            stage = event.stage,
                                            links = event.links,
                                            tvs = event.tvs
                                        )
                                    )
                                }
                            }
                        }

                        sport is SportBO.SportMotorBO &&
                                (sportFilter == context.resources.getString(R.string.motor) ||
                                        sportFilter == context.resources.getString(R.string.all)) -> {

                            // run makes the sport the receiver, so the positional arguments below
                            // read its properties directly.
                            sport.run {
                                // The arguments are positional, so their order must match the
                                // constructor's parameters. The second one is the competition's
                                // type and may be null.
                                val motorCompetition =
                                    Result.ResultMotorCompetition(
                                        id,
                                        competition?.type,
                                        competitionSeason,
                                        edition,
                                        day,
                                        date,
                                        weighting,
                                        resources,
                                        competition,
                                        events
                                    )

                                // The competition row goes in first, so the event and
                                // classification rows that follow are grouped under it.
                                results.add(motorCompetition)

                                // config is the built competition's type, with null turned into an
                                // empty string. It is the same for every event of this sport.
                                events?.forEach { event ->
                                    val config = motorCompetition.type.orEmpty()

                                    // The classification rows below are read from this mapped
                                    // event, while the row added to the list comes from a separate
                                    // mapMotorEvent call with the same arguments.
                                    val motorEvent = mapMotorEvent(
                                        motorCompetition,
                                        event,
                                        config
                                    )
                                    results.add(mapMotorEvent(motorCompetition, event, config))

                                    // Qualifying sessions show every classification, the rest only the first 10
                                    motorEvent.classification?.let { list ->
                                        val eventName = event.type ?: ""
                                        // The check is a case-sensitive substring match, and a
                                        // null type counts as an empty name. For example, a type
                                        // of "FREE_PRACTICE" with 25 classification rows adds only
                                        // the first 10.
                                        if (eventName.contains("QUALIFYING"))
                                        {
                                            results.addAll(list)
                                        }
                                        else{
                                            // A list with fewer than 10 entries is added whole.
                                            list.take(10).let { results.addAll(it) }
                                        }
                                    }
                                }
                            }
                        }

                        // Unlike the other branches, both comparisons here ignore case, so a
                        // filter of "CYCLING" matches a resource of "cycling".
                        sport is SportBO.SportCyclingBO &&
                                (sportFilter.equals(context.resources.getString(R.string.cycling), true) ||
                                        sportFilter.equals(context.resources.getString(R.string.all), true)) -> {


                            sport.run {
                                val cyclingCompetition =
                                    Result.ResultCyclingCompetition(
                                        id,
                                        competition?.type,
                                        competitionSeason,
                                        edition,
                                        day,
                                        date,
                                        weighting,
                                        resources,
                                        competition,
                                        events
                                    )

                                // The cycling competition row precedes its stage rows, the same as
                                // for motor sports.
                                results.add(cyclingCompetition)

                                events?.forEach { event ->
                                    val config = cyclingCompetition.type.orEmpty()

                                    // The mapped event is the same object that is added below, and
                                    // its classification feeds the rows for finished stages.
                                    val cyclingEvent = mapCyclingEvent(
                                        cyclingCompetition,
                                        event,
                                        config
                                    )

                                    results.add(
                                        cyclingEvent
                                    )


                                    // The state strings are compared exactly. Any other state, or
                                    // a null state, adds only the event row.
                                    when (event.state) {

                                        "EVENT_STATE_FINISHED" -> {
                                            // A finished stage adds at most its first 10
                                            // classification rows, and a null classification adds
                                            // none.
                                            cyclingEvent.classification?.take(10)?.forEach {
                                                results.add(it)
                                            }
                                        }

                                        "EVENT_STATE_LIVE" -> {

                                            // A live stage adds one summary row per race
                                            // situation, in list order, with the situation's index
                                            // passed as its default position. A null list adds
                                            // nothing.
                                            event.raceSituation?.forEachIndexed { index, situation ->

                                                val pack = situation.pack
                                                val leader = situation.leader
                                                val diff = situation.diff

                                                // The branches are tested in order, and pack or
                                                // leader may be null. For example, the situations
                                                // [pack=false, leader=false], [pack=true] and
                                                // [pack=null, leader=true] give a stage leader at
                                                // index 0, the peloton at index 1 and a chasing
                                                // group at index 2, because null fails pack ==
                                                // false.
                                                when {

                                                    // PELOTÓN
                                                    pack == true -> {
                                                        // A pack situation is labeled as the peloton
                                                        // whatever leader holds, and its time is the diff's
                                                        // elapsed seconds, or null when diff is missing.
                                                        results.add(
                                                            buildCyclingSummary(
                                                                cycling = cyclingCompetition,
                                                                event = event,
                                                                eventCode = context.getString(R.string.peloton),
                                                                elapsedSeconds = diff?.elapsedSeconds,
                                                                defaultPosition = index
                                                            )
                                                        )
                                                    }

                                                    // GRUPO DE LÍDERES
                                                    pack == false && leader == true -> {
                                                        // Here the time is again taken from the diff, not
                                                        // from the situation itself.
                                                        results.add(
                                                            buildCyclingSummary(
                                                                cycling = cyclingCompetition,
                                                                event = event,
                                                                eventCode = context.getString(R.string.leader_group),
                                                                elapsedSeconds = diff?.elapsedSeconds,
                                                                defaultPosition = index
                                                            )
                                                        )
                                                    }

                                                    // LÍDER DE ETAPA
                                                    pack == false && leader == false && index == 0 -> {
                                                        // Only the first situation can be the stage leader.
                                                        // Its time comes from the situation's own
                                                        // elapsedSeconds converted to Long, not from a diff.
                                                        results.add(
                                                            buildCyclingSummary(
                                                                cycling = cyclingCompetition,
                                                                event = event,
                                                                eventCode = context.getString(R.string.stage_leader),
                                                                elapsedSeconds = situation.elapsedSeconds?.toLong(),
                                                                defaultPosition = index
                                                            )
                                                        )
                                                    }

                                                    // GRUPO PERSECUCIÓN
                                                    else -> {
                                                        // Every remaining case becomes a chasing group,
                                                        // including a null pack and a non-first situation
                                                        // with no leader flag.
                                                        results.add(
                                                            buildCyclingSummary(
                                                                cycling = cyclingCompetition,
                                                                event = event,
                                                                eventCode = context.getString(R.string.chasing_group),
                                                                elapsedSeconds = diff?.elapsedSeconds,
                                                                defaultPosition = index
                                                            )
                                                        )
                                                    }
                                                }
                                            }
                                        }

                                        else -> Unit
                                    }
                                }
                            }

                        }
                    }

                }
            }

            // The list is posted once per emission, after all sports are handled, even when
            // nothing matched and it is empty.
            resultEvents.postValue(RenderResult.Rendered(results))
        }
}

/** Loads the results of the day [eventId] for the sport [sport] (the "all" string for every sport). */
class ResultResponseCoroutine(
    private val viewModel: ResultViewModel,
    private val eventId: String?,
    private val sport: String?,
    private val activity: FragmentActivity?
) : suspend (CoroutineScope) -> Unit {
    /**
     * With a null activity nothing is loaded or posted. A null eventId is passed as an empty
     * string, and the activity serves as the Context.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        activity?.let { viewModel.getResultResponse(eventId.orEmpty(), sport, it) }
    }
}
