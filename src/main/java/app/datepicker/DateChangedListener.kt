/*
 * Forwards each picker change to updateDate with isDialogDone false, so only the label refreshes.
 */
package app.datepicker

import android.widget.DatePicker

class DateChangedListener(private val owner: CustomDatePicker) : DatePicker.OnDateChangedListener {
    override fun onDateChanged(view: DatePicker?, year: Int, month: Int, day: Int) {
        owner.updateDate(year, month, day, false)
    }
}
