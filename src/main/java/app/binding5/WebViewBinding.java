/*
 * View binding for a screen with a constraint-layout root, one button and one WebView, stored as
 * given and exposed as final fields.
 */
package app.binding5;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WebViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button button;

    @NonNull
    public final WebView webView;

    public WebViewBinding(@NonNull ConstraintLayout root, @NonNull Button button, @NonNull WebView webView) {
        this.root = root;
        this.button = button;
        this.webView = webView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
