package app.datepicker

import android.content.DialogInterface

/**
 * The date dialog's save button: confirms the picker's date to its callback.
 */
class CmsRenderViewModel(private val owner: CustomDatePicker, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        CustomDatePicker.confirmSelection(owner)
    }
}
