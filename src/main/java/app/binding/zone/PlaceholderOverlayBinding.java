package app.binding.zone;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Pairs a ConstraintLayout root with a plain View placeholder; both are required and stored as
 * given.
 */
public final class PlaceholderOverlayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View viewPlaceHolder;

    public PlaceholderOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull View viewPlaceHolder) {
        this.rootView = rootView;
        this.viewPlaceHolder = viewPlaceHolder;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
