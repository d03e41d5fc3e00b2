// The app's text-colouring helper of the live-text cards, which the shipped build merged into the
// layout library's package: colours a text view with a colour resource and hands back the style's
// colour scheme for the next lookup (the cards chain it). h is its renamed form.
@file:JvmName("TextColors")

package androidx.constraintlayout.core.state

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.les2.ColorScheme
import app.les2.HeaderStyle

fun applyTextColor(context: Context, colorRes: Int, view: TextView, style: HeaderStyle): ColorScheme {
    view.setTextColor(ContextCompat.getColor(context, colorRes))
    return style.colors
}

fun h(context: Context, colorRes: Int, view: TextView, style: HeaderStyle): ColorScheme =
    applyTextColor(context, colorRes, view, style)
