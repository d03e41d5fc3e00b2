/*
 * Relays foreground and background events to each listener in the list, in insertion order. It
 * copies the list under a lock and calls listeners outside that lock.
 */
package app.lifecycle;

import java.util.ArrayList;
import java.util.List;

public final class ForegroundDispatcher implements ForegroundListener {

    public final ArrayList<ForegroundListener> listeners;

    public ForegroundDispatcher() {
        listeners = new ArrayList<>();
    }

    @Override
    public final void onForeground(long timeStampMillis) {
        final List<ForegroundListener> listenersCopy;
        // The lock is held only while copying, so addListener, which locks the same list, never
        // waits on a slow listener. A listener added mid-dispatch is first called on the next
        // event.
        synchronized (listeners) {
            listenersCopy = new ArrayList<>(listeners);
        }
        for (final ForegroundListener listener : listenersCopy) {
            listener.onForeground(timeStampMillis);
        }
    }

    @Override
    public final void onBackground(long timeStampMillis) {
        final List<ForegroundListener> listenersCopy;
        synchronized (listeners) {
            listenersCopy = new ArrayList<>(listeners);
        }
        for (final ForegroundListener listener : listenersCopy) {
            listener.onBackground(timeStampMillis);
        }
    }
}
