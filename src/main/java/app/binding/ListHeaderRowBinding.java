/*
 * Inflates row_summary_list_header and binds its title text, throwing a NullPointerException that
 * names the id if the title is missing.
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

public final class ListHeaderRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView title;

    public ListHeaderRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title) {
        this.root = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /**
     * attachToRoot is false, so the parent is used only for layout params and the caller adds the
     * row.
     */
    @NonNull
    public static ListHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.row_summary_list_header, parent, false);
        // The title id comes from a different R class than the layout id; the same id serves both
        // the lookup and the error message, so both refer to one view.
        TextView title = ViewBindings.findChildViewById(rootView, com.comscore.R.id.title);
        if (title == null) {
            String missingId = rootView.getResources().getResourceName(com.comscore.R.id.title);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires a ConstraintLayout at the top of the layout.
        return new ListHeaderRowBinding((ConstraintLayout) rootView, title);
    }
}
