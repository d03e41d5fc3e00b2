package app.matches

import android.view.View
import app.newsdetail.adapters.CommentAction
import app.newsdetail.adapters.NewsDetailAction

/**
 * Listener de clic compartido: el tipo decide qué acción se envía al listener.
 */
class PositionClickListener(val type: Int, val listener: (Any) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        // Only type 0 sends the login action; every other value, negative included, sends the
        // live-tag action.
        when (type) {
            0 -> {
                listener.invoke(CommentAction.ToLogin(false))
            }
            else -> {
                listener.invoke(NewsDetailAction.LiveTagAction("MOTOR_NAVIGATOR_TYPE"))
            }
        }
    }
}
