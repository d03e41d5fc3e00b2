/*
 * Inflates row_bradato_basket and resolves its child views into one binding object, so callers
 * don't repeat the lookups. The static inflate method does thirteen lookups in a fixed order
 * inside a labeled block. The shared local id always holds the id being searched, so the first
 * missing view decides the error. The constructor runs only after every lookup succeeds, and
 * getRoot then gives the caller the row to attach or display.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.eltavia.prisacom.as.R;

/**
 * Binding for row_bradato_basket. Nine child views are kept; four more are only checked for
 * presence.
 */
public final class BradatoBasketRowBinding implements ViewBinding {
    /**
     * The same object getRoot returns; it comes from casting the layout's top view, so that view
     * must be a ConstraintLayout or inflate throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView defaultIcon;

    @NonNull
    public final TextView description;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView iconText;

    @NonNull
    public final TextView local;

    @NonNull
    public final TextView minute;

    @NonNull
    public final TextView part;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView visitor;

    /**
     * Stores each argument in its field in the order given and checks nothing, so code that builds
     * a binding by hand must pass views in this order.
     */
    public BradatoBasketRowBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView bradatoDefaultIcon, @NonNull TextView bradatoDescription,
            @NonNull ImageView bradatoIcon, @NonNull TextView bradatoIconText,
            @NonNull TextView bradatoLocal, @NonNull TextView bradatoMinute,
            @NonNull TextView bradatoPart, @NonNull TextView bradatoTitle,
            @NonNull TextView bradatoVisitor) {
        this.root = rootView;
        this.defaultIcon = bradatoDefaultIcon;
        this.description = bradatoDescription;
        this.icon = bradatoIcon;
        this.iconText = bradatoIconText;
        this.local = bradatoLocal;
        this.minute = bradatoMinute;
        this.part = bradatoPart;
        this.title = bradatoTitle;
        this.visitor = bradatoVisitor;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /**
     * The parent is passed with attachToRoot false, so LayoutInflater uses it only to build the
     * row's layout params and the caller adds the row. A missing child makes this method throw
     * rather than return a partly filled binding.
     */
    @NonNull
    public static BradatoBasketRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.row_bradato_basket, parent, false);
        // Set before every lookup, so when a break leaves the block it still names the view that
        // was not found.
        int id;
        // Each failed lookup breaks out of this block and falls through to the error code below;
        // only the success path returns from inside it.
        missingId: {
            // The header container is checked first, so if it and later views are all missing, the
            // error names broadcast_head.
            id = R.id.broadcast_head;
            ConstraintLayout broadcastHead = ViewBindings.findChildViewById(rootView, id);
            if (broadcastHead == null) {
                break missingId;
            }
            id = R.id.bradato_default_icon;
            ImageView bradatoDefaultIcon = ViewBindings.findChildViewById(rootView, id);
            if (bradatoDefaultIcon == null) {
                break missingId;
            }
            id = R.id.bradato_description;
            TextView bradatoDescription = ViewBindings.findChildViewById(rootView, id);
            if (bradatoDescription == null) {
                break missingId;
            }
            id = R.id.bradato_icon;
            ImageView bradatoIcon = ViewBindings.findChildViewById(rootView, id);
            if (bradatoIcon == null) {
                break missingId;
            }
            id = R.id.bradato_icon_text;
            TextView bradatoIconText = ViewBindings.findChildViewById(rootView, id);
            if (bradatoIconText == null) {
                break missingId;
            }
            id = R.id.bradato_local;
            TextView bradatoLocal = ViewBindings.findChildViewById(rootView, id);
            if (bradatoLocal == null) {
                break missingId;
            }
            id = R.id.bradato_minute;
            TextView bradatoMinute = ViewBindings.findChildViewById(rootView, id);
            if (bradatoMinute == null) {
                break missingId;
            }
            id = R.id.bradato_part;
            TextView bradatoPart = ViewBindings.findChildViewById(rootView, id);
            if (bradatoPart == null) {
                break missingId;
            }
            id = R.id.bradato_title;
            TextView bradatoTitle = ViewBindings.findChildViewById(rootView, id);
            if (bradatoTitle == null) {
                break missingId;
            }
            id = R.id.bradato_visitor;
            TextView bradatoVisitor = ViewBindings.findChildViewById(rootView, id);
            if (bradatoVisitor == null) {
                break missingId;
            }
            // This id is taken from a different R class than the surrounding lookups but is
            // checked the same way.
            id = es.braratra.comments.R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }
            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }
            id = R.id.space_bottom;
            Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
            // The last test is inverted: success returns at once, and failure drops out of the
            // block with id still set to space_bottom.
            if (spaceBottom != null) {
                // Views are passed in the constructor's parameter order, leaving out the four that
                // are only checked.
                return new BradatoBasketRowBinding((ConstraintLayout) rootView, bradatoDefaultIcon,
                        bradatoDescription, bradatoIcon, bradatoIconText, bradatoLocal, bradatoMinute,
                        bradatoPart, bradatoTitle, bradatoVisitor);
            }
        }
        // Reached only through a break. getResourceName turns the numeric id into a
        // package:id/entry name, so a missing bradato_icon gives a message ending in
        // id/bradato_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
