/*
 * Gives typed access to the views of a news card rooted at a CardView: an AuthorHeader, two images
 * and three text views. Callers build it from views they have already found and then work only
 * through the public fields. getRoot returns the same CardView that was passed as rootView.
 */
package app.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nordetor.les.presentation.customviews.AuthorHeader;

/**
 * Binds a card whose news content sits in contentLayout. Unlike the sibling author card bindings, it has
 * no RecyclerView or WebView.
 */
public final class AuthorConstraintCardBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final AuthorHeader authorHeader;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final AppCompatImageView thumbnailImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView bodyText;

    /**
     * Assigns every view as passed, without checks; avatarImage and thumbnailImage share a type,
     * as do the three TextViews, so arguments given in the wrong order compile and silently bind
     * the wrong views.
     */
    public AuthorConstraintCardBinding(@NonNull CardView rootView,
            @NonNull AuthorHeader authorHeader, @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatImageView avatarImage, @NonNull AppCompatImageView thumbnailImage,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView bodyText) {
        this.rootView = rootView;
        this.authorHeader = authorHeader;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
    }

    /**
     * The return type is narrowed to CardView, so card-specific calls need no cast.
     */
    @Override
    @NonNull
    public final CardView getRoot() {
        return rootView;
    }

}
