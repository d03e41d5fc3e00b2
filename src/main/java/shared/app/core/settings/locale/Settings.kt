package shared.app.core.settings.locale

import java.util.Locale

/** The device's locale settings. */
object Settings {
    /** The country of the device's locale, e.g. "ES". */
    fun countryCode(): String = Locale.getDefault().country
}
