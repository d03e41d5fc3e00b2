/*
 * Inflates row_exploded and binds its title, content text and top bar, checking all three in order
 * and throwing for the first one not found.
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

/**
 * When the binding comes from inflate, every field is non-null, because inflate throws before
 * constructing if any lookup fails.
 */
public final class ExplodedRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView title;

    @NonNull
    public final View topBar;

    public ExplodedRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
            @NonNull TextView title,
            @NonNull View topBar) {
        this.root = rootView;
        this.content = content;
        this.title = title;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /**
     * attachToRoot is false, so the parent only supplies layout params and the caller attaches the
     * row.
     */
    @NonNull
    public static ExplodedRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.row_exploded, parent, false);
        int id;
        missingId: {
            // Content is checked before title, so if both are missing the error names
            // exploded_content.
            id = R.id.exploded_content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.exploded_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // Looked up as a plain View, so any view type with this id passes.
            id = R.id.exploded__top_bar;
            View topBar = ViewBindings.findChildViewById(rootView, id);
            // Success returns; failure drops out of the block with id set to the top bar.
            if (topBar != null) {
                return new ExplodedRowBinding((ConstraintLayout) rootView, content, title, topBar);
            }
        }
        // getResourceName turns the failing id into package:id/entry form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
