/*
 * Binds the classification's group header: a ConstraintLayout with one TextView, found by
 * tv_group_name and kept as both text and tvGroupName, so setting the text through either field
 * changes the same view.
 */
package app.binding.zone;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextOverlayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView text;
    /** The same text, as the classification's group header names it. */
    @NonNull
    public final TextView tvGroupName;

    public TextOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
        this.tvGroupName = text;
    }

    @NonNull
    public static TextOverlayBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the header's root for the cast; the view joins
        // parent only through the addView below.
        View root = inflater.inflate(es.eltavia.prisacom.as.R.layout.classification_group_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new TextOverlayBinding((ConstraintLayout) root, root.findViewById(es.eltavia.prisacom.as.R.id.tv_group_name));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
