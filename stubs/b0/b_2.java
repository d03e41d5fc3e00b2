// Stand-in for the analytics SDK's page-view task (not served under this name): the task that
// TrackingSession hands to the SDK's executor for a page view. The analytics service is not
// rebuilt, so the task sends nothing.
package b0;

import java.util.HashMap;

public final class b_2 implements Runnable {
    private final String state;
    private final HashMap<String, String> data;

    public b_2(String state, HashMap<String, String> data) {
        this.state = state;
        this.data = data;
    }

    @Override
    public void run() {
    }
}
