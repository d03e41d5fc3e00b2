package app.alerts.ui

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Paints a row's text in a colour resource, resolved with the row's context.
 */
object ColorUtils {

    @JvmStatic
    fun setTextColor(itemView: View, @ColorRes color: Int, textView: TextView?) {
        textView?.setTextColor(ContextCompat.getColor(itemView.context, color))
    }

    @JvmStatic
    fun applyColor(itemView: View, @ColorRes color: Int, textView: TextView?) = setTextColor(itemView, color, textView)

    @JvmStatic
    fun applyTextColor(itemView: View, @ColorRes color: Int, textView: TextView?) = setTextColor(itemView, color, textView)
}
