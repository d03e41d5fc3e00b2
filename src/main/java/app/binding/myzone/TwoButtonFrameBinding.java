/*
 * Same shape as DualButtonFrameBinding: a FrameLayout with negative and positive Buttons, stored
 * as given; getRoot returns the frame.
 */
package app.binding.myzone;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TwoButtonFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final Button negative;
    @NonNull
    public final Button positive;

    /**
     * The first Button argument becomes negative, the second positive.
     */
    public TwoButtonFrameBinding(@NonNull FrameLayout rootView, @NonNull Button negative, @NonNull Button positive) {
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
