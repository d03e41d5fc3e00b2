// Stand-in: the renamed copy of the GreenRobot event bus that the app's row holders, click handlers
// and presenters post to and register on; it is the served org.greenrobot.eventbus.EventBus itself,
// with track, the name some click listeners post under.
package bus;

import org.greenrobot.eventbus.EventBus;

public class AnalyticsTracker extends EventBus {

    public void track(Object event) {
        post(event);
    }
}
