/*
 * Shows a title-less dialog on a transparent background whose one text view gets one of two
 * comment-module strings, picked from the item description. Tapping the close image dismisses it.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.TextView
import es.eltavia.prisacom.`as`.R

class ExtendedInfoDialog(context: Context, itemDescription: String) : Dialog(context), View.OnClickListener {

    /**
     * Both views are looked up lazily on first use, and that use comes in init after
     * setContentView, so findViewById finds the inflated views. The !! throws if the layout lacks
     * either id.
     */
    private val closeImg: View by lazy { findViewById<View>(R.id.dialog_extended__info__img__close)!! }
    private val textInfo: TextView by lazy { findViewById<TextView>(R.id.tv_dialog__text__extended1)!! }

    init {
        // Must run before setContentView, since Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_extended_information)
        window?.decorView?.setBackgroundResource(android.R.color.transparent)
        closeImg.setOnClickListener(this)

        // This is a plain substring test, so "p=5" and "x&p=50" both select preferences_text2, and
        // any other description gets preferences_text1.
        if (itemDescription.contains("p=5")) {
            textInfo.text = context.getString(es.braratra.comments.R.string.preferences_text2)
        } else {
            textInfo.text = context.getString(es.braratra.comments.R.string.preferences_text1)
        }
    }

    override fun onClick(view: View) {
        when {
            view.id == R.id.dialog_extended__info__img__close -> dismiss()
        }
    }
}
