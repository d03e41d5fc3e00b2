/*
 * Groups a ConstraintLayout root with nine child views: two plain ImageViews, four
 * AppCompatImageViews, two TextViews and a divider. Callers build it only through the constructor
 * and look up each view themselves, and getRoot returns the layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ComplexRowBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView avatar;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final AppCompatImageView icon2;

    @NonNull
    public final AppCompatImageView icon3;

    @NonNull
    public final AppCompatImageView icon4;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView label2;

    /**
     * The parameter names differ from the field names: inLive is stored as icon2, duration as
     * label2, iv_muted as icon3 and share_button as icon4. Positional arguments must follow this
     * parameter order, which also differs from the field declaration order.
     */
    public ComplexRowBinding(@NonNull ConstraintLayout rootLayout,
                              @NonNull ImageView iconLefImageView,
                              @NonNull ImageView iconRightImageView,
                              @NonNull AppCompatImageView avatarImageView,
                              @NonNull TextView labelTextView,
                              @NonNull AppCompatImageView inLive,
                              @NonNull TextView duration,
                              @NonNull  AppCompatImageView iv_muted,
                              @NonNull AppCompatImageView share_button,
                              @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.leftIcon = iconLefImageView;
        this.rightIcon = iconRightImageView;
        this.avatar = avatarImageView;
        this.label = labelTextView;
        this.icon2 = inLive;
        this.label2 = duration;
        this.icon3 = iv_muted;
        this.icon4 = share_button;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
