// The renamed holder of the text-colouring helper (TextColors.kt) that some cards call as b_2.h.
package androidx.constraintlayout.core.state

import android.content.Context
import android.widget.TextView
import app.les2.HeaderStyle

object b_2 {
    @JvmStatic
    fun h(context: Context, colorRes: Int, view: TextView, style: HeaderStyle) = applyTextColor(context, colorRes, view, style)
}
