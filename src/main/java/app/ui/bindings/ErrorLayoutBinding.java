/*
 * Wraps an inflated error layout, keeping its root RelativeLayout and retry button. bind checks
 * that four child views exist and keeps only the button. If a view is missing, it fails with a
 * NullPointerException that names the first missing resource.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.eltavia.prisacom.as.R;

public final class ErrorLayoutBinding implements ViewBinding {

    /**
     * The root view of the inflated layout.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Button shown to allow the user to retry a failed operation.
     */
    @NonNull
    public final Button retryButton;

    public ErrorLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button retryButton) {
        this.rootView = rootView;
        this.retryButton = retryButton;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ErrorLayoutBinding bind(@NonNull View view) {
        // The id variable is reused so the throw path can name whichever lookup failed; checks run
        // in order, so only the first missing view is reported.
        int id = R.id.btn_retry;

        Button retryButton = ViewBindings.findChildViewById(view, id);
        if (retryButton == null) {
            throw missingId(view, id);
        }

        // The remaining views are not kept, but must be present in the layout
        id = R.id.iv_error;
        AppCompatImageView errorImage = ViewBindings.findChildViewById(view, id);
        if (errorImage == null) {
            throw missingId(view, id);
        }

        // This id comes from a different module's R class than the others, yet the layout must
        // still contain a view with it.
        id = es.braratra.comments.R.id.pb_loader;
        ProgressBar loader = ViewBindings.findChildViewById(view, id);
        if (loader == null) {
            throw missingId(view, id);
        }

        id = R.id.tv_error_messsage;
        TextView errorMessage = ViewBindings.findChildViewById(view, id);
        if (errorMessage == null) {
            throw missingId(view, id);
        }

        // The cast throws ClassCastException if the given view is not a RelativeLayout; it runs
        // only after all child checks pass.
        return new ErrorLayoutBinding((RelativeLayout) view, retryButton);
    }

    @NonNull
    private static NullPointerException missingId(
            @NonNull View view,
            int id
    ) {
        // Builds the message from the resource's full name (package, type and entry) rather than
        // the raw integer id.
        String resourceName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }

}
