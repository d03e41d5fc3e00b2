/*
 * Dialog button handler that copies the token string to the system clipboard and then confirms
 * with a short toast.
 */
package app.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import app.token.Token
import es.braratra.comments.R

internal class CopyTokenClickListener(
    private val host: SettingHost,
    private val token: Token
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The host's context is the settings activity, and both the clipboard service and the
        // toast use it.
        val context = host.context

        // Get system clipboard service
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // "TKN" is only the clip's label, and the pasted text is token.getToken().
        val clipboardData = ClipData.newPlainText("TKN", token.getToken())
        clipboard.setPrimaryClip(clipboardData)

        // Notify user of successful copy
        Toast.makeText(context, R.string.msg_copy, Toast.LENGTH_SHORT).show()
    }
}
