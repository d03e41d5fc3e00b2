/*
 * Captures an index and a period id from an event, plus an exception. When run, it passes all
 * three to the session's Q method, so the call can be posted as a Runnable.
 */
package app.drm;

import com.google.android.exoplayer2.drm.c.a_2;
import com.google.android.exoplayer2.drm.c;
import com.google.android.exoplayer2.source.i_2;

public final class DrmErrorTask implements Runnable {

    public final c session;

    public final a_2 event;
    public final Exception exception;

    public DrmErrorTask(a_2 event, c session, Exception exc) {
        this.event = event;
        this.session = session;
        this.exception = exc;
    }

    @Override
    public final void run() {
        a_2 event = this.event;
        int index = event.a;
        i_2.a_2 periodId = event.b;
        this.session.Q(index, periodId, exception);
    }
}
