/*
 * Tracks whether any activity of the app is started and reports foreground and background changes
 * to registered ForegroundListeners. getInstance creates one tracker and registers its
 * ActivityTracker with the Application. The ActivityTracker counts started activities and fires
 * foreground on the first start. When the count drops to zero, background is reported after a
 * short delay on the main thread. A start within that delay cancels the report, so moving between
 * activities produces no background and foreground pair.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.ArrayList;

public final class ProcessLifecycleTracker implements ForegroundTracker {

    // Delay in milliseconds between activity stopping and process backgrounding
    private static final long BACKGROUNDING_DELAY_MILLIS = 200L;

    public static ProcessLifecycleTracker instance;

    @NonNull
    public final ForegroundDispatcher foregroundDispatcher;

    @NonNull
    public final ActivityTracker activityTracker;

    public final Handler handler;
    public final DelayedStopTask stopRunnable;

    /**
     * Number of activities started but not yet stopped; it never goes below zero.
     */
    public int startedCount = 0;
    public boolean isForeground;
    public final ArrayList<Activity> resumedActivities = new ArrayList<>();
    /**
     * Timestamp handed to background listeners, set at the moment the delayed task is posted.
     */
    public long backgroundTimestamp;

    /**
     * Double-checked creation. The unlocked read skips the lock once the tracker exists, and the
     * second check inside the lock stops two threads from building two trackers. Registration
     * happens once, using the first context passed.
     */
    @NonNull
    public static ProcessLifecycleTracker getInstance(@NonNull Context context) {
        if (instance != null) {
            return instance;
        } else {
            synchronized (ProcessLifecycleTracker.class) {
                if (instance == null) {
                    instance = new ProcessLifecycleTracker();
                    final Context appContext = context.getApplicationContext();
                    // The cast throws ClassCastException if the application context is not an
                    // Application instance.
                    final Application application = (Application) appContext;
                    application.registerActivityLifecycleCallbacks(instance.activityTracker);
                }
                return instance;
            }
        }
    }

    @Override
    public final void addListener(@NonNull ForegroundListener listener) {
        final ForegroundDispatcher dispatcher = foregroundDispatcher;
        // Locks the same list that ForegroundDispatcher copies under, so an add never interleaves
        // with that copy.
        synchronized (dispatcher.listeners) {
            dispatcher.listeners.add(listener);
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public ProcessLifecycleTracker() {
        foregroundDispatcher = new ForegroundDispatcher();
        activityTracker = new ActivityTracker();
        // Bound to the main looper, so the delayed background task always runs on the main thread.
        handler = new Handler(Looper.getMainLooper());
        stopRunnable = new DelayedStopTask();
    }

    /**
     * Runs only if the delay passes without another activity starting. The flag is cleared before
     * notifying, so listeners already see the tracker as backgrounded.
     */
    private final class DelayedStopTask implements Runnable {
        @Override
        public final void run() {
            isForeground = false;
            foregroundDispatcher.onBackground(backgroundTimestamp);
        }
    }

    private final class ActivityTracker extends ActivityCallbackDispatcher {

        @Override
        public final void onActivityPaused(Activity activity) {
            // Removes one matching entry; pausing an activity that is not in the list leaves the
            // list unchanged.
            resumedActivities.remove(activity);

            // Own state is updated before super dispatches to ActivityCallbackDispatcher
            // listeners, so they see the current resumed list.
            super.onActivityPaused(activity);
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            resumedActivities.add(activity);

            super.onActivityResumed(activity);
        }

        @Override
        public final void onActivityStarted(Activity activity) {
            // Cancels any pending background report first. Returning within the delay keeps
            // isForeground true and fires no second onForeground.
            handler.removeCallbacks(stopRunnable);

            startedCount++;
            // Only the switch from background fires listeners; later starts just raise the count.
            if (!isForeground) {
                isForeground = true;
                final long foregroundTimestamp = System.currentTimeMillis();
                foregroundDispatcher.onForeground(foregroundTimestamp);
            }

            super.onActivityStarted(activity);
        }

        @Override
        public final void onActivityStopped(Activity activity) {
            // The guard keeps the count from going negative if a stop arrives without a matching
            // start.
            if (startedCount > 0) startedCount -= 1;

            if (startedCount == 0 && isForeground) {
                // Example: activities A and B start (count 2), then A stops (count 1) and nothing
                // is posted. When B stops at time T (count 0), background is scheduled for T+200
                // and reported with timestamp T+200, the moment it is expected to fire.
                backgroundTimestamp = System.currentTimeMillis() + BACKGROUNDING_DELAY_MILLIS;
                handler.postDelayed(stopRunnable, BACKGROUNDING_DELAY_MILLIS);
            }

            super.onActivityStopped(activity);
        }
    }
}
