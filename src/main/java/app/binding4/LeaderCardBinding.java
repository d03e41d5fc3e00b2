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
 * Unlike the author cards, the header here is a plain LinearLayoutCompat. ivNews is typed as
 * ImageView, so only ImageView methods are available on it without a cast.
 */
public final class LeaderCardBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final AppCompatImageView ivAuthor;

    @NonNull
    public final ImageView ivNews;

    @NonNull
    public final LinearLayoutCompat llHeaderContainer;

    @NonNull
    public final RecyclerView rvAuthorContent;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvMinute;

    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters are stored without checks. An AppCompatImageView also fits the ivNews slot, and
     * the three TextViews can be swapped without a compile error.
     */
    public LeaderCardBinding(@NonNull CardView rootView, @NonNull ConstraintLayout cl,
            @NonNull AppCompatImageView ivAuthor, @NonNull ImageView ivNews,
            @NonNull LinearLayoutCompat llHeaderContainer, @NonNull RecyclerView rvAuthorContent,
            @NonNull TextView tvDescription, @NonNull TextView tvMinute,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cl = cl;
        this.ivAuthor = ivAuthor;
        this.ivNews = ivNews;
        this.llHeaderContainer = llHeaderContainer;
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
