/*
 * Collects the views of a CardView card that combines an AuthorHeader, a pinned image, a
 * thumbnail, a divider and three text views with a WebView. The caller passes every view to the
 * constructor and afterwards uses the public fields; nothing is looked up or inflated here.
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

public final class AuthorWebCardBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final AuthorHeader authorHeader;

    @NonNull
    public final AppCompatImageView ivPinned;

    @NonNull
    public final AppCompatImageView thumbnailImage;

    /**
     * Typed as plain View, so only generic View methods are available on it without a cast.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView bodyText;

    /**
     * The WebView stays blank until the caller loads content into it.
     */
    @NonNull
    public final WebView wvTikTok;

    /**
     * Each argument goes straight into its field; ivPinned and thumbnailImage share a type, as do
     * the three TextViews, so a swapped order still compiles.
     */
    public AuthorWebCardBinding(@NonNull CardView rootView, @NonNull AuthorHeader authorHeader,
            @NonNull AppCompatImageView ivPinned, @NonNull AppCompatImageView thumbnailImage,
            @NonNull View dividerView, @NonNull TextView titleText, @NonNull TextView tvDescription,
            @NonNull TextView bodyText, @NonNull WebView wvTikTok) {
        this.rootView = rootView;
        this.authorHeader = authorHeader;
        this.ivPinned = ivPinned;
        this.thumbnailImage = thumbnailImage;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.tvDescription = tvDescription;
        this.bodyText = bodyText;
        this.wvTikTok = wvTikTok;
    }

    /**
     * Returns the stored CardView.
     */
    @Override
    @NonNull
    public final CardView getRoot() {
        return rootView;
    }

}
