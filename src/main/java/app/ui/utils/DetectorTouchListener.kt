/*
 * Forwards every touch on the view to a GestureDetector, and the detector's answer decides whether
 * the touch is consumed.
 */
package app.ui.utils

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class DetectorTouchListener(
    private val detector: GestureDetector
) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return detector.onTouchEvent(event)
    }
}
