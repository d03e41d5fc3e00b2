/*
 * Fans each activity lifecycle callback out to every listener in the listeners list, in list
 * order. Each method first copies the list and loops over the copy. A listener that adds or
 * removes listeners during a callback does not change the current pass; the change takes effect
 * from the next callback. Paused, resumed, started and stopped are left overridable, so a subclass
 * can update its own state and then delegate with super.
 */
package app.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ActivityCallbackDispatcher implements ActivityLifecycleListener {

    /**
     * A listener added twice is called twice per callback, once for each entry.
     */
    public final ArrayList<ActivityLifecycleListener> listeners = new ArrayList<>();

    @Override
    public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // The copy lets a listener change listeners while the loop runs without a
        // ConcurrentModificationException.
        final List<ActivityLifecycleListener> listenersCopy = new ArrayList<>(listeners);
        for (final ActivityLifecycleListener listener : listenersCopy) {
            listener.onActivityCreated(activity, savedInstanceState);
        }
    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
        final List<ActivityLifecycleListener> listenersCopy = new ArrayList<>(listeners);
        for (final ActivityLifecycleListener listener : listenersCopy) {
            listener.onActivityDestroyed(activity);
        }
    }

    /**
     * Not final, so a subclass can act before calling super to reach the listeners.
     */
    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        final List<ActivityLifecycleListener> listenersCopy = new ArrayList<>(listeners);
        for (final ActivityLifecycleListener listener : listenersCopy) {
            listener.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        final List<ActivityLifecycleListener> listenersCopy = new ArrayList<>(listeners);
        for (final ActivityLifecycleListener listener : listenersCopy) {
            listener.onActivityResumed(activity);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @Nullable Bundle outState) {
        final List<ActivityLifecycleListener> listenersCopy = new ArrayList<>(listeners);
        for (final ActivityLifecycleListener listener : listenersCopy) {
            listener.onActivitySaveInstanceState(activity, outState);
        }
    }

    /**
     * Overridable like paused and resumed; ProcessLifecycleTracker counts starts here before
     * delegating.
     */
    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        final List<ActivityLifecycleListener> listenersCopy = new ArrayList<>(listeners);
        for (final ActivityLifecycleListener listener : listenersCopy) {
            listener.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        final List<ActivityLifecycleListener> listenersCopy = new ArrayList<>(listeners);
        for (final ActivityLifecycleListener listener : listenersCopy) {
            listener.onActivityStopped(activity);
        }
    }
}
