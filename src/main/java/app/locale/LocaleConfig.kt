/*
 * Hands out a new empty insertion-ordered map on each d() call, plus a shared locale that is read
 * again on every access and falls back to DefaultLocale.current() when the first source is null.
 */
package app.locale

import com.google.gson.internal.h_2
import com.google.gson.internal.t_2
import java.util.LinkedHashMap
import java.util.Locale
import jg.DefaultLocale

class LocaleConfig : t_2 {

  override fun d(): Any {
    return LinkedHashMap<Any, Any>()
  }

  companion object {

    var defaultLanguage: String? = null

    val locale: Locale get() = h_2.a ?: DefaultLocale.current()

  }

}
