package androidx.core.app;

import android.webkit.WebSettings;

/** Stand-in for the R8-renamed copy of WebViewDarkMode (e = enable). */
public final class z_2 {
    private z_2() {
    }

    public static void e(WebSettings settings) {
        WebViewDarkMode.enable(settings);
    }
}
