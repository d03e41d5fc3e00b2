/*
 * Binds an already inflated view that holds a progress bar, exposing the ProgressBar and its
 * ConstraintLayout parent.
 */
package app.binding4;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.eltavia.prisacom.as.R;

public final class ProgressBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    public ProgressBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Works on an existing view instead of inflating one; rootView must be a ConstraintLayout with
     * a ProgressBar child whose id is progressBar.
     */
    @NonNull
    public static ProgressBarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.progressBar;
            // The lookup searches below rootView, so a progressBar id on rootView itself is not
            // matched.
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The cast to ConstraintLayout runs only after the ProgressBar is found and throws
            // ClassCastException for any other root type.
            return new ProgressBarBinding((ConstraintLayout) rootView, progressBar);
        }
        // Reached only after the break; the missing id's resource name becomes the message of the
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
