/*
 * Turns each MediaDrm event into a message on the session manager's handler, with the event type
 * as what and the session id as obj. The manager handles it on that handler's thread, and extra
 * and data are dropped.
 */
package app.drm;

import android.media.MediaDrm;
import android.os.Handler;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;

public final class DrmEventForwarder implements MediaDrm.OnEventListener {

    public final com.google.android.exoplayer2.drm.h_2 manager;
    public final com.google.android.exoplayer2.drm.g_2.b_2 eventListener;

    public DrmEventForwarder(com.google.android.exoplayer2.drm.h_2 mediaDrmWrapper, DefaultDrmSessionManager.a_2 listener) {
        this.manager = mediaDrmWrapper;
        this.eventListener = listener;
    }

    @Override
    public final void onEvent(MediaDrm mediaDrm, byte[] sessionId, int event, int extra, byte[] data) {
        com.google.android.exoplayer2.drm.h_2 wrapper = this.manager;
        com.google.android.exoplayer2.drm.g_2.b_2 listener = this.eventListener;
        // The getClass calls act as null checks: a null wrapper or handler throws
        // NullPointerException before any message is built.
        wrapper.getClass();
        // The listener must be the manager's a_2 inner class, since its this$0 reference is what
        // leads to the manager.
        DefaultDrmSessionManager sessionManager = ((DefaultDrmSessionManager.a_2) listener).this$0;
        Handler handler = sessionManager.x;
        handler.getClass();
        handler.obtainMessage(event, sessionId).sendToTarget();
    }
}
