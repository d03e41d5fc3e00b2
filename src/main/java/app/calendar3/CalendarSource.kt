/*
 * Turns calendar responses from the remote API into business objects. Each is exposed as a cold
 * flow that makes one API call when collected and emits a single value. Match calendars are
 * flattened from carousels into a list of match rows and classified by how many carousels they
 * have. Motor calendars are walked through phases, groups and sport days, and each match is handed
 * to d.i together with matchList, the whole response and a band. No state is shared between the
 * two methods or between collections.
 */
package app.calendar3

import app.live.remote.CalendarApi
import data.service.CalendarFlowSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import motor.CalendarBo
import motor.CalendarMatchesBo
import motor.CalendarMatchesMotorBo
import motor.CalendarType
import motor.GeneralCalendarMotorBo
import motor.MotorBand

class CalendarSource(
    private val api: CalendarApi,
) : CalendarFlowSource {

    /**
     * Each collection repeats the request, and a failing call propagates to the collector with
     * nothing emitted. Missing strings become empty strings and a missing start time becomes 0.
     */
    override fun observeMatches(competitionId: String): Flow<CalendarBo> = flow {
        val dto = api.getCalendar(competitionId,"YOUR_API_KEY")
        val list = ArrayList<CalendarMatchesBo>()

        // Rows are appended in carousel order, then match order, and a carousel with null matches
        // contributes nothing. Each row copies the competition-level phase, group, round and sport
        // fields plus its own carousel's date.
        dto.carrusels.forEach { carrouselCalendarFbDTO ->
            carrouselCalendarFbDTO.matches?.forEach { matchCalendarFbDTO ->
                list.add(
                    CalendarMatchesBo(
                        phase = dto.phase.orEmpty(),
                        group = dto.group.orEmpty(),
                        round = dto.round.orEmpty(),
                        date = carrouselCalendarFbDTO.date.orEmpty(),
                        status = matchCalendarFbDTO.status.orEmpty(),
                        startTime = matchCalendarFbDTO.startTime?.toLong() ?: 0L,
                        stadiumCode = matchCalendarFbDTO.stadiumCode.orEmpty(),
                        homeScore = matchCalendarFbDTO.result?.homeScore.orEmpty(),
                        visitantScore = matchCalendarFbDTO.result?.visitantScore.orEmpty(),
                        homePenalty = matchCalendarFbDTO.result?.homePenalty.orEmpty(),
                        visitantPenalty = matchCalendarFbDTO.result?.visitantPenalty.orEmpty(),
                        homeTeamName = matchCalendarFbDTO.homeTeam?.name.orEmpty(),
                        visitantTeamName = matchCalendarFbDTO.visitantTeam?.name.orEmpty(),
                        homeTeamCode = matchCalendarFbDTO.homeTeam?.code.orEmpty(),
                        visitantTeamCode = matchCalendarFbDTO.visitantTeam?.code.orEmpty(),
                        sportNormalizedName = dto.sport?.normalizedName.orEmpty(),
                        sportName = dto.sportInfo?.name.orEmpty(),
                        homeTeamId = matchCalendarFbDTO.homeTeam?.id.orEmpty(),
                        visitantTeamId = matchCalendarFbDTO.visitantTeam?.id.orEmpty(),
                    )
                )
            }
        }

        // Two or more carousels give EUROPEAN, while one or zero give NORMAL. For example, 3
        // carousels give EUROPEAN, and an empty list gives NORMAL with no matches.
        val type =  if (dto.carrusels.size > 1 ) CalendarType.EUROPEAN else CalendarType.NORMAL
        val calbo = CalendarBo(
            matches = list,
            type = type
        )
        emit(calbo)
    }

    override fun observeStages(competitionId: String): Flow<GeneralCalendarMotorBo> = flow {

            // A null calendar or null phases leave matchList empty, and phases whose groups are
            // null or empty are skipped entirely.
            val generalCalendar = api.getGeneralCalendarMotor(competitionId = competitionId,"YOUR_API_KEY")
            val matchList = mutableListOf<CalendarMatchesMotorBo>()

            generalCalendar.calendar?.phases.orEmpty().forEach { phase ->
                if (phase.groups.isNullOrEmpty().not()) {
                    phase.groups.orEmpty().forEach { group ->
                        // The highlighted sport day supplies the next grand prix summary
                        val highlightedDay = group.sportDays?.find { it.highlighted == true }
                        // Only the first highlighted day is used, and only its first match. That
                        // match goes out with the next grand prix band only when the country
                        // exists and its region, grand prix region and circuit, as well as the
                        // location name, are all non-empty.
                        highlightedDay?.let { day ->

                            if (day.matches.isNullOrEmpty().not()) {
                                val matchBcn = day.matches.orEmpty().firstOrNull()

                                if (matchBcn?.location?.country != null &&
                                    matchBcn.location?.country?.region.isNullOrEmpty().not() &&
                                    matchBcn.location?.country?.grandPrixRegion.isNullOrEmpty().not() &&
                                    matchBcn.location?.country?.circuit.isNullOrEmpty().not() &&
                                    matchBcn.location?.name.isNullOrEmpty().not()
                                ) {
                                    com.google.gson.internal.d.i(
                                        matchList,
                                        generalCalendar,
                                        matchBcn,
                                        MotorBand.SUMMARY_MOTOR_CALENDAR_NEXTGRANDPRIX
                                    )
                                }
                            }
                        }

                        // Every match of every sport day in the group is then passed with the
                        // light hat band, including the highlighted match already passed above.
                        group.sportDays?.forEach { sportDay ->
                            sportDay.matches?.forEach { match ->
                                com.google.gson.internal.d.i(
                                    matchList,
                                    generalCalendar,
                                    match,
                                    MotorBand.LIGHT_HAT_BAND
                                )
                            }
                        }
                    }
                }
            }

            // matchList is referenced only by the d.i calls above and is wrapped here as it
            // stands, so an empty list still produces one emission.
            val generalcalendarConverted = GeneralCalendarMotorBo(
                items = matchList,
            )
            emit(generalcalendarConverted)
        }
}
