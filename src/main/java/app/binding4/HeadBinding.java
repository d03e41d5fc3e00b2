/*
 * Wraps an empty-state view that was inflated elsewhere: bind finds the title, description and
 * button under it and fails fast if any is absent. There is no inflate, so the caller owns
 * inflation and attachment.
 */
package app.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.eltavia.prisacom.as.R;

/**
 * The LES empty state (R.layout.les_empty_state): its title, its description and its retry button.
 */
public final class HeadBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView description;

    @NonNull
    public final Button button;

    public HeadBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
            @NonNull TextView description, @NonNull Button button) {
        this.rootView = rootView;
        this.title = title;
        this.description = description;
        this.button = button;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static HeadBinding bind(@NonNull View rootView) {
        // ViewBindings.findChildViewById searches rootView's descendants for the id and returns
        // null when none matches.
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
        Button button = ViewBindings.findChildViewById(rootView, R.id.button);
        // All three lookups run before this single check, so the message names the layout but not
        // which view was missing.
        if (title == null || description == null || button == null) {
            throw new NullPointerException("Missing required view in " + rootView.getResources().getResourceName(R.layout.les_empty_state));
        }
        // The cast assumes rootView is a ConstraintLayout; any other root type fails here with
        // ClassCastException, after the views were found.
        return new HeadBinding((ConstraintLayout) rootView, title, description, button);
    }
}
