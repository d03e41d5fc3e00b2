package app.calendar

import android.view.View
import es.braratra.newcalendar.ui.CalendarFragmentItem

/**
 * Muestra u oculta el indicador de carga.
 */
internal fun CalendarFragmentItem.ObserveVisibilityCoroutine(visible: Boolean) {
    // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
    val visibility = if (visible) View.VISIBLE else View.GONE
    binding.progressBar.visibility = visibility
}
