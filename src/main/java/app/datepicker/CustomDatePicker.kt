/*
 * Shows a picker inside a non-cancelable AlertDialog, keeps a text label in step with it and
 * reports the confirmed date through a DateSelectionCallback. The constructor picks the Locale
 * used for month names. showDialog stores the callback and sets both the start date and the latest
 * allowed date to 14 years back. Each picker change runs updateDate with isDialogDone false, which
 * only refreshes the label. With true, as confirmSelection calls it, updateDate also builds the
 * ISO and day/month/year strings and the under-eighteen flag for the callback.
 */
package app.datepicker

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import app.locale.getLocale
import app.share.KeyValueStore
import com.google.gson.internal.h_2
import com.cyratra.android.utils.e_2
import es.eltavia.prisacom.`as`.R
import es.braratra.comments.R as CommentsR
import java.util.Calendar
import java.util.Locale

/*
    Custom date picker shown inside a dialog.
 */
class CustomDatePicker(context: Context, sessionHelper: KeyValueStore) : ConstraintLayout(context) {

    /**
     * Set only by showDialog, and used by updateDate only when isDialogDone is true; reaching that
     * path before showDialog throws UninitializedPropertyAccessException.
     */
    lateinit var callback: DateSelectionCallback
    /**
     * Inflating with attachToRoot true returns the root, so view is this layout itself, and
     * showDialog hands it to the dialog builder.
     */
    var view: View = LayoutInflater.from(context).inflate(R.layout.custom_date_picker, this, true)
    private val customDatePicker: DatePicker by e_2.c { findViewById<DatePicker>(R.id.login__datePicker__custom) }
    private val currentDateLabel: TextView by e_2.c { findViewById<TextView>(R.id.login__label__current_date) }

    init {
        // Use the language selected by the user, otherwise the first two letters of the device language.
        val selectedLanguageId = sessionHelper.getString("SELECTED_LANGUAGE_ID")
        if (!selectedLanguageId.isNullOrEmpty()) {
            // capitalizeMonthName reads this locale first, so it sets the language of the month
            // names in the label.
            h_2.a = (Locale(selectedLanguageId))
        } else {
            val language = getLocale().language
            val strippedLanguage = language.take(2)
            h_2.a = (Locale(strippedLanguage))
        }

    }

    /**
     * month is zero-based, as in Calendar and DatePicker: for day 5, month 0, year 2000 the label
     * reads "5 January" plus the year in English, isoDate is "2000-01-05" and dayMonthYear is
     * "05/01/2000".
     */
    fun updateDate(year: Int, month: Int, day: Int, isDialogDone: Boolean) {

        val isoDate = DateFormatter.formatIsoDate(day, month, year)
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        // Locale.ENGLISH keeps the zero-padded digits in ASCII whatever the device locale is;
        // DateFormatter does the same.
        val dayMonthYear = String.format(Locale.ENGLISH, "%02d", day) + "/" + String.format(Locale.ENGLISH, "%02d", month + 1) + "/" + year

        currentDateLabel.text = formatDate(calendar)

        if (isDialogDone) {

            // Notify the callback, telling whether the selected date is less than 18 years ago

            val date18YearsAgoCalendar = Calendar.getInstance()
            // The cutoff and the selected calendar both keep the current time of day, because
            // set(year, month, day) leaves the hour fields untouched. A selected date after the
            // cutoff counts as under eighteen.
            date18YearsAgoCalendar.add(Calendar.YEAR, -18)
            val selectedDateCalendar = Calendar.getInstance()
            selectedDateCalendar.set(year, month, day)

            val isUnderEighteen = date18YearsAgoCalendar.before(selectedDateCalendar)
            callback.onDateSelected(isoDate, dayMonthYear, isUnderEighteen)
        }
    }

    fun showDialog(callback: DateSelectionCallback) {
        // Stored here because updateDate needs it whenever isDialogDone is true.
        this.callback = callback

        val calendar = Calendar.getInstance()
        val builder = AlertDialog.Builder(ContextThemeWrapper(context, CommentsR.style.AsDatePicker))
        builder.setView(view)

        // This date is both the picker's start value and its maxDate, so no later date can be
        // picked.
        calendar.add(Calendar.YEAR, -14)
        capitalizeMonthName(calendar)
        currentDateLabel.text = formatDate(calendar)

        // We just set the default date to be 14 years ago!
        customDatePicker.init(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH], DateChangedListener(this))
        customDatePicker.maxDate = calendar.timeInMillis
        customDatePicker.year

        // Add action buttons

        builder.setCancelable(false)
                .setPositiveButton(context.getString(CommentsR.string.save), CmsRenderViewModel(this, DEFAULT_VALUE))
                .setNegativeButton(context.getString(CommentsR.string.cancel), CancelClickListener())

        // Because setCancelable(false) was set, back presses and outside taps do not dismiss the
        // dialog; only its buttons close it.
        builder.create().show()
    }

    companion object {

        const val DEFAULT_VALUE = 0

        /**
         * Reads the picker's current values and passes isDialogDone true, so the label is
         * refreshed and the callback receives the result.
         */
        fun confirmSelection(owner: CustomDatePicker) {
            owner.updateDate(owner.customDatePicker.year, owner.customDatePicker.month, owner.customDatePicker.dayOfMonth, true)
        }

        /**
         * The day is not zero-padded and the month goes through capitalizeMonthName; for example,
         * a Spanish locale gives "5 Enero" followed by the year.
         */
        fun formatDate(calendar: Calendar): String {
            return (calendar.get(Calendar.DAY_OF_MONTH).toString() + " " +
                    capitalizeMonthName(calendar) + " " +
                    calendar.get(Calendar.YEAR).toString())
        }

        /**
         * Only the first letter is uppercased, using the chosen locale, so "enero" becomes
         * "Enero". If getDisplayName returns null, both parts are null and the concatenation
         * yields "nullnull".
         */
        fun capitalizeMonthName(calendar: Calendar) : String {
            val locale: Locale = h_2.a ?: getLocale()

            val monthName = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, locale)

            val monthInitial = monthName?.substring(0, 1)?.uppercase(locale)
            val monthTail = monthName?.substring(1)

            return monthInitial + monthTail
        }
    }

    object DateFormatter {

        /**
         * Builds year-month-day from a zero-based month; for example, (5, 0, 2000) gives
         * "2000-01-05".
         */
        fun formatIsoDate(day: Int, month: Int, year: Int): String {
            val locale = Locale.ENGLISH
            return year.toString() + "-" + String.format(locale, "%02d", month + 1) + "-" + String.format(locale, "%02d", day)
        }
    }
}
