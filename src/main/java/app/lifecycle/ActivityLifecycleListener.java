package app.lifecycle;

import android.app.Application;

/**
 * Marker subtype of the platform's activity lifecycle callbacks that adds no methods of its own.
 */
public interface ActivityLifecycleListener extends Application.ActivityLifecycleCallbacks {
}
