/*
 * Turns one results response fetched through WebServices into the flat list of NewsVO rows that
 * the results tab shows. execute fetches the response, hands its timestamp to the AudioSource
 * repository, and builds a day header ContentItem labelled today, tomorrow, yesterday or a
 * weekday. It then merges the response's three event lists and maps each event to rows by sport
 * and status: one row for football, tennis or basketball, and zero or more rows for a motor event.
 * It sorts those rows and groups them under competition headers, adding a calendar or
 * classification button after most groups. The day header always comes first, and a fetch failure
 * that is caught yields null instead of a list.
 */
package app.frontpage

import api.WebServices
import com.google.gson.internal.b_2
import com.squareup.moshi.JsonDataException
import debuglog.DebugLog
import es.braratra.comments.R
import es.braratra.sdosproject.constants.NewsViewTypeEnum
import es.braratra.sdosproject.data.dto.results.EventDTO
import es.braratra.sdosproject.data.dto.results.PartDTO
import es.braratra.sdosproject.data.dto.results.RelatedEntityDTO
import es.braratra.sdosproject.data.dto.results.ResultsDTO
import es.braratra.sdosproject.data.dto.results.TelevisionDTO
import es.braratra.sdosproject.data.vo.news.TabVO
import app.data.TabDataTimeStampBo
import app.interop.DateFormatter
import app.model.items.ContentItem
import app.model.items.KeyValuePair
import app.model.items.MatchItem
import app.model.items.ExtendedMatchItem
import app.newsdetail.model.NewsVO
import audio.source.AudioSource
import network.CacheConfig
import logger.Logger
import retrofit2.HttpException
import java.io.IOException
import java.sql.Timestamp
import java.util.Calendar
import java.util.Collections
import java.util.Date
import kotlin.KotlinNullPointerException

/**
 * Keeps no mutable state between calls. Each execute call builds fresh lists, so rows from one
 * call never carry over into the next.
 */
class GetResultsUseCase(private val mAsWebServices: WebServices, private val repository: AudioSource) {

    /**
     * Result of execute. execute only ever builds it with the default clearAdapterItems of true.
     */
    data class ResponseValue(val data: List<NewsVO>, val clearAdapterItems: Boolean = true)

