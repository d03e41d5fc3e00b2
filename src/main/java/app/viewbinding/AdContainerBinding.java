/*
 * Holds typed references to the views of an ad container layout whose root is a ConstraintLayout.
 * bind looks up each required child by ID in a fixed order and builds the binding only when all of
 * them exist. Otherwise it throws a NullPointerException with the resource name of the first
 * missing view. The ad group must be present, but the binding does not keep it.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.braratra.comments.R;

/**
 * View binding for an ad container layout.
 */
public final class AdContainerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final FrameLayout closeButtonContainer;

    @NonNull
    public final View listLine;

    @NonNull
    public final View listLine2;

    public AdContainerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer,
            @NonNull FrameLayout closeButtonContainer, @NonNull View listLine,
            @NonNull View listLine2) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.closeButtonContainer = closeButtonContainer;
        this.listLine = listLine;
        this.listLine2 = listLine2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AdContainerBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this labeled block, which skips the return and goes to
        // the shared error path. At that point id still holds the ID that was not found.
        missingId: {
            id = R.id.ad_container;
            FrameLayout adContainer = ((FrameLayout) ViewBindings.findChildViewById(rootView, id));
            if (adContainer == null) {
                break missingId;
            }
            // The group has to exist for binding to succeed, but its reference is dropped after
            // this check.
            id = R.id.ad_group;
            Group adGroup = ((Group) ViewBindings.findChildViewById(rootView, id));
            if (adGroup == null) {
                break missingId;
            }
            id = R.id.close_button_ads_layout;
            FrameLayout closeButtonContainer = ((FrameLayout) ViewBindings.findChildViewById(rootView, id));
            if (closeButtonContainer == null) {
                break missingId;
            }
            id = R.id.list_line;
            View listLine = ViewBindings.findChildViewById(rootView, id);
            if (listLine == null) {
                break missingId;
            }
            id = R.id.list_line2;
            View listLine2 = ViewBindings.findChildViewById(rootView, id);
            if (listLine2 == null) {
                break missingId;
            }

            // The cast requires the root passed in to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new AdContainerBinding((ConstraintLayout) rootView, adContainer, closeButtonContainer, listLine, listLine2);
        }
        // getResourceName turns the numeric ID into its full resource name, so the message names
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
