/*
 * Resolves string resource ids through the Context it keeps, so callers need no Context
 * themselves.
 */
package app.privacy

import android.annotation.SuppressLint
import android.content.Context

import androidx.annotation.StringRes

@Suppress("unused")
@SuppressLint("StaticFieldLeak")
class StringResolver(private val context: Context) {

    fun getString(@StringRes resId: Int): String = context.getString(resId)
}
