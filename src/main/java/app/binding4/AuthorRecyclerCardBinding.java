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
 * Combines clNews and both images with rvAuthorContent. The RecyclerView still needs an adapter
 * and a layout manager before it shows items.
 */
public final class AuthorRecyclerCardBinding implements ViewBinding {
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
    public final RecyclerView rvAuthorContent;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvMinute;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only assignments. The two image views and the three TextViews share types and would bind
     * silently into the wrong slots if the order changed.
     */
    public AuthorRecyclerCardBinding(@NonNull CardView rootView,
            @NonNull AuthorHeader authorView, @NonNull ConstraintLayout clNews,
            @NonNull AppCompatImageView ivAuthor, @NonNull AppCompatImageView ivNews,
            @NonNull RecyclerView rvAuthorContent, @NonNull TextView tvDescription,
            @NonNull TextView tvMinute, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.authorView = authorView;
        this.clNews = clNews;
        this.ivAuthor = ivAuthor;
        this.ivNews = ivNews;
        this.rvAuthorContent = rvAuthorContent;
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
