package app.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordetor.les.presentation.customviews.AuthorHeader;

/**
 * Holds direct references to the views of one card layout so callers skip repeated lookups. Every
 * field is set once in the constructor and never reassigned.
 */
public final class AuthorCardRecyclerBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final AuthorHeader authorView;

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

    public AuthorCardRecyclerBinding(@NonNull CardView rootView,
            @NonNull AuthorHeader authorView, @NonNull AppCompatImageView ivNews,
            @NonNull RecyclerView rvAuthorContent, @NonNull TextView tvDescription,
            @NonNull TextView tvMinute, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.authorView = authorView;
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
