/*
 * Captures an event's index and period id and, when run, passes only those two to the session's F
 * method. Unlike the other tasks here, it carries no extra value.
 */
package app.drm;

import com.google.android.exoplayer2.drm.c.a_2;
import com.google.android.exoplayer2.drm.c;
import com.google.android.exoplayer2.source.i_2;

public final class DrmKeysTask implements Runnable {

    public final c session;

    public final a_2 event;

    public DrmKeysTask(a_2 event, c session) {
        this.event = event;
        this.session = session;
    }

    @Override
    public final void run() {
        a_2 event = this.event;
        int index = event.a;
        i_2.a_2 periodId = event.b;
        this.session.F(index, periodId);
    }
}
