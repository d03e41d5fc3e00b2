/*
 * Runs work off the calling thread: each call starts a new thread for a BackgroundRunnable built
 * from the arguments.
 */
package ads.view;

import android.content.Context;

public final class BackgroundTasks {

    public static void runInBackground(Context context, SuccessCallback callback,
                                       Object data, String zoneId, String versionName) {
        new Thread(new BackgroundRunnable(context, versionName, zoneId, data, callback, 0)).start();
    }

}
