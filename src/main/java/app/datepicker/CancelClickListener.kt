package app.datepicker

import android.content.DialogInterface

/**
 * The date dialog's cancel button: closes it and keeps the date.
 */
class CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
