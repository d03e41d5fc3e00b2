package app.calendar

import calendar.match.CalendarMatchAdapter
import calendar.model.CalendarEntryEntity
import es.braratra.newcalendar.ui.CalendarFragmentItem

/**
 * Sustituye la lista del adapter del calendario y lo refresca.
 */
internal fun CalendarFragmentItem.CalendarListUpdater(): (List<CalendarEntryEntity>) -> Unit = { matchList ->
    val adapter = binding.recyclerView.adapter as CalendarMatchAdapter
    adapter.matches = matchList
    adapter.notifyDataSetChanged()
}
