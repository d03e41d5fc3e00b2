package app.binding4;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.nordetor.les.presentation.customviews.AuthorHeader;

/**
 * Same field set and parameter order as the web card binding, but a separate type. A holder typed
 * for one cannot take the other.
 */
public final class AuthorWebBodyBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final AuthorHeader authorView;

    @NonNull
    public final AppCompatImageView ivAuthor;

    @NonNull
    public final AppCompatImageView ivNews;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvMinute;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final WebView wvNews;

    public AuthorWebBodyBinding(@NonNull CardView rootView, @NonNull AuthorHeader authorView,
            @NonNull AppCompatImageView ivAuthor, @NonNull AppCompatImageView ivNews,
            @NonNull View separator, @NonNull TextView tvDescription, @NonNull TextView tvMinute,
            @NonNull TextView tvTitle, @NonNull WebView wvNews) {
        this.rootView = rootView;
        this.authorView = authorView;
        this.ivAuthor = ivAuthor;
        this.ivNews = ivNews;
        this.separator = separator;
        this.tvDescription = tvDescription;
        this.tvMinute = tvMinute;
        this.tvTitle = tvTitle;
        this.wvNews = wvNews;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
