package localization

import java.util.Locale

/** The locale dates are formatted in when the user picked none: the device's. */
object LocaleProvider {
    @JvmStatic
    fun defaultLocale(): Locale = Locale.getDefault()

    @JvmStatic
    val locale: Locale
        get() = defaultLocale()
}
