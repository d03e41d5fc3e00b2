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
 * Binds a card whose news content sits in clNews. Unlike the sibling author card bindings, it has
 * no RecyclerView or WebView.
 */
public final class AuthorConstraintCardBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final AuthorHeader authorView;

    @NonNull
    public final ConstraintLayout clNews;

    @NonNull
    public final AppCompatImageView ivAuthor;

    @NonNull
    public final AppCompatImageView ivNews;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvMinute;

    @NonNull
    public final TextView tvTitle;

    public AuthorConstraintCardBinding(@NonNull CardView rootView,
            @NonNull AuthorHeader authorView, @NonNull ConstraintLayout clNews,
            @NonNull AppCompatImageView ivAuthor, @NonNull AppCompatImageView ivNews,
            @NonNull TextView tvDescription, @NonNull TextView tvMinute,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.authorView = authorView;
        this.clNews = clNews;
        this.ivAuthor = ivAuthor;
        this.ivNews = ivNews;
        this.tvDescription = tvDescription;
        this.tvMinute = tvMinute;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
