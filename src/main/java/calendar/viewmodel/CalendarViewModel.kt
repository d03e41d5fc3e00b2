/*
 * Exposes a calendar screen's rows as LiveData by loading one calendar and turning its data into a
 * flat list of CalendarItem rows. loadCalendar picks between a match calendar and a motor calendar
 * by a type string, starts a coroutine that collects a repository flow, appends rows to the shared
 * items list, and posts a copied snapshot as CalendarState.RenderCalendar. The items list, the
 * current id and loadJob are shared by every load, so each call cancels the previous job and
 * clears the list first. Motor calendars may start a second fetch that swaps one row in place and
 * then posts the list again.
 */
package calendar.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.calendar2.CalendarItem
import app.calendar2.toCalendarBody
import app.data.content.ContentDataSource
import app.playback.messages.MessageCallback
import calendar.state.CalendarState
import com.cyratra.android.utils.i_2
import formatting.DateFormatter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import logging.Logger
import motor.CalendarBo
import motor.CalendarType
import java.sql.Timestamp

/**
 * ViewModel for the Calendar screen.
 * Handles fetching and processing match data from different sources.
 *
 * @param calendarRepository The repository to fetch calendar data from.
 * @param calendarOutNavigator The navigator for outgoing events.
 * @param globalAnalytics The analytics tracker.
 */
