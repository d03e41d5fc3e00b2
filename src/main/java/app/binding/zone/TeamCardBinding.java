package app.binding.zone;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Card binding with three image views and four text views under a ConstraintLayout root.
 */
public final class TeamCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView avatar;
    @NonNull
    public final AppCompatImageView button;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView info;

    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final TextView logo;
    @NonNull
    public final TextView title;

    /**
     * Parameters list the three image views before the four text views, unlike the field order, so
     * callers must follow this signature order.
     */
    public TeamCardBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView avatar, @NonNull AppCompatImageView button, @NonNull AppCompatImageView image, @NonNull TextView content, @NonNull TextView info, @NonNull TextView logo, @NonNull TextView title) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.button = button;
        this.content = content;
        this.image = image;
        this.info = info;
        this.logo = logo;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
