/*
 * Holds a single LinearLayout and returns it as the binding's root.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * No child views are bound; the layout itself is the only reference kept.
     */
    public LinearLayoutBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
