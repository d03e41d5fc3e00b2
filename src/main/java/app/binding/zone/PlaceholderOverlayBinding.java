/*
 * Binds the classification stats header: a ConstraintLayout and one placeholder view found by
 * view_place_holder. The constructor stores that view under two names, viewPlaceHolder and
 * tvGroupName, so code written against either name reaches the same object.
 */
package app.binding.zone;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PlaceholderOverlayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View viewPlaceHolder;
    /** The same place holder, as the classification's figures header names it (the group name's room). */
    @NonNull
    public final View tvGroupName;

    public PlaceholderOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull View viewPlaceHolder) {
        this.rootView = rootView;
        this.viewPlaceHolder = viewPlaceHolder;
        this.tvGroupName = viewPlaceHolder;
    }

    @NonNull
    public static PlaceholderOverlayBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the result is the header's own root, cast to ConstraintLayout
        // below; attaching follows only when attachToParent is true.
        View root = inflater.inflate(es.eltavia.prisacom.as.R.layout.classification_stats_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PlaceholderOverlayBinding((ConstraintLayout) root, root.findViewById(es.eltavia.prisacom.as.R.id.view_place_holder));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
