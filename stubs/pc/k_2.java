// Stand-in for the push SDK's renamed logger (UALog): errors go to the app's log.
package pc;

import android.util.Log;

public final class k_2 {
    private k_2() {
    }

    public static void c(Throwable error, String message) {
        Log.e("UALib", message, error);
    }
}
