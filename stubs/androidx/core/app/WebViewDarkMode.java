package androidx.core.app;

import android.os.Build;
import android.webkit.WebSettings;

/** Stand-in for a helper that the shipped build placed in this package: lets a WebView draw its page dark. */
public final class WebViewDarkMode {
    private WebViewDarkMode() {
    }

    public static void enable(WebSettings settings) {
        if (Build.VERSION.SDK_INT >= 33) {
            settings.setAlgorithmicDarkeningAllowed(true);
        } else if (Build.VERSION.SDK_INT >= 29) {
            settings.setForceDark(WebSettings.FORCE_DARK_ON);
        }
    }
}
