/*
 * Keeps typed references to a CardView card made of an AuthorHeader, a ConstraintLayout, an image,
 * a RecyclerView and three text views. A caller passes all eight views to the constructor and
 * afterwards reads the public fields to fill the card. No view is searched for or created here.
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

public final class AuthorRecyclerConstraintBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final AuthorHeader authorView;

    @NonNull
    public final ConstraintLayout clNews;

    @NonNull
    public final AppCompatImageView ivAuthor;

    /**
     * A RecyclerView shows no items until a caller gives it an adapter and a layout manager.
     */
    @NonNull
    public final RecyclerView rvAuthorContent;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvMinute;

    @NonNull
    public final TextView tvTitle;

    /**
     * Assignments copy each reference as passed; tvDescription, tvMinute and tvTitle share a type,
     * so their argument order is not enforced.
     */
    public AuthorRecyclerConstraintBinding(@NonNull CardView rootView,
            @NonNull AuthorHeader authorView, @NonNull ConstraintLayout clNews,
            @NonNull AppCompatImageView ivAuthor, @NonNull RecyclerView rvAuthorContent,
            @NonNull TextView tvDescription, @NonNull TextView tvMinute,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.authorView = authorView;
        this.clNews = clNews;
        this.ivAuthor = ivAuthor;
        this.rvAuthorContent = rvAuthorContent;
        this.tvDescription = tvDescription;
        this.tvMinute = tvMinute;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the same CardView given as rootView.
     */
    @Override
    @NonNull
    public final CardView getRoot() {
        return rootView;
    }

}
