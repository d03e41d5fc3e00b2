package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Unlike the author cards, the header here is a plain LinearLayoutCompat. emblemImage is typed as
 * ImageView, so only ImageView methods are available on it without a cast.
 */
public final class LeaderCardBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final AppCompatImageView ivLastResultsHeaderEmblem;

    @NonNull
    public final ImageView emblemImage;

    @NonNull
    public final LinearLayoutCompat headerContainer;

    @NonNull
    public final RecyclerView rvLastResults;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvLastResultsHeaderTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters are stored without checks. An AppCompatImageView also fits the emblemImage slot, and
     * the three TextViews can be swapped without a compile error.
     */
    public LeaderCardBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clContent,
            @NonNull AppCompatImageView ivLastResultsHeaderEmblem, @NonNull ImageView emblemImage,
            @NonNull LinearLayoutCompat headerContainer, @NonNull RecyclerView rvLastResults,
            @NonNull TextView tvDescription, @NonNull TextView tvLastResultsHeaderTitle,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.ivLastResultsHeaderEmblem = ivLastResultsHeaderEmblem;
        this.emblemImage = emblemImage;
        this.headerContainer = headerContainer;
        this.rvLastResults = rvLastResults;
        this.tvDescription = tvDescription;
        this.tvLastResultsHeaderTitle = tvLastResultsHeaderTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public final CardView getRoot() {
        return rootView;
    }

}
