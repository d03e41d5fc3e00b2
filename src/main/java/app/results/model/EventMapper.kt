/*
 * Converts sport-side event business objects into the results screen's event models. There is one
 * function per sport, plus a short live-race summary for cycling. Each mapper copies the event's
 * plain fields straight across and rebuilds the classification list. Every rebuilt entry carries
 * the competition code supplied by the caller and the event's state. None of the functions keep
 * state between calls.
 */
package app.results.model

import app.sport.model.EventCyclingBO
import app.sport.model.EventMotorBO
import app.results.model.Result.*

object EventMapper {
    // Returns a cycling event whose graphic image comes from the route of the competition's first
    // event, so the image is null when the competition has no events. A null classification stays
    // null instead of becoming an empty list.
    fun mapCyclingEvent(
        cycling: ResultCyclingCompetition,
        cyclingEventBO: EventCyclingBO,
        competitionCode: String
    ): ResultCyclingEvent =
        ResultCyclingEvent(
            id = cyclingEventBO.id,
            graphicImage = cycling.events.firstOrNull()?.route?.image,
            classification = cyclingEventBO.classification?.let { list ->
                val safeState = cyclingEventBO.state.orEmpty()
                // The state is read once above and shared by every mapped row. An empty source
                // list gives an empty list.
                list.map { c ->
                    ResultCyclingClassificationDTO(
                        competitionType = competitionCode,
                        eventState = safeState,
                        elapsedMilliseconds = c.elapsedMilliseconds,
                        elapsedSeconds = c.elapsedSeconds,
                        abandon = c.abandon,
                        period = c.period,
                        team = c.team,
                        country = c.country,
                        image = c.image,
                        name = c.name,
                        position = c.position,
                        url = c.url,
                        diff = c.diff
                    )
                }
            },
            legacyID = cyclingEventBO.legacyId,
            date = cyclingEventBO.date,
            location = cyclingEventBO.location,
            state = cyclingEventBO.state,
            stage = cyclingEventBO.stage,
            links = cyclingEventBO.links,
            tvs = cyclingEventBO.tvs,
            route = cyclingEventBO.route,
            meters = cyclingEventBO.meters
        )

    // Builds a motor event the same way as the cycling mapper, with no graphic image. Each row
    // also gets the event's type, with null replaced by an empty string, and the event's period as
    // text.
    fun mapMotorEvent(
        motor: ResultMotorCompetition,
        motorEventBO: EventMotorBO,
        competitionCode: String
    ): ResultMotorEvent =
        ResultMotorEvent(
            type = motorEventBO.type,
            period = motorEventBO.period,
            laps = motorEventBO.laps,
            racing = motorEventBO.racing,
            classification = motorEventBO.classification?.let { list ->
                val safeCompetition = competitionCode
                val safeState = motorEventBO.state.orEmpty()
                // Converted once and shared by all rows, e.g. a period of 3 becomes "3".
                val safePeriod = motorEventBO.period.toString()
                list.map { c ->
                    ResultClassificationDTO(
                        competitionType = safeCompetition,
                        eventState = safeState,
                        eventType = motorEventBO.type.orEmpty(),
                        elapsedMilliseconds = c.elapsedMilliseconds,
                        abandon = c.abandon,
                        period = c.period,
                        eventPeriod = safePeriod,
                        team = c.team,
                        country = c.country,
                        image = c.image,
                        name = c.name,
                        position = c.position,
                        url = c.url,
                        diff = c.diff
                    )
                }
            },
            id = motorEventBO.id,
            legacyID = motorEventBO.legacyID,
            date = motorEventBO.date,
            location = motorEventBO.location,
            state = motorEventBO.state,
            stage = motorEventBO.stage,
            links = motorEventBO.links,
            tvs = motorEventBO.tvs
        )

    // Produces a cycling live-race summary labelled with eventCode. A missing elapsed time becomes
    // 0 and the position is widened to Long, e.g. null seconds and position 4 give 0L and 4L.
    fun buildCyclingSummary(
        cycling: ResultCyclingCompetition,
        event: EventCyclingBO,
        eventCode: String,
        elapsedSeconds: Long?,
        defaultPosition: Int
    ): ResultCyclingLiveRace =
        ResultCyclingLiveRace(
            nameGroup = eventCode,
            id = event.id,
            date = event.date,
            route = event.route,
            meters = event.meters,
            elapsedSeconds = elapsedSeconds ?: 0L,
            position = defaultPosition.toLong()
        )

}
