package app.util

import android.content.Context

/** This many dp in pixels on [context]'s screen, truncated toward zero as settings.AppUtils.dpToPx does. */
fun Int.dpToPx(context: Context): Int = (this * context.resources.displayMetrics.density).toInt()
