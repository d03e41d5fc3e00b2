/*
 * Holds the ten views of a CardView card: an AuthorHeader, two images, two plain View lines, three
 * text views and a WebView. An instance is built only through the constructor from views the
 * caller already resolved, and callers fill the card through the public final fields.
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

public final class AuthorWebExtendedBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final AuthorHeader authorView;

    @NonNull
    public final AppCompatImageView ivAuthor;

    @NonNull
    public final AppCompatImageView ivNews;

    /**
     * Both separator and viewFeedBackLine are typed as View, so only generic View calls such as
     * setVisibility apply to them without a cast.
     */
    @NonNull
    public final View separator;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvMinute;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewFeedBackLine;

    /**
     * Shows nothing until the caller loads a URL or data into it.
     */
    @NonNull
    public final WebView wvNews;

    /**
     * Stores all ten references as passed; the parameters sharing a type, such as the two images
     * and the two Views, can be swapped without a compile error.
     */
    public AuthorWebExtendedBinding(@NonNull CardView rootView, @NonNull AuthorHeader authorView,
            @NonNull AppCompatImageView ivAuthor, @NonNull AppCompatImageView ivNews,
            @NonNull View separator, @NonNull TextView tvDescription, @NonNull TextView tvMinute,
            @NonNull TextView tvTitle, @NonNull View viewFeedBackLine, @NonNull WebView wvNews) {
        this.rootView = rootView;
        this.authorView = authorView;
        this.ivAuthor = ivAuthor;
        this.ivNews = ivNews;
        this.separator = separator;
        this.tvDescription = tvDescription;
        this.tvMinute = tvMinute;
        this.tvTitle = tvTitle;
        this.viewFeedBackLine = viewFeedBackLine;
        this.wvNews = wvNews;
    }

    /**
     * The CardView is returned as its own type, not as View.
     */
    @Override
    @NonNull
    public final CardView getRoot() {
        return rootView;
    }

}
