package com.nordetor.les.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.les2.HeaderStyle

/**
 * The header line of a live-text card: the author, the category and the date of the entry. A text
 * that is null or empty hides its view; the header style's author font is applied when it has one.
 */
class AuthorHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val authorText = TextView(context)
    val categoryText = TextView(context)
    val dateText = TextView(context)

    init {
        orientation = HORIZONTAL
        listOf(authorText, categoryText, dateText).forEach {
            it.setPadding(0, 0, 16, 0)
            addView(it)
        }
    }

    fun bind(date: String?, author: String?, category: String?, headerStyle: HeaderStyle?) {
        show(authorText, author)
        show(categoryText, category)
        show(dateText, date)
        headerStyle?.fonts?.authors?.let { authorText.typeface = it }
    }

    private fun show(view: TextView, text: String?) {
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
