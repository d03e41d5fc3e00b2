/*
 * Builds a PendingIntent that broadcasts a media-button key press to the app's MediaButtonReceiver
 * component. It returns null and logs a reason when no receiver component can be found or when the
 * action has no key code.
 */
package app.playback.media

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.support.v4.media.session.PlaybackStateCompat
import android.view.KeyEvent

import androidx.media.session.MediaButtonReceiver

import logging.Logger

object MediaButtonIntents {
    @JvmStatic
    fun buildMediaButtonPendingIntent(context: Context, action: Long): PendingIntent? {
        val mbrComponent: ComponentName? =
            MediaButtonReceiver.getMediaButtonReceiverComponent(context)
        if (mbrComponent == null) {
            Logger.logger.tag("MediaButtonReceiver")
            Logger.logger.log("The component name of media button receiver should be provided.")
            return null
        }
        // toKeyCode maps a single action, such as ACTION_PLAY, to its media key code, such as
        // KEYCODE_MEDIA_PLAY, and gives 0 for actions it does not support.
        val keyCode = PlaybackStateCompat.toKeyCode(action)
        if (keyCode == 0) {
            Logger.logger.tag("MediaButtonReceiver")
            Logger.logger.log(
                "Cannot build a media button pending intent with the given action: $action"
            )
            return null
        }
        val intent = Intent("android.intent.action.MEDIA_BUTTON")
        intent.component = mbrComponent
        intent.putExtra("android.intent.extra.KEY_EVENT", KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        // PendingIntents that differ only in their extras count as the same one. Using the key
        // code as the request code keeps a separate intent for each key, so the pause intent
        // cannot reuse the play intent.
        return PendingIntent.getBroadcast(
            context,
            keyCode,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
    }
}
