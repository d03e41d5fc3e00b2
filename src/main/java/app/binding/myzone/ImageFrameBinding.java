/*
 * Holds a ConstraintLayout with a FrameLayout, an image and a text, as supplied by the caller;
 * getRoot returns the ConstraintLayout.
 */
package app.binding.myzone;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageFrameBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView frameLayoutImage;
    @NonNull
    public final TextView frameLayoutText;

    /**
     * Arguments come as text, image, frame, the reverse of the field order; since the three types
     * differ, a misordered call fails to compile rather than mixing the views.
     */
    public ImageFrameBinding(@NonNull ConstraintLayout rootView, @NonNull TextView frameLayoutText, @NonNull ImageView frameLayoutImage, @NonNull FrameLayout frameLayout) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.frameLayoutImage = frameLayoutImage;
        this.frameLayoutText = frameLayoutText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
