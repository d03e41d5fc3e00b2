package app.calendar

import es.braratra.comments.R
import es.braratra.newcalendar.ui.CalendarFragment

/**
 * Guarda la jornada seleccionada, mueve el pager a su página si hace falta,
 * actualiza el título y los botones de navegación.
 */
internal fun CalendarFragment.MatchdayTitleUpdater(): (Int) -> Unit = { matchday ->
    matchDay = matchday

    val currentIndex = binding.viewPager.currentItem
    val matchdayIndex = matchDay - 1

    if (matchdayIndex != currentIndex) {
        // Matchdays are 1-based and pages 0-based, so matchday 3 is page 2; an equal index skips a
        // redundant scroll.
        binding.viewPager.setCurrentItem(matchdayIndex, true)
    }

    binding.titleText.text = resources.getString(
        R.string.calendar_matchday_title,
        matchday.toString()
    )

    updateNavigationButtons(matchday)
}
