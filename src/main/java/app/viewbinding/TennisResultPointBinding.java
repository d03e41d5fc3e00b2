/*
 * Inflates a tennis result point layout, a LinearLayout that holds one point text view, and binds
 * that text view. If the view is missing, inflate throws a NullPointerException with its resource
 * name.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.braratra.comments.R;

/**
 * View binding for the tennis result point layout.
 */
public final class TennisResultPointBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView pointText;

    public TennisResultPointBinding(@NonNull LinearLayout rootView, @NonNull TextView pointText) {
        this.rootView = rootView;
        this.pointText = pointText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TennisResultPointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // attachToRoot is false, so the new view comes back detached from parent and the caller
        // must add it.
        View root = inflater.inflate(R.layout.tennis_result_point, parent, false);
        int id = R.id.tennis_result_finish__point;
        TextView pointText = ((TextView) ViewBindings.findChildViewById(root, id));
        if (pointText == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout's root to be a LinearLayout.
        return new TennisResultPointBinding((LinearLayout) root, pointText);
    }
}
