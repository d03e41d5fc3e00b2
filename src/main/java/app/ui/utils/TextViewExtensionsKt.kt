/*
 * Holds TextView helpers: one sets a font resource as the typeface, and the other renders
 * legacy-mode HTML, wires link taps and colours links blue.
 */
package app.ui.utils

import android.graphics.Color
import android.text.SpannableString
import android.widget.TextView
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat

fun TextView.setFont(@FontRes font: Int) {
    typeface = ResourcesCompat.getFont(context, font)
}

fun TextView.setHtmlText(html: String) {
    val spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)

    //Nos aseguramos de que el texto no termine con espacios o saltos de línea
    val trimmedText = SpannableString(spanned.let {
        // For "ab \n" (length 4), endIndex goes from 3 to 1, and subSequence(0, 2) keeps "ab".
        // Text made only of whitespace ends at -1 and becomes empty.
        var endIndex = it.length - 1
        while (endIndex >= 0 && it[endIndex].isWhitespace()) {
            endIndex--
        }
        it.subSequence(0, endIndex + 1)
    })
    setOnTouchListener(LinkTouchListener(trimmedText))

    text = trimmedText
    setLinkTextColor(Color.BLUE)
}
