package app.locale

import java.util.Locale

/**
 * The device's language, which the date picker falls back to when the user chose none.
 */
fun getLocale(): Locale = Locale.getDefault()
