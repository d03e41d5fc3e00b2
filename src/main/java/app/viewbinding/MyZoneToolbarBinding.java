/*
 * Binds a toolbar layout rooted in a ConstraintLayout to its advanced options button, its icon and
 * its title. bind looks these up by ID in that order and returns a binding only when all three
 * exist. Otherwise it throws a NullPointerException with the resource name of the first missing
 * view.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.braratra.comments.R;

/**
 * View binding for the my zone toolbar layout.
 */
public final class MyZoneToolbarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView advancedOptionsButton;

    @NonNull
    public final ImageView toolbarIcon;

    @NonNull
    public final TextView toolbarTitle;

    public MyZoneToolbarBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView advancedOptionsButton, @NonNull ImageView toolbarIcon,
            @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.advancedOptionsButton = advancedOptionsButton;
        this.toolbarIcon = toolbarIcon;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MyZoneToolbarBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives all three lookups a single exit on failure. id is set before
        // each lookup, so the error names the view that was actually missing.
        missingId: {
            id = R.id.my_zone_button_advanced_options;
            // The casts rely on the layout putting these IDs on views of the matching types; a
            // mismatch throws ClassCastException rather than the missing-view error.
            ImageView advancedOptionsButton = ((ImageView) ViewBindings.findChildViewById(rootView, id));
            if (advancedOptionsButton == null) {
                break missingId;
            }
            id = R.id.my_zone_toolbar_icon;
            ImageView toolbarIcon = ((ImageView) ViewBindings.findChildViewById(rootView, id));
            if (toolbarIcon == null) {
                break missingId;
            }
            id = R.id.my_zone_toolbar_title;
            TextView toolbarTitle = ((TextView) ViewBindings.findChildViewById(rootView, id));
            if (toolbarTitle == null) {
                break missingId;
            }

            // The root is cast as well, so bind accepts only a ConstraintLayout as the root view.
            return new MyZoneToolbarBinding((ConstraintLayout) rootView, advancedOptionsButton,
                    toolbarIcon, toolbarTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
