package app.calendar

import calendar.match.CalendarPagerAdapter
import calendar.model.CalendarStageViewEntity
import es.braratra.newcalendar.ui.CalendarFragment

/**
 * Monta el adapter del pager con los datos de la fase y se coloca en la jornada guardada.
 */
internal fun CalendarFragment.PagerSetupAction(): (CalendarStageViewEntity) -> Unit = { stage ->
    val groups = stage.groups
    val matchdays = stage.matchdays
    val adapter = CalendarPagerAdapter(this, matchdays, groups)

    binding.viewPager.adapter = adapter
    binding.viewPager.registerOnPageChangeCallback(PagerPageChangeCallback())

    val currentMatchDay = this.matchDay
    if (currentMatchDay > 0) {
        // Jumps without animation to the saved matchday's page, e.g. matchday 5 opens page 4; zero
        // or less skips the jump.
        binding.viewPager.setCurrentItem(currentMatchDay - 1, false)
    }

    updateNavigationButtons(this.matchDay)
}
