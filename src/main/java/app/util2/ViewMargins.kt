package app.util2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.util.dpToPx

/**
 * Sets the view's margins in dp; a null side keeps the margin it has. A view whose layout params
 * hold no margins is left as it is.
 */
fun View.setViewMargins(context: Context, left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(
        left?.dpToPx(context) ?: params.leftMargin,
        top?.dpToPx(context) ?: params.topMargin,
        right?.dpToPx(context) ?: params.rightMargin,
        bottom?.dpToPx(context) ?: params.bottomMargin,
    )
    layoutParams = params
}
