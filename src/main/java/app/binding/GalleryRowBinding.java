/*
 * Inflates row_summary_gallery and binds the item container, news image, title background, section
 * text and title text. The inflate method checks six ids in a fixed order inside a labeled block.
 * It keeps the current id in a local, so the first missing view is named in the exception. The
 * constructor is reached only when every lookup has succeeded.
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

/**
 * Holds five child views plus the root; the photo button that inflate also requires is not kept.
 */
public final class GalleryRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View itemContainer;

    @NonNull
    public final AppCompatImageView newsImage;

    @NonNull
    public final View titleBackground;

    @NonNull
    public final TextView newsSection;

    @NonNull
    public final TextView newsTitle;

    /**
     * Stores the arguments in the matching fields in order, without checks.
     */
    public GalleryRowBinding(@NonNull ConstraintLayout rootView, @NonNull View itemContainer,
            @NonNull AppCompatImageView newsImage, @NonNull View titleBackground,
            @NonNull TextView newsSection, @NonNull TextView newsTitle) {
        this.root = rootView;
        this.itemContainer = itemContainer;
        this.newsImage = newsImage;
        this.titleBackground = titleBackground;
        this.newsSection = newsSection;
        this.newsTitle = newsTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /**
     * attachToRoot is false, so the parent supplies layout params and the caller attaches the row.
     */
    @NonNull
    public static GalleryRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.row_summary_gallery, parent, false);
        int id;
        missingId: {
            // Looked up as a plain View, so any view type under this id passes.
            id = R.id.astv__item_container;
            View itemContainer = ViewBindings.findChildViewById(rootView, id);
            if (itemContainer == null) {
                break missingId;
            }
            id = R.id.iv_news_image;
            AppCompatImageView newsImage = ViewBindings.findChildViewById(rootView, id);
            if (newsImage == null) {
                break missingId;
            }
            // Must be found for inflate to succeed, but the found view is not passed on.
            id = R.id.iv_news_photo_button;
            AppCompatImageView ivNewsPhotoButton = ViewBindings.findChildViewById(rootView, id);
            if (ivNewsPhotoButton == null) {
                break missingId;
            }
            id = R.id.summary_title_background_title;
            View titleBackground = ViewBindings.findChildViewById(rootView, id);
            if (titleBackground == null) {
                break missingId;
            }
            id = R.id.tv_news_section;
            TextView newsSection = ViewBindings.findChildViewById(rootView, id);
            if (newsSection == null) {
                break missingId;
            }
            id = R.id.tv_news_title;
            TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
            // The last lookup is inverted: success returns, and failure leaves the block with id
            // at tv_news_title.
            if (newsTitle != null) {
                return new GalleryRowBinding((ConstraintLayout) rootView, itemContainer, newsImage,
                        titleBackground, newsSection, newsTitle);
            }
        }
        // If iv_news_image is absent, for example, the break there leaves id on it and the message
        // ends in id/iv_news_image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
