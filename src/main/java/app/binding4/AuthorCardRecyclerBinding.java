/*
 * Holds direct references to the views of a card rooted at a CardView: an AuthorHeader, a pinned
 * image, a RecyclerView and three text views. A caller resolves every view first, passes them all
 * to the constructor, then fills the card through the public final fields. No lookup happens here,
 * so each field is exactly the object that was passed in.
 */
package app.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordetor.les.presentation.customviews.AuthorHeader;

public final class AuthorCardRecyclerBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final AuthorHeader authorHeader;

    @NonNull
    public final AppCompatImageView ivPinned;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tertiaryText;

    /**
     * Stores each argument as given, with no null or type checks; the three TextView parameters
     * share a type, so swapped arguments still compile and bind the wrong views.
     */
    public AuthorCardRecyclerBinding(@NonNull CardView rootView,
            @NonNull AuthorHeader authorHeader, @NonNull AppCompatImageView ivPinned,
            @NonNull RecyclerView recyclerView, @NonNull TextView primaryText,
            @NonNull TextView tvDescription, @NonNull TextView tertiaryText) {
        this.rootView = rootView;
        this.authorHeader = authorHeader;
        this.ivPinned = ivPinned;
        this.recyclerView = recyclerView;
        this.primaryText = primaryText;
        this.tvDescription = tvDescription;
        this.tertiaryText = tertiaryText;
    }

    /**
     * Returns CardView rather than View, so callers get CardView methods without a cast.
     */
    @Override
    @NonNull
    public final CardView getRoot() {
        return rootView;
    }

}
