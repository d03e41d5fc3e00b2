/*
 * Pairs a LinearLayout root with its primary and secondary TextViews, stored as the constructor
 * receives them; getRoot returns the LinearLayout.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TwoLineItemBinding implements ViewBinding {

    /**
     * The root layout of this item.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    /**
     * Stores arguments unchanged; no lookup happens, so the caller decides which TextView is
     * primary.
     */
    public TwoLineItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView primaryText,
            @NonNull TextView secondaryText
    ) {
        this.rootView = rootView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
