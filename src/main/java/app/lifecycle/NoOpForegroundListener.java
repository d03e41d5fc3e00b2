package app.lifecycle;

/**
 * Base for listeners that react only to foregrounding: onBackground is final and empty, so
 * subclasses implement onForeground alone.
 */
public abstract class NoOpForegroundListener implements ForegroundListener {
    @Override
    public final void onBackground(long timeStampMillis) {
    }
}
