/*
 * Holds views of a panel card for direct access: a root, an image, a title and subtitle, and three
 * plain views. The root is typed as View rather than ConstraintLayout, and getRoot returns it.
 */
package app.viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a panel card layout.
 */
public final class PanelCardBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View footerView;

    /**
     * Arguments are stored by reference in the fields with matching roles. Nothing is looked up or
     * checked for null here.
     */
    public PanelCardBinding(@NonNull View rootView, @NonNull ConstraintLayout panelCard, @NonNull ImageView imageView,
            @NonNull View firstView, @NonNull View secondView, @NonNull TextView bodyText,
            @NonNull TextView code, @NonNull TextView descriptionButton,
            @NonNull ImageView dragHandle, @NonNull TextView errorTag,
            @NonNull Button feedbackButton, @NonNull Button primaryButton,
            @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView titleText2,
            @NonNull View footerView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
