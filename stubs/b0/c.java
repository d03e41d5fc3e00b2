// Stand-in for the analytics SDK's action task (renamed; the served artifact lacks it): run on the
// SDK's executor, it records the action and its data. Nothing is sent anywhere: the line goes to the log.
package b0;

import java.util.Map;

import timber.log.Timber;

public final class c implements Runnable {
    private final String action;
    private final Map<String, ?> data;

    public c(String action, Map<String, ?> data) {
        this.action = action;
        this.data = data;
    }

    @Override
    public void run() {
        Timber.d("trackAction %s %s", action, data);
    }
}