class CalendarViewModel(
    private val calendarRepository: ContentDataSource,
    private val calendarOutNavigator: MessageCallback,
    private val globalAnalytics: AnalyticsTracker,
) : ViewModel() {

    /**
     * Working list that the collectors append to; it is never posted itself, only copies of it, so
     * later changes don't alter a state already handed to observers.
     */
    private val items = arrayListOf<CalendarItem>()
    val state = MutableLiveData<CalendarState>()
    private var currentCalendarId = ""
    /**
     * Job of the running load, kept so the next loadCalendar call can cancel it before the list is
     * reused.
     */
    private var loadJob: Job? = null

    /**
     * Factory for creating instances of CalendarViewModel with the required dependencies.
     *
     * @param repository The content repository.
     * @param navigator The outgoing message callback.
     * @param analytics The analytics tracker.
     */
    class Factory(
        private val repository: ContentDataSource,
        private val navigator: MessageCallback,
        private val analytics: AnalyticsTracker,
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Builds a CalendarViewModel whatever modelClass is asked for; the unchecked cast
            // holds only when this factory is used for this ViewModel.
            return CalendarViewModel(repository, navigator, analytics) as T
        }
    }

    /**
     * Loads the calendar data based on the provided ID and type.
     * It supports general calendars, including European league groups, and motor sports calendars.
     *
     * @param calendarId The ID of the calendar to load.
     * @param type The type of calendar, e.g., "calendar" or "motor".
     */
    fun loadCalendar(calendarId: String, type: String) {
        // Cancelling first stops an older flow from appending rows for an earlier id into the list
        // cleared on the next line.
        loadJob?.cancel()
        items.clear()
        currentCalendarId = calendarId

        // A type other than "calendar" or "motor" launches nothing, so the list is left empty and
        // the last posted state stays as it was.
        if (type == "calendar") {
            loadJob = viewModelScope.launch {
                // The list is not cleared between emissions of this flow, so a second emission
                // appends its rows after those of the first.
                calendarRepository.fetchAlerts(currentCalendarId)
                    .catch {
                        Logger.logException(it)
                        // On a flow error the screen is returned to Loading rather than shown a
                        // partial list.
                        state.postValue(CalendarState.Loading)
                    }
                    .collect { calendarBo ->
                        if (calendarBo.type == CalendarType.EUROPEAN) {
                            addDateRangeItem(items, calendarBo)
                            var last = ""
                            // Matches are grouped by walking them in order and starting a group
                            // whenever the group value changes, so only neighbouring matches share
                            // a group. With groups A, A, B this gives header 1 "GROUP  A", body 1,
                            // body 2, bottom 3, header 3 "GROUP  B", body 3, bottom 3.
                            calendarBo.matches.forEachIndexed { index, match ->
                                if (match.group != last) {
                                    // The first group has no group before it to close, so a bottom
                                    // row is added only when a group change happens after index 0.
                                    if (index != 0) {
                                        items.add(CalendarItem.EuropeanLeagueBottom("bottom ${index + 1}"))
                                    }
                                    // Because last starts empty, a first match whose group is
                                    // empty gets no header.
                                    last = match.group
                                    items.add(
                                        CalendarItem.EuropeanLeagueHeader(
                                            "header ${index + 1}",
                                            "GROUP  $last"
                                        )
                                    )
                                }

                                items.add(match.toCalendarBody("body ${index + 1}"))

                                // Closes the final group after the last match; with no matches
                                // neither a header nor a bottom row is added.
                                if (index == calendarBo.matches.size - 1) {
                                    items.add(CalendarItem.EuropeanLeagueBottom("bottom ${index + 1}"))
                                }
                            }
                        } else {
                            addDateRangeItem(items, calendarBo)
                            calendarBo.matches.forEachIndexed { index, match ->
                                items.add(match.toCalendarBody((index + 1).toString()))
                            }
                        }

                        // Posted from the coroutine with postValue, as a copy of the list taken at
                        // this moment.
                        state.postValue(CalendarState.RenderCalendar(items.toList()))
                    }
            }
        } else if (type == "motor") {
            loadJob = viewModelScope.launch {
                calendarRepository.fetchItems(currentCalendarId)
                    .catch {
                        Logger.logException(it)
                        state.postValue(CalendarState.Loading)
                    }
                    .collect { response ->
                        items.add(
                            CalendarItem.MotorCalendarHeader(
                                "0",
                                "NEXT_GP"
                            )
                        )

                        // The first motor calendar entry is shown as the next grand prix and every
                        // later entry as a circuit info row.
                        if (response.motorCalendars.isNotEmpty()) {
                            val details = response.motorCalendars

                            var f1Qualifier = ""
                            var f1Race = ""
                            // Only tests labelled "Calificación" or "Carrera" are read; if a label
                            // repeats, the last value wins, and a missing label leaves an empty
                            // time.
                            details.first().tests.forEach { test ->
                                when (test.label) {
                                    "Calificación" -> {
                                        f1Qualifier = test.value
                                    }

                                    "Carrera" -> {
                                        f1Race = test.value
                                    }
                                }
                            }


                            // The image fields join a fixed host prefix with a path that may be
                            // null, in which case only the prefix remains.
                            val body = CalendarItem.MotorCalendarBodyNextGP(
                                id14 = "1",
                                sportName = details.first().sportName ?: "",
                                urlRetransmission = details.first().urlRetransmission ?: "",
                                competitionNameNorm = details.first().competitionNameNorm,
                                nameCompetition = details.first().nameCompetition,
                                countryFlag = "https://images.example${details.first().location?.country?.flag ?: ""}",
                                gpName = "GP ${details.first().name}",
                                circuitName = details.first().location?.name ?: "",
                                circuitImage = "https://images.example${details.first().circuitImage ?: ""}",
                                date = i_2.e(details.first()),
                                classificationTime = f1Qualifier,
                                raceTime = f1Race,
                                hasRace = details.first().hasRace,
                                hasQualifier = details.first().hasQualifier,
                                hasCircuit = details.first().hasCircuit
                            )
                            items.add(body)

                            // A non-empty retransmission URL decides whether the row is refreshed
                            // by a second fetch and who posts the first render.
                            val video =
                                details.first().urlRetransmission
                                    ?: ""
                            if (video.isNotEmpty()) {
                                // The index is taken right after the body is appended; rows added
                                // later all go after it, so the index still points at this body
                                // when the refresh replaces it.
                                val bodyIndex = items.indexOf(body)
                                val newList = arrayListOf<CalendarItem>()
                                // Child of the load job, so cancelling loadJob also stops this
                                // fetch; the "/directo" part of the URL is removed before it is
                                // used as the key.
                                launch {
                                    calendarRepository.fetchDetails(
                                        video.replace("/directo", "")
                                    )
                                        .catch {
                                            Logger.logException(it)
                                            // If the detail fetch fails, the list is still
                                            // rendered with the flags from the calendar response.
                                            state.postValue(CalendarState.RenderCalendar(items.toList()))
                                        }
                                        .collect { item ->
                                            val arrayList = arrayListOf(
                                                CalendarItem.MotorCalendarBodyNextGP(
                                                    id14 = body.id14,
                                                    sportName = body.sportName,
                                                    urlRetransmission = body.urlRetransmission,
                                                    competitionNameNorm = body.competitionNameNorm,
                                                    nameCompetition = body.nameCompetition,
                                                    countryFlag = body.countryFlag,
                                                    gpName = body.gpName,
                                                    circuitName = body.circuitName,
                                                    circuitImage = body.circuitImage,
                                                    date = body.date,
                                                    classificationTime = body.classificationTime,
                                                    raceTime = body.raceTime,
                                                    hasRace = item.hasRace,
                                                    hasQualifier = item.hasQualifier,
                                                    hasCircuit = item.hasCircuit
                                                )
                                            )
                                            newList.addAll(arrayList)

                                            // Removing and then inserting at the same index keeps
                                            // the row at its position in the list.
                                            items.removeAt(bodyIndex)
                                            items.addAll(bodyIndex, newList)
                                            state.postValue(CalendarState.RenderCalendar(items.toList()))
                                        }
                                }
                            }

                            items.add(
                                CalendarItem.MotorCalendarHeader(
                                    "2",
                                    "GP_INFO"
                                )
                            )

                            // Skips the first entry, which already has its own row; ids for these
                            // rows start at "2".
                            details.subList(1, details.size).forEachIndexed { index, item ->
                                items.add(
                                    CalendarItem.MotorCalendarBodyCircuitInfo(
                                        id14 = "${index + 2}",
                                        sportName = item.sportName ?: "",
                                        nameCompetition = item.nameCompetition,
                                        competitionNameNorm = item.competitionNameNorm,
                                        urlRetransmission = item.urlRetransmission ?: "",
                                        countryFlag = "https://images.example${item.location?.country?.flag ?: ""}",
                                        gpName = "GP ${item.name}",
                                        circuitImage = "https://images.example${item.circuitImage ?: ""}",
                                        date = i_2.e(item),
                                    )
                                )
                            }
                            // When there is no video this is the only render of the motor list;
                            // otherwise rendering waits for the detail fetch.
                            if (video.isEmpty()) {
                                state.postValue(CalendarState.RenderCalendar(items.toList()))
                            }

                        } else {
                            // With no motor calendars, Loading is posted even though the NEXT_GP
                            // header was already added to the list.
                            state.postValue(CalendarState.Loading)
                        }
                    }
            }
        }
    }

    /**
     * Adds a header item to the list with a formatted date range for the calendar.
     * @param items The list of calendar items to add the header to.
     * @param calendarBo The calendar business object with match data.
     */
    private fun addDateRangeItem(items: ArrayList<CalendarItem>, calendarBo: CalendarBo) {
        // The earliest and latest match times are read as epoch seconds and scaled to
        // milliseconds, so 1_700_000_000 becomes 1_700_000_000_000 before formatting.
        val minTimestamp = calendarBo.matches.minOfOrNull { it.dateTime } ?: Long.MAX_VALUE
        val maxTimestamp = calendarBo.matches.maxOfOrNull { it.dateTime } ?: Long.MIN_VALUE

        val endDate = DateFormatter.formatDateHeader(java.util.Date(Timestamp(maxTimestamp * 1000).time))
        val startDate = DateFormatter.formatDateHeader(java.util.Date(Timestamp(minTimestamp * 1000).time))

        val endDateNumber = i_2.l(startDate)
        val endDateWord = i_2.r(startDate)

        val startDateNumber = i_2.l(endDate)
        val startDateWord = i_2.r(endDate)

        // The range text puts the parts of the earliest date first and those of the latest date
        // after the dash.
        val dateRange = "$endDateNumber $endDateWord - $startDateNumber $startDateWord"
        // Match day and its neighbouring values come from the first match only; with no matches
        // the match day is empty and the other two are null.
        items.add(
            CalendarItem.CalendarHeader(
                calendarBo.matches.firstOrNull()?.matchDay ?: "",
                dateRange,
                calendarBo.matches.firstOrNull()?.matchDayAfter,
                calendarBo.matches.firstOrNull()?.matchDayBefore
            )
        )
    }
}
