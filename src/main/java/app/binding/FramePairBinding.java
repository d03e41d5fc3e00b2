/*
 * Holds two FrameLayouts supplied by the caller. getRoot returns primaryFrame, so secondaryFrame
 * is reachable only through its field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FramePairBinding implements ViewBinding {

    @NonNull
    public final FrameLayout primaryFrame;

    @NonNull
    public final FrameLayout secondaryFrame;

    public FramePairBinding(@NonNull FrameLayout primaryFrame,
                                  @NonNull FrameLayout secondaryFrame) {
        this.primaryFrame = primaryFrame;
        this.secondaryFrame = secondaryFrame;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return primaryFrame;
    }

}
