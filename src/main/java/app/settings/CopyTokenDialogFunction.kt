package app.settings

import androidx.appcompat.app.AlertDialog
import app.token.Token
import es.braratra.comments.R

internal class CopyTokenDialogFunction(
    private val host: SettingHost
) : (Token) -> Unit {

    /**
     * Shows the token and copies it only when the Copy button is pressed; dismissing the dialog
     * copies nothing.
     */
    override fun invoke(token: Token) {
        // Construct the alert dialog
        AlertDialog.Builder(host.context)
            // Set the token string as the message
            .setMessage(token.getToken()) // Register the listener for the "Copy" button
            .setPositiveButton(
                R.string.copy,
                CopyTokenClickListener(host, token)
            )
            .create()
            .show()
    }
}
