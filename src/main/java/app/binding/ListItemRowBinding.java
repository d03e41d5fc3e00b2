/*
 * Inflates row_summary_list_item and binds its body text view, throwing a NullPointerException
 * that names the id if the view is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.eltavia.prisacom.as.R;

public final class ListItemRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView body;

    public ListItemRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body) {
        this.root = rootView;
        this.body = body;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /**
     * The parent only supplies layout params, because attachToRoot is false; the caller attaches
     * the row.
     */
    @NonNull
    public static ListItemRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.row_summary_list_item, parent, false);
        TextView body = ViewBindings.findChildViewById(rootView, R.id.body);
        // getResourceName yields the full package:id/body name used in the message.
        if (body == null) {
            String missingId = rootView.getResources().getResourceName(R.id.body);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout's top view to be a ConstraintLayout.
        return new ListItemRowBinding((ConstraintLayout) rootView, body);
    }
}
