/*
 * Fetches one matchday's matches and turns each into a LiveState row for CalendarItemViewModel.
 * run wraps its three values in CalendarMatchesParams, casts the use case result to a flow of
 * Either, and collects it with CalendarMatchesCollector. For a Right value, the collector maps
 * every match and hands the rows to getTeamsDetails. After each emitted value, Right or Left, it
 * clears the view model's loading flag.
 */
package calendar.viewmodel2

import calendar.CalendarMatchesParams
import calendar.model.LiveState
import championship.model.CalendarMatches
import either.Either
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import util.wrapper.ValueWrapper
import java.text.SimpleDateFormat
import java.util.Locale

class GetCalendarMatchesCoroutine(
    private val viewModel: CalendarItemViewModel,
    private val teamId: String, private val seasonId: String, private val competitionId: Int
) {
    /**
     * The suppression covers the cast of the use case result to the Either flow below.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        // The values arrive from fetchData as championshipId, stageId and matchDay.
        val params = CalendarMatchesParams(teamId, seasonId, competitionId)
        (viewModel.getCalendarMatchesUseCase.run(params) as Flow<Either<ValueWrapper, CalendarMatches>>).collect(CalendarMatchesCollector(viewModel))
    }

    class CalendarMatchesCollector(private val viewModel: CalendarItemViewModel) :
        FlowCollector<Either<ValueWrapper, CalendarMatches>> {
        override suspend fun emit(value: Either<ValueWrapper, CalendarMatches>) {
            if (value is Either.Right) {
                // Rows are added in the same order as calendarMatches.matches, which
                // getTeamsDetails relies on when pairing by index.
                var liveModels =
                    ArrayList<LiveState>(value.r.matches.size)
                val calendarMatches = value.r
                // Status and period map by enum name, so valueOf throws IllegalArgumentException
                // for a name that LiveState lacks. Time is HH:mm when hasTime is set and "-"
                // otherwise. A minute of 45 becomes "45'". Goals are joined one per line. The date
                // shows the full weekday, day number and full month name in the device locale.
                calendarMatches.matches.forEach { match ->
                    val liveState = LiveState(
                        status = LiveState.Status.valueOf(match.status.name),
                        period = LiveState.Period2.valueOf(match.period.name),
                        time = if (match.hasTime)
                            SimpleDateFormat(
                                "HH:mm",
                                Locale.getDefault()
                            ).format(match.date.time)
                        else "-",
                        round = match.round,
                        goalScorers = match.goals.joinToString("\n"),
                        minute = "${match.minute}" + "'",
                        homeTeamId = match.homeTeamId,
                        awayTeamId = match.awayTeamId,
                        homeScore = match.homeScore.toString(),
                        awayScore = match.awayScore.toString(),
                        homePenalties = match.homePenalties.toString(),
                        awayPenalties = match.awayPenalties.toString(),
                        venue = match.venue,
                        referee = match.referee,
                        homeTeamPublicId = match.homeTeamPublicId,
                        awayTeamPublicId = match.awayTeamPublicId,
                        matchNumber = match.matchNumber,
                        hasTime = match.hasTime,
                        date = SimpleDateFormat(
                            "EEEE d MMMM",
                            Locale.getDefault()
                        ).format(match.date.time),
                        groupId = match.group,
                        sportName = match.competition,
                        homeTeamName = match.homeTeamName,
                        awayTeamName = match.awayTeamName,
                        homeTeamLogo = match.homeTeamLogo,
                        awayTeamLogo = match.awayTeamLogo
                    )
                    liveModels.add(liveState)
                }
                // This suspends until every team lookup has run and the list has been posted, so
                // loading stays on until then.
                viewModel.getTeamsDetails(calendarMatches.matches, liveModels)
            }
            // This line runs for Left values too, so a failed load still hides the loading
            // indicator.
            viewModel.loadingState.value = false
        }
    }
}
