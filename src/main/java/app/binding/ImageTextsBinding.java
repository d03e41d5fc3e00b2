/*
 * Holds a ConstraintLayout root with an image, a title, a subtitle and a separator view, all found
 * by the caller and passed to the constructor. getRoot returns the layout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageTextsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    /**
     * The parameters run image, title, subtitle, separator. iv_bg_image becomes image, tv_title
     * becomes title and tv_subtitle becomes subtitle, while the field declaration order places the
     * separator second.
     */
    public ImageTextsBinding(@NonNull ConstraintLayout rootLayout,
                                   @NonNull AppCompatImageView iv_bg_image,
                                   @NonNull TextView tv_title,
                                    @NonNull TextView tv_subtitle,
                                   @NonNull View separator) {
        this.rootLayout = rootLayout;
        this.image = iv_bg_image;
        this.title = tv_title;
        this.subtitle = tv_subtitle;
        this.separator = separator;
    }

        @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
