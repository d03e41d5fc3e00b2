/*
 * Maps a backend match record to the calendar's match row.
 */
package app.calendar2

import com.cyratra.android.utils.i_2
import motor.CalendarMatchesBo

/**
 * Fields are copied into CalendarBody by position. Both emblems get the same fixed prefix, and
 * directLink goes through i_2.g. A state such as "3" becomes 3, while a non-numeric state becomes
 * -1.
 */
fun CalendarMatchesBo.toCalendarBody(id: String): CalendarItem.CalendarBody {
    return CalendarItem.CalendarBody(
        id,
        this.localName,
        this.localTeamId,
        this.visitorName,
        this.visitorTeamId,
        "https://img.example" + this.emblemLocal,
        "https://img.example" + this.emblemVisitor,
        i_2.g(this.directLink),
        this.state.toIntOrNull() ?: -1,
        this.sportNormalized,
        this.dateTime,
        this.competitionName,
        this.localScore,
        this.visitorScore,
        this.localPenalties,
        this.visitorPenalties,
    )
}
