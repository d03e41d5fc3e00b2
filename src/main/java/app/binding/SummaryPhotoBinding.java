/*
 * Binds the row_summary_photo layout: a ConstraintLayout root with an image and a caption
 * TextView. inflate builds it unattached and looks up the image, then the caption. It returns a
 * binding only when both are found, and otherwise throws a NullPointerException naming the missing
 * ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.eltavia.prisacom.as.R;

public final class SummaryPhotoBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final TextView caption;

    /**
     * tv_news_title is stored as caption, and iv_news_image as image.
     */
    public SummaryPhotoBinding(@NonNull ConstraintLayout rootLayout,
                                     @NonNull AppCompatImageView iv_news_image,
                                     @NonNull TextView tv_news_title) {
        this.rootLayout = rootLayout;
        this.image = iv_news_image;
        this.caption = tv_news_title;
    }

    @NonNull
    public static SummaryPhotoBinding inflate(@NonNull LayoutInflater layoutInflater,
                                          @Nullable ViewGroup parent) {
        // id tracks the lookup in progress, so the error message names the first child that was
        // not found.
        int id;
        View root = layoutInflater.inflate(R.layout.row_summary_photo, parent, false);
        id = R.id.iv_news_image;
        AppCompatImageView iv_news_image = ViewBindings.findChildViewById(root, id);
        if (iv_news_image != null) {
            id = R.id.tv_news_title;
            TextView tv_news_title = ViewBindings.findChildViewById(root, id);
            if (tv_news_title != null) {
                // The cast requires the layout root to be a ConstraintLayout.
                return new SummaryPhotoBinding((ConstraintLayout) root,
                        iv_news_image, tv_news_title);
            }
        }
        // Example: if the image exists but the caption does not, id is R.id.tv_news_title and the
        // message ends with that resource name. If the image is missing, the caption is never
        // looked up.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
