/*
 * Keeps a FrameLayout with a negative and a positive Button, stored as given; getRoot returns the
 * frame.
 */
package app.binding.myzone;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DualButtonFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final Button negative;
    @NonNull
    public final Button positive;

    /**
     * Negative comes before positive, and both are Buttons, so a swapped call still compiles.
     */
    public DualButtonFrameBinding(@NonNull FrameLayout rootView, @NonNull Button negative, @NonNull Button positive) {
        this.rootView = rootView;
        this.negative = negative;
        this.positive = positive;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
