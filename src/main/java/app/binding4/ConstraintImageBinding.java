package app.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a ConstraintLayout item with three images and three texts. getRoot returns that
 * ConstraintLayout, which can be added directly to any ViewGroup.
 */
public final class ConstraintImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivImage;

    @NonNull
    public final AppCompatImageView ivLabel;

    @NonNull
    public final AppCompatImageView ivTag;

    @NonNull
    public final TextView tvMinute;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvTitle;

    /**
     * ivImage, ivLabel and ivTag share one type, as do the three TextViews. A reordered call
     * compiles and binds the wrong views.
     */
    public ConstraintImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivImage, @NonNull AppCompatImageView ivLabel,
            @NonNull AppCompatImageView ivTag, @NonNull TextView tvMinute, @NonNull TextView tvText,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.ivLabel = ivLabel;
        this.ivTag = ivTag;
        this.tvMinute = tvMinute;
        this.tvText = tvText;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
