/*
 * Holds a ConstraintLayout root with an image, a separator and two text views. All of them are
 * supplied by the caller, since there is no inflate method, and getRoot returns the layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageQuoteBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView body;

    @NonNull
    public final ImageView image;

    @NonNull
    public final View separator;

    /**
     * iv_bg_image is stored as image, tv_name as title and tv_text as body. The argument order is
     * image, separator, then the two texts.
     */
    public ImageQuoteBinding(@NonNull ConstraintLayout rootLayout,
                              @NonNull ImageView iv_bg_image,
                              @NonNull View separator, @NonNull TextView tv_name,
                              @NonNull TextView tv_text) {
        this.rootLayout = rootLayout;
        this.image = iv_bg_image;
        this.separator = separator;
        this.title = tv_name;
        this.body = tv_text;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
