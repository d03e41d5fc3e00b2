/*
 * Wraps the views of a card rooted at a CardView, with an AuthorHeader on top and title, subtitle
 * and body text views. An instance comes only from the constructor, which receives every view
 * already resolved; the class never searches the view hierarchy itself. getRoot hands back
 * rootView, which the caller can then add to a parent.
 */
package app.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordetor.les.presentation.customviews.AuthorHeader;

/**
 * Combines headerLayout and both images with statsList. The RecyclerView still needs an adapter
 * and a layout manager before it shows items.
 */
public final class AuthorRecyclerCardBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final AuthorHeader authorHeader;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final AppCompatImageView pinnedImage;

    @NonNull
    public final AppCompatImageView thumbnailImage;

    @NonNull
    public final RecyclerView statsList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView bodyText;

    /**
     * Nine views arrive in field order and are stored unchanged; pinnedImage and thumbnailImage
     * both take AppCompatImageView, and the three TextViews share a type, so their order is not
     * checked by the compiler.
     */
    public AuthorRecyclerCardBinding(@NonNull CardView rootView,
            @NonNull AuthorHeader authorHeader, @NonNull ConstraintLayout headerLayout,
            @NonNull AppCompatImageView pinnedImage, @NonNull AppCompatImageView thumbnailImage,
            @NonNull RecyclerView statsList, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView bodyText) {
        this.rootView = rootView;
        this.authorHeader = authorHeader;
        this.headerLayout = headerLayout;
        this.pinnedImage = pinnedImage;
        this.thumbnailImage = thumbnailImage;
        this.statsList = statsList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
    }

    /**
     * Returns the stored CardView itself, typed as CardView so no cast is needed.
     */
    @Override
    @NonNull
    public final CardView getRoot() {
        return rootView;
    }

}
