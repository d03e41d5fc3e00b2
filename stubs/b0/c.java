// Stand-in for the analytics SDK's action task (not served under this name): the task that
// TrackingSession hands to the SDK's executor for a user action. The analytics service is not
// rebuilt, so the task sends nothing.
package b0;

import java.util.HashMap;

public final class c implements Runnable {
    private final String action;
    private final HashMap<String, String> data;

    public c(String action, HashMap<String, String> data) {
        this.action = action;
        this.data = data;
    }

    @Override
    public void run() {
    }
}
