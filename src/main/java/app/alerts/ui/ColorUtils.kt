package app.alerts.ui

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import yc.c

/**
 * Paints a row's text in a colour resource, resolved with the row's context; and adds or removes
 * one tag of the push channel (the channel comes twice: the one whose tags are edited, and the
 * one the edit is applied to).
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

    @JvmStatic
    fun addTag(channel: c, target: c, tag: String) = target.editTags().addTag(tag).apply()

    @JvmStatic
    fun addPairedTag(channel: c, target: c, tag: String) = addTag(channel, target, tag)

    @JvmStatic
    fun applyTag(channel: c, target: c, tag: String) = addTag(channel, target, tag)

    @JvmStatic
    fun updateTag(channel: c, target: c, tag: String) = addTag(channel, target, tag)

    @JvmStatic
    fun removeChannelTag(channel: c, target: c, tag: String) = target.editTags().removeTag(tag).apply()
}
