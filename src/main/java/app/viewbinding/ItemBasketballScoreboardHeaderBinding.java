/*
 * Inflates the basketball scoreboard header row and keeps only its root. Before returning, it
 * checks that the header container, the four quarter text views and the total text view all exist.
 * The lookups run in a fixed order and stop at the first missing view, and that view's resource
 * name goes into the thrown exception.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.braratra.comments.R;

/**
 * View binding for the basketball scoreboard header item layout.
 */
public final class ItemBasketballScoreboardHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ItemBasketballScoreboardHeaderBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBasketballScoreboardHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // With attachToRoot set to false, the inflated layout is returned without being added to
        // parent. Parent only supplies layout parameters, so attaching the view is left to the
        // caller.
        View root = inflater.inflate(R.layout.item_basketball_scoreboard_header, parent, false);
        int id;
        missingId: {
            id = R.id.llHeader;
            // Each found view is thrown away after the check. The cast also means a child of the
            // wrong type throws ClassCastException instead of the missing-view error.
            if (((LinearLayout) ViewBindings.findChildViewById(root, id)) == null) {
                break missingId;
            }
            id = R.id.tvFirstQuarter;
            if (((TextView) ViewBindings.findChildViewById(root, id)) == null) {
                break missingId;
            }
            id = R.id.tvFourthQuarter;
            if (((TextView) ViewBindings.findChildViewById(root, id)) == null) {
                break missingId;
            }
            id = R.id.tvSecondQuarter;
            if (((TextView) ViewBindings.findChildViewById(root, id)) == null) {
                break missingId;
            }
            id = R.id.tvThirdQuarter;
            if (((TextView) ViewBindings.findChildViewById(root, id)) == null) {
                break missingId;
            }
            id = R.id.tvTotal;
            if (((TextView) ViewBindings.findChildViewById(root, id)) == null) {
                break missingId;
            }

            // Only the root is stored, and it must be a ConstraintLayout for this cast to succeed.
            return new ItemBasketballScoreboardHeaderBinding((ConstraintLayout) root);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
