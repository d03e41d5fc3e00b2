package util.date

import java.util.Calendar
import java.util.Date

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
