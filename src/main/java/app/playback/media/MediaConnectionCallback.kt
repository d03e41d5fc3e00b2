/*
 * Once the shared MediaBrowserCompat in MediaBrowserHolder connects, attaches a controller for its
 * session to the activity. If the activity already has a controller, nothing changes. If the
 * browser reports that it is not connected, the code asks it to connect again. If the holder is
 * empty, the callback does nothing.
 */
package app.playback.media

import android.app.Activity
import android.media.session.MediaController
import android.media.session.MediaSession
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat

class MediaConnectionCallback(val activity: Activity) : MediaBrowserCompat.ConnectionCallback() {
    override fun onConnected() {
        super.onConnected()
        val mediaBrowser = MediaBrowserHolder.mediaBrowser
        if (mediaBrowser != null) {
            if (mediaBrowser.isConnected) {
                // MediaControllerCompat.getMediaController reads the decor-view tag that is set
                // below, so this check stops repeated callbacks from replacing an existing
                // controller.
                val mediaController = MediaControllerCompat.getMediaController(activity)
                if (mediaController == null) {
                    val mediaControllerCompat =
                        MediaControllerCompat(activity, mediaBrowser.sessionToken)
                    activity.window.decorView.setTag(
                        androidx.media.R.id.media_controller_compat_view_tag,
                        mediaControllerCompat
                    )
                    // The compat token wraps the framework token; it is cast to MediaSession.Token
                    // to build the platform MediaController that the activity uses.
                    val controller =
                        MediaController(activity, mediaControllerCompat.sessionToken.token as MediaSession.Token)
                    activity.setMediaController(controller)
                }
            } else {
                mediaBrowser.connect()
            }
        }
    }
}
