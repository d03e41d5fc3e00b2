/*
 * Bundles the views of a CardView card that pairs an AuthorHeader, two images, a divider and three
 * text views with a WebView. The constructor takes every view already resolved and stores it in a
 * public final field; callers then fill the card through those fields and place it via getRoot.
 */
package app.binding4;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.nordetor.les.presentation.customviews.AuthorHeader;

public final class AuthorWebBodyBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final AuthorHeader authorHeader;

    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final AppCompatImageView thumbnailImage;

    /**
     * Typed only as View, so just generic View calls, such as visibility or background, apply
     * without a cast.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView bodyText;

    /**
     * A WebView shows nothing until a caller loads a URL or data into it.
     */
    @NonNull
    public final WebView wvTwitter;

    /**
     * Stores all nine arguments unchanged; two image parameters and three TextViews share types,
     * so their order is not checked.
     */
    public AuthorWebBodyBinding(@NonNull CardView rootView, @NonNull AuthorHeader authorHeader,
            @NonNull AppCompatImageView avatarImage, @NonNull AppCompatImageView thumbnailImage,
            @NonNull View dividerView, @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView bodyText, @NonNull WebView wvTwitter) {
        this.rootView = rootView;
        this.authorHeader = authorHeader;
        this.avatarImage = avatarImage;
        this.thumbnailImage = thumbnailImage;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.wvTwitter = wvTwitter;
    }

    /**
     * Returned as CardView so card methods need no cast.
     */
    @Override
    @NonNull
    public final CardView getRoot() {
        return rootView;
    }

}
