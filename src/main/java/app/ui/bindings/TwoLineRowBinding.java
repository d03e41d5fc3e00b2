/*
 * Keeps a LinearLayout row root together with its two TextViews exactly as passed in, and returns
 * that root from getRoot.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TwoLineRowBinding implements ViewBinding {

    /**
     * Root layout of this row.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    /**
     * Assigns the three views directly without finding or checking them, so the argument order
     * alone decides primary versus secondary.
     */
    public TwoLineRowBinding(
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
