// Stand-in for the analytics SDK's page-view task (renamed; the served artifact lacks it): run on the
// SDK's executor (com.adobe.mobile.StaticMethods.g()), it records the page and its data. Nothing is
// sent anywhere: the line goes to the log.
package b0;

import java.util.Map;

import timber.log.Timber;

public final class b_2 implements Runnable {
    private final String pageName;
    private final Map<String, ?> data;

    public b_2(String pageName, Map<String, ?> data) {
        this.pageName = pageName;
        this.data = data;
    }

    @Override
    public void run() {
        Timber.d("trackState %s %s", pageName, data);
    }
}
