/*
 * When its dialog is shown, the listener finds the design_bottom_sheet view, clears its background
 * and opens the sheet fully expanded.
 */
package advancedconfig

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import es.braratra.comments.R

class BottomSheetShowListener : DialogInterface.OnShowListener {
    /**
     * The cast requires a BottomSheetDialog, and any other dialog type fails with an exception.
     */
    override fun onShow(di: DialogInterface?) {
        (di as BottomSheetDialog).window?.decorView?.let { decorView ->
            decorView.findViewById<View>(R.id.design_bottom_sheet).apply {
                setBackgroundResource(android.R.color.transparent)
                // STATE_EXPANDED opens the sheet at full height from the start.
                BottomSheetBehavior.from(this).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
