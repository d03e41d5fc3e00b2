package app.util

import android.content.Context
import es.eltavia.prisacom.`as`.R

object NumberUtils {
    /** A match minute as the chronicles show it, e.g. 23 gives "23'". */
    fun formatMinute(minute: Int, context: Context): String =
        context.getString(R.string.chronicle_minute, minute)
}
