/*
 * Inflates the leaders card layout and binds its views into one object whose public fields the
 * caller then reads. inflate looks each required view up under the new root in a fixed order, and
 * the first one that is absent stops the search and raises a NullPointerException naming that id.
 * When all ten lookups succeed, the root is cast to CardView and nine of the views go to the
 * constructor; the container checked first is not kept. getRoot returns that same CardView.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.eltavia.prisacom.as.R;

public final class LeadersLesBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView localEmblemImage;

    /**
     * Typed as ImageView rather than AppCompatImageView, so only ImageView methods are available
     * on it without a cast.
     */
    @NonNull
    public final ImageView pinnedImage;

    @NonNull
    public final AppCompatImageView awayEmblemImage;

    @NonNull
    public final LinearLayoutCompat headerContainer;

    /**
     * The RecyclerView lists nothing until the caller sets an adapter and a layout manager on it.
     */
    @NonNull
    public final RecyclerView statsList;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView headerTitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Stores the ten arguments as given; the two AppCompatImageView and three TextView parameters
     * share types, so their order is not checked by the compiler.
     */
    public LeadersLesBinding(@NonNull CardView rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatImageView localEmblemImage,
            @NonNull ImageView pinnedImage,
            @NonNull AppCompatImageView awayEmblemImage,
            @NonNull LinearLayoutCompat headerContainer,
            @NonNull RecyclerView statsList, @NonNull TextView descriptionText,
            @NonNull TextView headerTitleText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.localEmblemImage = localEmblemImage;
        this.pinnedImage = pinnedImage;
        this.awayEmblemImage = awayEmblemImage;
        this.headerContainer = headerContainer;
        this.statsList = statsList;
        this.descriptionText = descriptionText;
        this.headerTitleText = headerTitleText;
        this.titleText = titleText;
    }

    /**
     * Unlike ConstraintImageBinding.inflate, this method has no attachToParent flag and never adds
     * the root to parent.
     */
    @NonNull
    public static LeadersLesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // attachToRoot is false: a non-null parent only supplies layout params for the root, and a
        // null parent is allowed.
        View rootView = inflater.inflate(R.layout.leaders_les_layout, parent, false);
        // id always holds the id of the lookup in progress, so after a break it names the view
        // that was not found.
        int id;
        // Every failed lookup breaks out of this block to the throw below; the return inside it is
        // reached only when no break fires.
        missingId: {
            // The container is only checked for presence, not kept.
            id = R.id.clLeaderContainer;
            ConstraintLayout clLeaderContainer = ViewBindings.findChildViewById(rootView, id);
            if (clLeaderContainer == null) {
                break missingId;
            }

            // If both clLeaderContent and tvLeaderTitle are absent, the break fires here first, so
            // only clLeaderContent reaches the message.
            id = R.id.clLeaderContent;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.ivLeaderHeaderLocalEmblem;
            AppCompatImageView localEmblemImage = ViewBindings.findChildViewById(rootView, id);
            if (localEmblemImage == null) {
                break missingId;
            }

            // This lookup is typed ImageView to match the pinnedImage field; findChildViewById
            // returns the view cast to the type of the variable it is assigned to.
            id = R.id.ivLeaderPinned;
            ImageView pinnedImage = ViewBindings.findChildViewById(rootView, id);
            if (pinnedImage == null) {
                break missingId;
            }

            id = R.id.ivStatsHeaderAwayEmblem;
            AppCompatImageView awayEmblemImage = ViewBindings.findChildViewById(rootView, id);
            if (awayEmblemImage == null) {
                break missingId;
            }

            id = R.id.llLeaderHeaderContainer;
            LinearLayoutCompat headerContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) {
                break missingId;
            }

            // Searches under rootView for rvStatsLeader; null means no such descendant exists.
            id = R.id.rvStatsLeader;
            RecyclerView statsList = ViewBindings.findChildViewById(rootView, id);
            if (statsList == null) {
                break missingId;
            }

            id = R.id.tvLeaderDescription;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.tvLeaderHeaderTitle;
            TextView headerTitleText = ViewBindings.findChildViewById(rootView, id);
            if (headerTitleText == null) {
                break missingId;
            }

            // Last of the ten lookups; passing it means every required view was found.
            id = R.id.tvLeaderTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast to CardView happens only here, after all lookups, so a missing child fails
            // earlier with NullPointerException, while a root that is not a CardView fails with
            // ClassCastException.
            return new LeadersLesBinding((CardView) rootView, contentLayout, localEmblemImage,
                    pinnedImage, awayEmblemImage, headerContainer, statsList,
                    descriptionText, headerTitleText, titleText);
        }
        // getResourceName turns the numeric id left by the break into its full resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException, with the resource name appended to
        // the fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the CardView built in inflate.
     */
    @Override
    @NonNull
    public final CardView getRoot() {
        return rootView;
    }

}
