package util.date

import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The receiver counts seconds since the epoch; converting to Long before multiplying avoids Int
 * overflow. 60 gives 60000 ms. Null gives now.
 */
fun Int?.toCalendar(): Calendar =
    this?.let {
        Date(it.toLong() * 1000)
    }?.let { date ->
        Calendar.getInstance().also { it.time = date }
    } ?: Calendar.getInstance()

/**
 * The device zone's short name in effect at the receiver's time: its daylight-time name only
 * when daylight time applies then.
 */
fun Calendar.zoneName(): String =
    TimeZone.getDefault().let { it.getDisplayName(it.inDaylightTime(time), TimeZone.SHORT, Locale.getDefault()) }
