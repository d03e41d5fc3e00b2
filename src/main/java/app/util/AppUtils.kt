package app.util

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import browser.BrowserPackageResolver
import es.braratra.comments.R
import app.sport.model.CompetitionBO
import es.braratra.biwenger.remote.dto.CompetitionDTO
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Null checks of the generated component and module code, the date formatters of the rows, and
 * the live feeds' competition model.
 */
object AppUtils {

    /** A live feed's competition: its name and its id (the normalised name), missing ones empty. */
    @JvmStatic
    fun toCompetitionModel(dto: CompetitionDTO): CompetitionBO = CompetitionBO(dto.name.orEmpty(), dto.id.orEmpty())

    @JvmStatic
    fun <T : Any> requireNonNullReturn(provided: T?): T {
        if (provided == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable component method")
        }
        return provided
    }

    @JvmStatic
    fun requireNonNullProvides(provided: Any?) {
        if (provided == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
    }

    @JvmStatic
    fun checkNotNullFromProvides(provided: Any?) = requireNonNullProvides(provided)

    @JvmStatic
    fun formatHourMinute(date: Date?): String =
        if (date == null) "" else SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)

    /** Seconds since the epoch as "dd MMMM yyyy", the month's first letter in upper case. */
    @JvmStatic
    fun formatTimestampDate(str: String?): String {
        if (str.isNullOrEmpty()) return ""
        val formatted = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(Date(str.toLong() * 1000L))
        return formatted.substring(0, 3) + formatted.substring(3, 4).uppercase(Locale.getDefault()) + formatted.substring(4)
    }

    @JvmStatic
    fun formatWeekdayDate(timestamp: Long): String =
        SimpleDateFormat("EEEE d MMMM", Locale.getDefault()).format(Date(timestamp))

    /** In the device's time zone, unlike formatTimeGmt. */
    @JvmStatic
    fun formatTimeFromMillis(str: String?): String {
        if (str.isNullOrEmpty()) return ""
        return SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(Timestamp(padTimestamp(str).toLong()).time))
    }

    @JvmStatic
    fun formatTimeGmt(str: String?): String {
        if (str.isNullOrEmpty()) return ""
        val fmt = SimpleDateFormat("HH:mm", Locale.getDefault())
        fmt.timeZone = TimeZone.getTimeZone("GMT")
        return fmt.format(Date(Timestamp(padTimestamp(str).toLong()).time))
    }

    /** Opens the url in a Custom Tab, in the default browser when it supports them; a toast when none opens. */
    @JvmStatic
    fun openCustomTab(context: Context, url: String) {
        val customTabsIntent = CustomTabsIntent.Builder()
            .setStartAnimations(context, R.anim.slide_from_right_enter, R.anim.slide_from_left_exit)
            .setExitAnimations(context, R.anim.slide_from_left_enter, R.anim.slide_from_right_exit)
            .build()
        try {
            BrowserPackageResolver.findCustomTabsPackage(context)?.let { customTabsIntent.intent.setPackage(it) }
            customTabsIntent.launchUrl(context, Uri.parse(url))
        } catch (e: Exception) {
            Toast.makeText(context, R.string.open_link_error, Toast.LENGTH_SHORT).show()
        }
    }

    /** A timestamp that is not 13 digits long (milliseconds) is taken as seconds. */
    private fun padTimestamp(str: String): String = if (str.length == 13) str else str + "000"
}
