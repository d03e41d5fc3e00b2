package app.interop

import android.content.Context
import androidx.annotation.StringRes

/**
 * Resolves string IDs to values.
 */
class StringResolver(val context: Context) {
    /**
     * Throws Resources.NotFoundException when resId does not exist.
     */
    fun getString(@StringRes resId: Int): String = context.getString(resId)
}
