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
 * The live text's ranking card (R.layout.ranking_les_layout): the author header, the pinned icon,
 * the table, the description and the title, in the order the feed adapter passes them.
 */
public final class RankingItemBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final AuthorHeader header;

    @NonNull
    public final AppCompatImageView ivPinned;

    @NonNull
    public final RecyclerView rvRanking;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView title;

    public RankingItemBinding(@NonNull CardView rootView, @NonNull AuthorHeader header,
            @NonNull AppCompatImageView ivPinned, @NonNull RecyclerView rvRanking,
            @NonNull TextView tvDescription, @NonNull TextView title) {
        this.rootView = rootView;
        this.header = header;
        this.ivPinned = ivPinned;
        this.rvRanking = rvRanking;
        this.tvDescription = tvDescription;
        this.title = title;
    }

    @Override
    @NonNull
    public final CardView getRoot() {
        return rootView;
    }
}
