package app.calendar

import androidx.viewpager2.widget.ViewPager2
import es.braratra.newcalendar.ui.CalendarFragment

/**
 * Al cambiar de página, publica la jornada correspondiente si es distinta de la actual.
 */
internal fun CalendarFragment.PagerPageChangeCallback(): ViewPager2.OnPageChangeCallback =
    object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Page 0 maps to matchday 1.
            val newMatchDay = position + 1
            // Posting only on change means a jump to the already stored matchday posts nothing
            // again.
            if (matchDay != newMatchDay) {
                viewModel.selectedStageLive.postValue(newMatchDay)
            }
        }
    }
