/*
 * Captures an event's index and period id with an int state. When run, it null-checks event and
 * session through getClass, then hands the values to the session's Z method.
 */
package app.drm;

import com.google.android.exoplayer2.drm.c.a_2;
import com.google.android.exoplayer2.drm.c;

public final class DrmEventTask implements Runnable {

    public final c session;

    public final a_2 event;
    public final int state;

    public DrmEventTask(a_2 event, c session, int i) {
        this.event = event;
        this.session = session;
        this.state = i;
    }

    @Override
    public final void run() {
        a_2 event = this.event;
        c session = this.session;
        int i = this.state;
        event.getClass();
        session.getClass();
        session.Z(event.a, event.b, i);
    }
}
