package app.settings

import app.token.Token
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Adapter for OnSuccessListener.
 * Forwards the success result to the token dialog function.
 */
internal class SuccessListenerAdapter(
    callback: CopyTokenDialogFunction
) : OnSuccessListener<Token> {

    /**
     * CopyTokenDialogFunction implements (Token) -> Unit, so it is stored directly as a function.
     */
    private val callback: (Token) -> Unit = callback

    override fun onSuccess(result: Token) {
        callback(result)
    }
}
