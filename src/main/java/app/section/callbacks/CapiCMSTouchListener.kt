/*
 * Any touch clears the fragment's autoScrollToTop flag. Returning false leaves the event
 * unconsumed.
 */
package app.section.callbacks

import android.view.MotionEvent
import android.view.View
import es.braratra.newscover.ui.fragment.CapiCMSRenderFragment

class CapiCMSTouchListener(private val fragment: CapiCMSRenderFragment) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        fragment.autoScrollToTop = false
        return false
    }
}
