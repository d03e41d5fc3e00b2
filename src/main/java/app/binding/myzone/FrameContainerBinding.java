/*
 * Wraps a bare FrameLayout and references no children; getRoot returns the frame, so any content
 * inside it must be found or added by the caller.
 */
package app.binding.myzone;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameContainerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public FrameContainerBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
