/*
 * Holds a ConstraintLayout with two TextViews, first and second, exactly as the caller passes them
 * in; the order of the constructor's text arguments decides which view each field names, so
 * swapping them swaps the texts shown.
 */
package app.binding.myzone;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DoubleTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView first;
    @NonNull
    public final TextView second;

    public DoubleTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView first, @NonNull TextView second) {
        this.rootView = rootView;
        this.first = first;
        this.second = second;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
