/*
 * Holds the goal card's views under a CardView root: the author header, icon box and icon, pin
 * marker, and date, description, minute and title texts. Nothing here looks up or checks views.
 * The public constructor stores what it is given, and getRoot returns the card.
 */
package databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nordetor.les.presentation.customviews.AuthorHeader;

/**
 * View binding for goal_les_layout (the live text's goal card); FeedAdapter looks the views up and
 * hands them in.
 */
public final class GoalLesLayoutBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final AuthorHeader authorHeader;

    @NonNull
    public final ConstraintLayout clIcon;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final AppCompatImageView ivPinned;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvMin;

    @NonNull
    public final TextView tvTitle;

    /**
     * Arguments are stored in the order given. Several share the TextView type, so swapping two at
     * a call site still compiles but fills the wrong texts.
     */
    public GoalLesLayoutBinding(@NonNull CardView rootView, @NonNull AuthorHeader authorHeader,
            @NonNull ConstraintLayout clIcon, @NonNull AppCompatImageView ivIcon,
            @NonNull AppCompatImageView ivPinned, @NonNull TextView tvDate,
            @NonNull TextView tvDescription, @NonNull TextView tvMin, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.authorHeader = authorHeader;
        this.clIcon = clIcon;
        this.ivIcon = ivIcon;
        this.ivPinned = ivPinned;
        this.tvDate = tvDate;
        this.tvDescription = tvDescription;
        this.tvMin = tvMin;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        // The root is typed as CardView, so callers can use card methods on it without a cast.
        return rootView;
    }
}