    /**
     * Returns null only when the fetch fails with one of the caught exception types. Otherwise it
     * returns at least the day header, even when the response holds no events at all.
     */
    suspend fun execute(url: String?, tab: TabVO): ResponseValue? {

        val TAG = "GetResults"
        val resultsDTO: ResultsDTO

        /**
         * Only the fetch is guarded. JSON and null errors and HTTP or I/O errors are logged, and
         * both cases return null. Anything else, including coroutine
         * CancellationException, is logged and rethrown, so cancellation still propagates.
         */
        try {
            resultsDTO = mAsWebServices.getResults(url)
        } catch (exception: Throwable) {
            when (exception) {
                is JsonDataException, is KotlinNullPointerException -> Logger.tag(TAG).error("JsonDataException", exception)
                is HttpException, is IOException -> Logger.tag(TAG).error("Request failed", exception)
                else -> {
                    Logger.tag(TAG).error("Exception", exception)
                    throw exception
                }
            }
            return null
        }

        /**
         * Runs after the guarded fetch, so anything thrown from here on reaches the caller instead
         * of producing a null result. The repository receives the tab title together with b() as a
         * long before any row is built.
         */
        val timeStampBo = TabDataTimeStampBo(tab.title, resultsDTO.b()!!.toLong())
        repository.sendAudioEvent(timeStampBo)
        DebugLog.debug("TIMESTAMP SAVENAME %s :: %s", tab.title, tab.id)

        /**
         * Final output list. The day header goes in first, and the grouped body in newsArrayVo is
         * appended after it at the end.
         */
        val newsVOList = ArrayList<NewsVO>()
        /**
         * Header row for the response as a whole. Its position field receives a string resource id
         * chosen below, not an index.
         */
        val contentItem = ContentItem(NewsViewTypeEnum.RESULT_HEADER_DAY)
        if (resultsDTO.b() != null) {
            // The subtitle is formatted from the string form of b(), which is the same value the
            // calendar checks below use.
            contentItem.subtitle = DateFormatter.formatLongDate(java.lang.String.valueOf(resultsDTO.b()))
            // Treats b() as seconds and multiplies by 1000 to get milliseconds for Date. For
            // example, 86400 becomes 86400000 ms.
            val now = Date(
                    Timestamp(
                            java.lang.Long.valueOf(
                                    java.lang.String.valueOf(
                                            resultsDTO.b()!!
                                    )!!
                            )!! * 1000
                    ).time
            )
            // All four calendars use the default time zone and locale. The event day is therefore
            // compared against the device's current day.
            val calendarDate = Calendar.getInstance()
            calendarDate.time = now
            val calendarToday = Calendar.getInstance()
            val calendarTomorrow = Calendar.getInstance()
            val calendarYesterday = Calendar.getInstance()
            calendarTomorrow.add(Calendar.DATE, 1)
            calendarYesterday.add(Calendar.DATE, -1)

            // The checks run in order: today, then tomorrow, then yesterday, and only then the
            // weekday. A day matches only when both YEAR and DAY_OF_YEAR agree, so the same day of
            // year in another year falls through to the weekday label.
            contentItem.position = if (calendarDate[Calendar.YEAR] == calendarToday[Calendar.YEAR] && calendarDate[Calendar.DAY_OF_YEAR] == calendarToday[Calendar.DAY_OF_YEAR]) {
                R.string.day_today
            } else if (calendarDate[Calendar.YEAR] == calendarTomorrow[Calendar.YEAR] && calendarDate[Calendar.DAY_OF_YEAR] == calendarTomorrow[Calendar.DAY_OF_YEAR]) {
                R.string.day_tomorrow
            } else if (calendarDate[Calendar.YEAR] == calendarYesterday[Calendar.YEAR] && calendarDate[Calendar.DAY_OF_YEAR] == calendarYesterday[Calendar.DAY_OF_YEAR]) {
                R.string.day_yesterday
            } else {
                // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1
                // gives indexes 0 to 6. For example, a Wednesday gives 4 - 1 = 3, which selects
                // day_wednesday. Any other value would store -1.
                when (calendarDate[Calendar.DAY_OF_WEEK] - 1) {
                    0 -> R.string.day_sunday
                    1 -> R.string.day_monday
                    2 -> R.string.day_tuesday
                    3 -> R.string.day_wednesday
                    4 -> R.string.day_thursday
                    5 -> R.string.day_friday
                    6 -> R.string.day_saturday
                    else -> -1
                }
            }
        }
        /**
         * Title and image are copied only when non-null, so the values set by the ContentItem
         * constructor stay in place otherwise.
         */
        if (resultsDTO.f() != null) contentItem.title = resultsDTO.f()
        if (resultsDTO.d() != null) contentItem.imageUrl = resultsDTO.d()
        contentItem.currentTab = tab
        newsVOList.add(contentItem)

        /**
         * Body rows: competition headers, spacer items, match rows and buttons, in display order.
         */
        val newsArrayVo = ArrayList<NewsVO>()
        val matchItemArrayList = ArrayList<MatchItem>()
        val previousResultDTO = resultsDTO.c()
        val resultDTO = resultsDTO.a()
        val comingResultDTO = resultsDTO.e()
        /**
         * The events from a(), e() and c() are appended in that order, and each list only when it
         * is non-empty. The sort below is stable, so events that compare equal keep this order.
         */
        val eventDTOS = ArrayList<EventDTO>()
        if (resultDTO != null && resultDTO.a() != null && resultDTO.a()!!.size > 0) {
            eventDTOS.addAll(resultDTO.a()!!)
        }
        if (comingResultDTO != null && comingResultDTO.a() != null && comingResultDTO.a()!!.size > 0) {
            eventDTOS.addAll(comingResultDTO.a()!!)
        }
        if (previousResultDTO != null && previousResultDTO.a() != null && previousResultDTO.a()!!.size > 0) {
            eventDTOS.addAll(previousResultDTO.a()!!)
        }
        /**
         * Each football, tennis or basketball event adds exactly one MatchItem. A motor event adds
         * its own ExtendedMatchItem rows, and any other sport adds nothing.
         */
        for (eventDTO in eventDTOS) {
            val matchItem = MatchItem(null)
            // detailTwentyFour holds the sport string. It is later compared with "motor" and
            // "tenis" to shape the group headers and to decide whether a group gets a button.
            matchItem.detailTwentyFour = eventDTO.g()!!.c()!!.a()
            matchItem.partTime = eventDTO.j()
            matchItem.detailSixteen = eventDTO.g()!!.b()!!.a()
            matchItem.title = eventDTO.g()!!.a()!!.c()
            matchItem.detailTwo = eventDTO.g()!!.a()!!.a()
            matchItem.currentTab = tab
            matchItem.status = eventDTO.h()
            // Maps the sport string to a branch index. For example, "tenis" gives 2, and an
            // unrecognised sport gives -1, which matches no branch below.
            val di = when (eventDTO.g()!!.c()!!.a()) {
                "futbol" -> 0
                "motor" -> 1
                "tenis" -> 2
                "baloncesto" -> 3
                else -> -1
            }
            // Maps the status string to a code. Any unlisted status gives -1, and then the sport
            // branches leave newsFormatEnum as the constructor set it.
            val status = when (eventDTO.h()) {
                "enjuego" -> 0
                "aplazado" -> 1
                "siguiente" -> 2
                "terminado" -> 3
                else -> -1
            }
            when (di) {
                0 /*"futbol"*/ -> {
                    when (status) {
                        0 /*"enjuego"*/ -> matchItem.newsFormatEnum = NewsViewTypeEnum.RESULT_FOOTBALL_CURRENT
                        1 /*"aplazado"*/ -> matchItem.newsFormatEnum = NewsViewTypeEnum.RESULT_FOOTBALL_DELAYED
                        2 /*"siguiente"*/ -> matchItem.newsFormatEnum = NewsViewTypeEnum.RESULT_FOOTBALL_NEXT
                        3 /*"terminado"*/ -> matchItem.newsFormatEnum = NewsViewTypeEnum.RESULT_FOOTBALL_FINISHED
                    }
                    // Picks the sides by the first entity's a(): the first entity becomes local
                    // only when a() is "local", and visitor only when a() is "visitante".
                    // Otherwise the second entity is used, so f() needs two entries whenever the
                    // first one is not the side being chosen.
                    var localDTO: RelatedEntityDTO = eventDTO.f()[0]
                    if (eventDTO.f()[0].a() == "local") localDTO = eventDTO.f()[0] else localDTO = eventDTO.f()[1]
                    var visitorDTO: RelatedEntityDTO = eventDTO.f()!![0]
                    visitorDTO = if (eventDTO.f()!![0].a() == "visitante") eventDTO.f()[0] else eventDTO.f()[1]
                    // Date text, time text and sortWeight all come from b(), so sortWeight stays
                    // consistent with the time shown.
                    matchItem.date = DateFormatter.formatLongDate(java.lang.String.valueOf(eventDTO.b()))
                    matchItem.detailHalfway = DateFormatter.formatHourMinute(java.lang.String.valueOf(eventDTO.b()))
                    matchItem.sortWeight = eventDTO.b()
                    matchItem.detailTwentyThree = eventDTO.a()
                    matchItem.detailOne = eventDTO.g()!!.a()!!.c()
                    matchItem.order = eventDTO.g()!!.a()!!.b()
                    matchItem.detailFour = eventDTO.g()!!.d()
                    matchItem.detailFive = eventDTO.g()!!.e()
                    val maxCacheSize = CacheConfig.MAX_CACHE_SIZE_BYTES
                    // The team link is a fixed site prefix followed by the entity's c() path.
                    matchItem.detailSix = "https://www.sportsdaily.example" + localDTO.c()
                    matchItem.detailNine = "https://www.sportsdaily.example" + visitorDTO.c()
                    // Only the first television entry is read, cast to TelevisionDTO.
                    if (eventDTO.i() != null) matchItem.detailSeventeen = (eventDTO.i()[0] as TelevisionDTO).a()
                    if (eventDTO.j() != null) matchItem.detailNineteen = eventDTO.j()!!.name
                    matchItem.detailSeven = localDTO.e()
                    matchItem.detailTen = visitorDTO.e()
                    matchItem.detailEight = localDTO.b()
                    matchItem.detailEleven = visitorDTO.b()
                    matchItem.rawText = eventDTO.d()
                    // Each of the three values is copied only if it is non-null. The last item of
                    // a competition later passes them on to its button.
                    if (eventDTO.e() != null) {
                        if (eventDTO.e()!!.a() != null) matchItem.detailTwenty = eventDTO.e()!!.a()
                        if (eventDTO.e()!!.b() != null) matchItem.detailTwentyOne = eventDTO.e()!!.b()
                        if (eventDTO.e()!!.c() != null) matchItem.detailTwentyTwo = eventDTO.e()!!.c()
                    }
                    // The first PartDTO gives the home score and the second gives detailThirteen,
                    // and a null or empty value becomes "0". For example, parts with a() values
                    // "2" and "" give detailTwelve "2" and detailThirteen "0".
                    if (localDTO.d() != null) {
                        if (localDTO.d()!!.a() != null) {
                            if (localDTO.d()!!.a()!!.b() != null) {
                                if (localDTO.d()!!.a()!!.b()!!.size > 0) {
                                    var homeTeamGoalNumber: String? = (localDTO.d()!!.a()!!.b()!![0] as PartDTO).a()
                                    if (homeTeamGoalNumber == null || homeTeamGoalNumber.isEmpty()) homeTeamGoalNumber = "0"
                                    matchItem.detailTwelve = homeTeamGoalNumber
                                    if (localDTO.d()!!.a()!!.b()!!.size > 1) {
                                        var homeTeamPenaltyNumber: String? = (localDTO.d()!!.a()!!.b()!![1] as PartDTO).a()
                                        if (homeTeamPenaltyNumber == null || homeTeamPenaltyNumber.isEmpty()) homeTeamPenaltyNumber = "0"
                                        matchItem.detailThirteen = homeTeamPenaltyNumber
                                    }
                                }
                            }
                        }
                    }
                    // Applies the same rule to the visitor, filling detailFourteen from the first
                    // part and detailFifteen from the second.
                    if (visitorDTO.d() != null) {
                        if (visitorDTO.d()!!.a() != null) {
                            if (visitorDTO.d()!!.a()!!.b() != null) {
                                if (visitorDTO.d()!!.a()!!.b()!!.size > 0) {
                                    var visitorTeamGoalNumber: String? = (visitorDTO.d()!!.a()!!.b()!![0] as PartDTO).a()
                                    if (visitorTeamGoalNumber == null || visitorTeamGoalNumber.isEmpty()) visitorTeamGoalNumber = "0"
                                    matchItem.detailFourteen = visitorTeamGoalNumber
                                    if (visitorDTO.d()!!.a()!!.b()!!.size > 1) {
                                        var visitorTeamPenaltyNumber: String? = (visitorDTO.d()!!.a()!!.b()!![1] as PartDTO).a()
                                        if (visitorTeamPenaltyNumber == null || visitorTeamPenaltyNumber.isEmpty()) visitorTeamPenaltyNumber = "0"
                                        matchItem.detailFifteen = visitorTeamPenaltyNumber
                                    }
                                }
                            }
                        }
                    }
                    matchItemArrayList.add(matchItem)
                }
                1 /*"motor"*/ -> {
                    // Only these five a().a() values produce rows. Motor events from any other
                    // competition are dropped without adding anything.
                    if (eventDTO.g()!!.a()!!.a() == "formula_1" ||
                            eventDTO.g()!!.a()!!.a() == "motogp" ||
                            eventDTO.g()!!.a()!!.a() == "moto2" ||
                            eventDTO.g()!!.a()!!.a() == "moto3" ||
                            eventDTO.g()!!.a()!!.a() == "mundial_resistencia") {

                        // "aplazado" has no motor mapping here. The base matchItem is never added
                        // for motor; its newsFormatEnum only decides where the lap rows go.
                        when (status) {
                            0 /*"enjuego"*/ -> matchItem.newsFormatEnum = NewsViewTypeEnum.RESULT_MOTOR_RACE_CURRENT
                            2 /*"siguiente"*/ -> matchItem.newsFormatEnum = NewsViewTypeEnum.RESULT_MOTOR_RACE_NEXT
                            3 /*"terminado"*/ -> matchItem.newsFormatEnum = NewsViewTypeEnum.RESULT_MOTOR_RACE_FINISHED
                        }

                        val motorTab = matchItem.currentTab

                        // Adds a qualifying row only when j().b() is "calificacion". Its view type
                        // depends on j().a(): "0" gives NEXT, "1" to "3" give CURRENT, and any
                        // other value gives FINISHED.
                        if (eventDTO.j() != null && (eventDTO.j()!!.b() != null) && (eventDTO.j()!!.b() == "calificacion")) {
                            val viewType = when (eventDTO.j()!!.b()) {
                                "calificacion" -> {
                                    when (eventDTO.j()!!.a()) {
                                        "0" -> NewsViewTypeEnum.RESULT_MOTOR_CLASIFICATION_NEXT
                                        "1", "2", "3" -> NewsViewTypeEnum.RESULT_MOTOR_CLASIFICATION_CURRENT
                                        "7", "8" -> NewsViewTypeEnum.RESULT_MOTOR_CLASIFICATION_FINISHED
                                        else -> NewsViewTypeEnum.RESULT_MOTOR_CLASIFICATION_FINISHED
                                    }
                                }
                                else -> NewsViewTypeEnum.RESULT_MOTOR_CLASIFICATION_FINISHED
                            }

                            // The row is filled by b_2.u and b_2.z, then takes partTime and the
                            // tab. It is appended ahead of the lap and pilot rows for this event.
                            val clasification = ExtendedMatchItem(viewType)
                            b_2.u(eventDTO, clasification)
                            b_2.z(eventDTO, clasification)
                            clasification.partTime = eventDTO.j()
                            clasification.currentTab = motorTab
                            matchItemArrayList.add(clasification)
                        }

                        // For a "vueltas" event that is current or finished, b_2.a appends its
                        // rows before the pilot rows.
                        if (eventDTO.j()?.b() == "vueltas" &&
                                (matchItem.newsFormatEnum === NewsViewTypeEnum.RESULT_MOTOR_RACE_FINISHED ||
                                        matchItem.newsFormatEnum === NewsViewTypeEnum.RESULT_MOTOR_RACE_CURRENT)) b_2.a(eventDTO,
                                motorTab!!, matchItemArrayList)

                        // Adds one RESULT_MOTOR_PILOT row per related entity, in list order. Each
                        // entity must carry at least two PartDTO entries, because both index 0 and
                        // index 1 are read.
                        if (eventDTO.f() != null) {
                            var countPosition = 1
                            for (entity in eventDTO.f()!!) {
                                val match = ExtendedMatchItem(NewsViewTypeEnum.RESULT_MOTOR_PILOT)
                                match.hint = Integer.toString(countPosition)
                                match.footer = entity.e()
                                b_2.u(eventDTO, match)
                                match.badge = ""
                                match.currentTab = motorTab
                                // hint takes the first part's a() and link takes the second part's
                                // a().
                                match.hint = (entity.d()!!.a()!!.b()!![0] as PartDTO).a()
                                match.link = (entity.d()!!.a()!!.b()!![1] as PartDTO).a()
                                matchItemArrayList.add(match)
                                countPosition++
                            }
                        }

                        // For a "vueltas" event that is still to come, b_2.a appends its rows
                        // after the pilot rows instead of before them.
                        if (eventDTO.j()?.b() == "vueltas" && matchItem.newsFormatEnum === NewsViewTypeEnum.RESULT_MOTOR_RACE_NEXT) b_2.a(eventDTO,
                                motorTab!!, matchItemArrayList)
                    }
                }
                2 /*"tenis"*/ -> {
                    // Tennis always uses RESULT_TENNIS, whatever the status. Side selection
                    // follows the same local or visitante rule as football.
                    matchItem.newsFormatEnum = NewsViewTypeEnum.RESULT_TENNIS
                    var localDTO: RelatedEntityDTO = eventDTO.f()[0]
                    if (eventDTO.f()[0].a() == "local") localDTO = eventDTO.f()[0] else localDTO = eventDTO.f()[1]
                    var visitorDTO: RelatedEntityDTO = eventDTO.f()!![0]
                    visitorDTO = if (eventDTO.f()!![0].a() == "visitante") eventDTO.f()[0] else eventDTO.f()[1]
                    matchItem.date = DateFormatter.formatLongDate(java.lang.String.valueOf(eventDTO.b()))
                    matchItem.detailHalfway = DateFormatter.formatHourMinute(java.lang.String.valueOf(eventDTO.b()))
                    matchItem.detailTwentyThree = eventDTO.a()
                    matchItem.detailOne = eventDTO.g()!!.a()!!.c()
                    matchItem.order = eventDTO.g()!!.a()!!.b()
                    matchItem.detailFour = eventDTO.g()!!.d()
                    matchItem.detailFive = eventDTO.g()!!.e()
                    val maxCacheSize = CacheConfig.MAX_CACHE_SIZE_BYTES
                    matchItem.detailSix = "https://www.sportsdaily.example" + localDTO.c()
                    matchItem.detailNine = "https://www.sportsdaily.example" + visitorDTO.c()
                    if (eventDTO.i() != null) matchItem.detailSeventeen = (eventDTO.i()[0] as TelevisionDTO).a()
                    if (eventDTO.j() != null) matchItem.detailNineteen = eventDTO.j()!!.name
                    matchItem.detailSeven = localDTO.e()
                    matchItem.detailTen = visitorDTO.e()
                    // Unlike football and basketball, all three values are copied even when they
                    // are null.
                    if (eventDTO.e() != null) {
                        matchItem.detailTwenty = eventDTO.e()!!.a()
                        matchItem.detailTwentyOne = eventDTO.e()!!.b()
                        matchItem.detailTwentyTwo = eventDTO.e()!!.c()
                    }
                    // Collects every part's a() in order, one entry per set, into tagList for home
                    // and alternateTags for visitor. A list is assigned only when the parts list
                    // itself is non-null, and an empty parts list gives an empty tag list.
                    val homePointsList = ArrayList<String>()
                    val visitorPointsList = ArrayList<String>()
                    if (localDTO.d() != null) {
                        if (localDTO.d()!!.a() != null) {
                            if (localDTO.d()!!.a()!!.b() != null) {
                                for (part in localDTO.d()!!.a()!!.b()!!) {
                                    homePointsList.add(part.a())
                                }
                                matchItem.tagList = homePointsList
                            }
                        }
                    }
                    if (visitorDTO.d() != null) {
                        if (visitorDTO.d()!!.a() != null) {
                            if (visitorDTO.d()!!.a()!!.b() != null) {
                                for (part in visitorDTO.d()!!.a()!!.b()!!) {
                                    visitorPointsList.add(part.a())
                                }
                                matchItem.alternateTags = visitorPointsList
                            }
                        }
                    }
                    matchItemArrayList.add(matchItem)
                }
                3 /*"baloncesto"*/ -> {
                    // "aplazado" has no basketball mapping, so a postponed game keeps its
                    // constructor view type.
                    when (status) {
                        0 /*"enjuego"*/ -> matchItem.newsFormatEnum = NewsViewTypeEnum.RESULT_BASKET_CURRENT
                        2 /*"siguiente"*/ -> matchItem.newsFormatEnum = NewsViewTypeEnum.RESULT_BASKET_NEXT
                        3 /*"terminado"*/ -> matchItem.newsFormatEnum = NewsViewTypeEnum.RESULT_BASKET_FINISHED
                    }
                    var localDTO: RelatedEntityDTO = eventDTO.f()[0]
                    localDTO = if (eventDTO.f()[0].a() == "local") eventDTO.f()[0] else eventDTO.f()[1]
                    var visitorDTO: RelatedEntityDTO = eventDTO.f()!![0]
                    visitorDTO = if (eventDTO.f()!![0].a() == "visitante") eventDTO.f()[0] else eventDTO.f()[1]
                    matchItem.date = DateFormatter.formatLongDate(java.lang.String.valueOf(eventDTO.b()))
                    matchItem.detailHalfway = DateFormatter.formatHourMinute(java.lang.String.valueOf(eventDTO.b()))
                    matchItem.sortWeight = eventDTO.b()
                    matchItem.detailTwentyThree = eventDTO.a()
                    matchItem.detailOne = eventDTO.g()!!.a()!!.c()
                    matchItem.order = eventDTO.g()!!.a()!!.b()
                    matchItem.detailFour = eventDTO.g()!!.d()
                    matchItem.detailFive = eventDTO.g()!!.e()
                    val maxCacheSize = CacheConfig.MAX_CACHE_SIZE_BYTES
                    matchItem.detailSix = "https://www.sportsdaily.example" + localDTO.c()
                    matchItem.detailNine = "https://www.sportsdaily.example" + visitorDTO.c()
                    if (eventDTO.i() != null) matchItem.detailSeventeen = (eventDTO.i()[0] as TelevisionDTO).a()
                    if (eventDTO.j() != null) matchItem.detailNineteen = eventDTO.j()!!.name
                    matchItem.detailSeven = localDTO.e()
                    matchItem.detailTen = visitorDTO.e()
                    if (eventDTO.e() != null) {
                        if (eventDTO.e()!!.a() != null) matchItem.detailTwenty = eventDTO.e()!!.a()
                        if (eventDTO.e()!!.b() != null) matchItem.detailTwentyOne = eventDTO.e()!!.b()
                        if (eventDTO.e()!!.c() != null) matchItem.detailTwentyTwo = eventDTO.e()!!.c()
                    }
                    // Only the first part is read for the points, and a null or empty value is
                    // stored as is, with no "0" default as football uses.
                    if (localDTO.d() != null) {
                        if (localDTO.d()!!.a() != null) {
                            if (localDTO.d()!!.a()!!.b() != null) {
                                if (localDTO.d()!!.a()!!.b()!!.size > 0) {
                                    val homeTeamPointsNumber = (localDTO.d()!!.a()!!.b()!![0] as PartDTO).a()
                                    matchItem.detailTwelve = homeTeamPointsNumber
                                }
                            }
                        }
                    }
                    if (visitorDTO.d() != null) {
                        if (visitorDTO.d()!!.a() != null) {
                            if (visitorDTO.d()!!.a()!!.b() != null) {
                                if (visitorDTO.d()!!.a()!!.b()!!.size > 0) {
                                    val visitorTeamPointsNumber = (visitorDTO.d()!!.a()!!.b()!![0] as PartDTO).a()
                                    matchItem.detailFourteen = visitorTeamPointsNumber
                                }
                            }
                        }
                    }
                    matchItemArrayList.add(matchItem)
                }
            }
        }

        /**
         * Sorts with MatchItem's own ordering. The grouping below relies on rows of one
         * competition being adjacent after this sort.
         */
        Collections.sort<MatchItem>(matchItemArrayList)

        // Group the sorted matches by competition: a header before each group and, except for motor and tennis,
        // a calendar/classification button after it
        if (matchItemArrayList.size > 0) {
            // A new group starts whenever order differs from the previous row's. The group is
            // closed when detailOne changes or the list ends.
            var oldTaxonomyPathName: String? = null
            for (i in matchItemArrayList.indices) {
                if (oldTaxonomyPathName == null || oldTaxonomyPathName != matchItemArrayList[i].order) {
                    oldTaxonomyPathName = matchItemArrayList[i].order
                    // For a motor row with detailThree set, the title becomes detailOne, "-",
                    // detailThree, and is also written back into detailThree. For example, "A" and
                    // "B" give "A-B".
                    val competitionTitle: String? = if (matchItemArrayList[i].detailTwentyFour == "motor" && matchItemArrayList[i].detailThree != null) {
                        (matchItemArrayList[i].detailOne + "-" + matchItemArrayList[i].detailThree).also {
                            matchItemArrayList[i].detailThree = it
                        }
                    } else {
                        matchItemArrayList[i].detailOne
                    }
                    // The group header carries the competition title, the sport string as key and
                    // rawText as value.
                    val headerStandardNewsVO = KeyValuePair(NewsViewTypeEnum.INFO_PREVIOUS_HATBAND)
                    headerStandardNewsVO.key = ""
                    headerStandardNewsVO.value = ""
                    headerStandardNewsVO.titleFront = competitionTitle
                    headerStandardNewsVO.key = matchItemArrayList[i].detailTwentyFour
                    headerStandardNewsVO.value = matchItemArrayList[i].rawText
                    newsArrayVo.add(headerStandardNewsVO)
                    // Rows that are neither motor nor tennis also get an EMPTY_TITLE_ITEM holding
                    // detailFive right after the header.
                    if (matchItemArrayList[i].detailTwentyFour != "motor" && matchItemArrayList[i].detailTwentyFour != "tenis") newsArrayVo.add(NewsVO(NewsViewTypeEnum.EMPTY_TITLE_ITEM).also {
                        it.titleFront = matchItemArrayList[i].detailFive
                    })
                }
                newsArrayVo.add(matchItemArrayList[i])
                // The size check comes first, so index i + 1 is read only when it exists.
                if (matchItemArrayList.size - 1 == i || matchItemArrayList[i].detailOne != matchItemArrayList[i + 1].detailOne) {
                    var enabled = false
                    val matchItem = matchItemArrayList[i]
                    val seeMatchesTitle = matchItemArrayList[i].detailOne

                    // Walks back through the run of rows sharing this detailOne. The button is
                    // enabled if any of them has a non-null detailTwentyOne, and the walk stops at
                    // the first row of another competition.
                    var j = i
                    while (j >= 0 && seeMatchesTitle == matchItemArrayList[j].detailOne) {
                        if (matchItemArrayList[j].detailTwentyOne != null) {
                            enabled = true
                            break
                        }
                        j--
                    }
                    // The button copies its fields from the last row of the group, and motor and
                    // tennis groups get no button.
                    if (matchItem.detailTwentyFour != "motor" && matchItem.detailTwentyFour != "tenis") {
                        val buttonNewsVO = MatchItem(NewsViewTypeEnum.RESULT_SEE_CALENDAR_OR_CLASIFICATION)
                        buttonNewsVO.detailTwenty = matchItem.detailTwenty
                        buttonNewsVO.currentTab = matchItem.currentTab
                        buttonNewsVO.detailTwentyOne = matchItem.detailTwentyOne
                        buttonNewsVO.detailTwentyTwo = matchItem.detailTwentyTwo
                        buttonNewsVO.detailSixteen = matchItem.detailSixteen
                        buttonNewsVO.title = matchItem.title
                        buttonNewsVO.enabled = enabled
                        newsArrayVo.add(buttonNewsVO)
                    }
                }
            }
        }

        /**
         * The day header stays at index 0 and the grouped body follows it.
         */
        newsVOList.addAll(newsArrayVo)
        return ResponseValue(newsVOList)
    }
}
