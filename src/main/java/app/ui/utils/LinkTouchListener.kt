/*
 * Passes touches to the shared LinkMovementMethod with a given Spannable instead of the view's own
 * text, so clickable spans in that Spannable react to taps.
 */
package app.ui.utils

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

class LinkTouchListener(
    private val text: Spannable
): View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Throws ClassCastException if the listener is set on a view that is not a TextView.
        return LinkMovementMethod.getInstance().onTouchEvent(v as TextView, text, event)
    }
}
