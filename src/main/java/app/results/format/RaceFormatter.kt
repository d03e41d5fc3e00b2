/*
 * Top-level helpers that turn raw race data into display strings or string resource ids: zone
 * names, UTC offsets, durations in seconds, lap times in milliseconds, clock times from epoch
 * seconds, and a results URL rebuilt from path segments of a base URL. Each function stands alone
 * and keeps no state.
 */
package app.results.format

import android.content.res.Resources
import com.google.gson.internal.h_2
import es.braratra.comments.R
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import localization.LocaleProvider

fun formatTimeZoneAbbreviation(time: Long): String {
    val locale = Resources.getSystem().configuration.locales[0]
    return SimpleDateFormat("z", locale).format(Date(time))
}

/**
 * The result has a space after the sign, e.g. -330 gives abs 330, 330/60 = 5 and 330%60 = 30, so
 * "- 5:30".
 */
fun formatOffset(offsetMinutes: Long): String {
    val sign = if (offsetMinutes < 0) "-" else "+"
    val hours = Math.abs(offsetMinutes) / 60
    val minutes = Math.abs(offsetMinutes) % 60
    return "$sign $hours:${minutes.toString().padStart(2, '0')}"
}

/**
 * A null duration counts as zero seconds, e.g. 3725 gives 1 hour, 125/60 = 2 minutes and 5
 * seconds, so "1h 02:05".
 */
fun formatDuration(duration: Long?): String {
    val hours = (duration ?: 0L) / 3600
    val minutes = ((duration ?: 0L) % 3600) / 60
    val seconds = (duration ?: 0L) % 60
    return String.format("%dh %02d:%02d", hours, minutes, seconds)
}

fun formatLapTime(lapTime: Long): String {
    val formatter = SimpleDateFormat("H'h'mm:ss.SSS", h_2.a ?: LocaleProvider.defaultLocale())
    formatter.timeZone = TimeZone.getTimeZone("UTC")
    var formattedTime = formatter.format(Date(lapTime))
    // Drop an empty hour part and then a leading zero of the minutes
    if (formattedTime[0] == '0') {
        // For 65432 ms the UTC pattern gives "0h01:05.432", and removing "0h" leaves "01:05.432",
        // which starts with '0', so one char is dropped to give "1:05.432".
        formattedTime = if (formattedTime.replace("0h", "")[0] == '0') formattedTime.replace("0h", "").drop(1)
        else formattedTime.replace("0h", "")
    }
    return formattedTime
}

fun buildResultsUrl(baseUrl: String, year: String): String {
    val partsBase = baseUrl.replace("https://", "").split("/")
    val partsTitle = partsBase[6].replace(year, "").split("_")
    val gridId = partsBase[2]
    val sportId = partsBase[3]
    val eventId = partsBase[4]
    val firstTitlePart = partsTitle[1]
    val discipline = partsTitle[2]
    val sessionType = partsTitle[3]
    return "https://api.scores.example/v1/$gridId/$sportId/$eventId/$year/$firstTitlePart/$discipline/$sessionType/results?api_key=YOUR_API_KEY"
}

fun formatHourMinute(startTime: String): String {
    // startTime holds epoch seconds as text. A non-numeric value throws on toLong, and the hour is
    // shown in the formatter's default zone.
    val timestamp = Timestamp(startTime.toLong() * 1000)
    val date = Date(timestamp.time)
    val formatter = SimpleDateFormat("HH:mm", h_2.a ?: LocaleProvider.defaultLocale())
    return formatter.format(date)
}

/**
 * Matching is exact and case-sensitive, and any other value maps to R.string.empty_result.
 */
fun formatSessionType(raw: String): Int = when (raw) {
    "RACE" -> R.string.race
    "SPRINT_RACE" -> R.string.sprint_race
    "SPRINT_RACE_QUALIFYING" -> R.string.sprint_race_qualifying
    "PRACTICE" -> R.string.practice
    "QUALIFYING" -> R.string.qualifying
    "FREE_PRACTICE" -> R.string.free_practice
    else -> R.string.empty_result
}
