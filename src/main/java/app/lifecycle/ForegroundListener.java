package app.lifecycle;

/**
 * Receives foreground and background transitions with a timestamp; ProcessLifecycleTracker passes
 * wall-clock milliseconds.
 */
public interface ForegroundListener {
    void onForeground(long timestamp);

    void onBackground(long timestamp);
}
