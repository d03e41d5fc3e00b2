/*
 * Binds a ConstraintLayout root to its left and right guideline views. bind finds them by ID, left
 * first, and throws a NullPointerException naming the first one missing, so a returned binding
 * holds both views.
 */
package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.braratra.comments.R;

/**
 * View binding for a layout with left and right guidelines.
 */
public final class GuidelinesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View guidelineLeft;

    @NonNull
    public final View guidelineRight;

    public GuidelinesBinding(@NonNull ConstraintLayout rootView, @NonNull View guidelineLeft,
            @NonNull View guidelineRight) {
        this.rootView = rootView;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GuidelinesBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return and leaves id set to the lookup that failed,
        // which the message below reports.
        missingId: {
            id = R.id.guideline_left;
            View guidelineLeft = ViewBindings.findChildViewById(rootView, id);
            if (guidelineLeft == null) {
                break missingId;
            }
            id = R.id.guideline_right;
            View guidelineRight = ViewBindings.findChildViewById(rootView, id);
            if (guidelineRight == null) {
                break missingId;
            }

            // The root itself must be the ConstraintLayout; the cast fails for any other view
            // type.
            return new GuidelinesBinding((ConstraintLayout) rootView, guidelineLeft, guidelineRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
