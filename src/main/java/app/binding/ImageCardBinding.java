/*
 * Binds the row_detail_opinion_header layout: a ConstraintLayout root with an image, footer and
 * subtitle text, and top and bottom separators. inflate builds the layout unattached and can add
 * it to the parent. It then fetches each child by ID with findViewById and passes the results to
 * the constructor.
 */
package app.binding;

import es.eltavia.prisacom.as.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView footer;

    @NonNull
    public final ImageView image;

    @NonNull
    public final View separatorTop;

    @NonNull
    public final View separatorBottom;

    @NonNull
    public final TextView subtitle;

    /**
     * The arguments run image, footer, top separator, bottom separator, then subtitle, which
     * differs from the field declaration order.
     */
    public ImageCardBinding(@NonNull ConstraintLayout rootLayout,
                                  @NonNull ImageView ivNewsImage, @NonNull TextView footer,
                                  @NonNull View separatorTop, @NonNull View separatorBottom,
                             @NonNull TextView subtitle) {
        this.rootLayout = rootLayout;
        this.image = ivNewsImage;
        this.subtitle = subtitle;
        this.separatorTop = separatorTop;
        this.separatorBottom = separatorBottom;
        this.footer = footer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ImageCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_detail_opinion_header, parent, false);
        // Because of the null check, attachToParent has no effect when no parent is given.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // These arguments must match the constructor's order, not the field order.
        return new ImageCardBinding((ConstraintLayout) root, root.findViewById(R.id.image_card_iv_news_image), root.findViewById(R.id.image_card_footer), root.findViewById(R.id.image_card_separator_top), root.findViewById(R.id.image_card_separator_bottom), root.findViewById(R.id.image_card_subtitle));
    }
}
