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

/**
 * Binding for leaders_les_layout. inflate looks up every required view and returns a complete
 * binding or throws.
 */
public final class LeadersLesBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final ConstraintLayout clLeaderContent;

    @NonNull
    public final AppCompatImageView ivLeaderHeaderLocalEmblem;

    @NonNull
    public final ImageView ivLeaderPinned;

    @NonNull
    public final AppCompatImageView ivStatsHeaderAwayEmblem;

    @NonNull
    public final LinearLayoutCompat llLeaderHeaderContainer;

    @NonNull
    public final RecyclerView rvStatsLeader;

    @NonNull
    public final TextView tvLeaderDescription;

    @NonNull
    public final TextView tvLeaderHeaderTitle;

    @NonNull
    public final TextView tvLeaderTitle;

    public LeadersLesBinding(@NonNull CardView rootView,
            @NonNull ConstraintLayout clLeaderContent,
            @NonNull AppCompatImageView ivLeaderHeaderLocalEmblem,
            @NonNull ImageView ivLeaderPinned,
            @NonNull AppCompatImageView ivStatsHeaderAwayEmblem,
            @NonNull LinearLayoutCompat llLeaderHeaderContainer,
            @NonNull RecyclerView rvStatsLeader, @NonNull TextView tvLeaderDescription,
            @NonNull TextView tvLeaderHeaderTitle, @NonNull TextView tvLeaderTitle) {
        this.rootView = rootView;
        this.clLeaderContent = clLeaderContent;
        this.ivLeaderHeaderLocalEmblem = ivLeaderHeaderLocalEmblem;
        this.ivLeaderPinned = ivLeaderPinned;
        this.ivStatsHeaderAwayEmblem = ivStatsHeaderAwayEmblem;
        this.llLeaderHeaderContainer = llLeaderHeaderContainer;
        this.rvStatsLeader = rvStatsLeader;
        this.tvLeaderDescription = tvLeaderDescription;
        this.tvLeaderHeaderTitle = tvLeaderHeaderTitle;
        this.tvLeaderTitle = tvLeaderTitle;
    }

    /**
     * Inflates without attaching, so the parent only supplies layout params. The caller must add
     * getRoot() to a container itself, and a null parent drops the root's layout params from XML.
     */
    @NonNull
    public static LeadersLesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.leaders_les_layout, parent, false);
        int id;
        // Each lookup writes its id into id before testing. Breaking out of this block leaves the
        // id of the first missing view, which the code below names in the exception.
        missingId: {
            // The container is only checked for presence, not kept.
            id = R.id.clLeaderContainer;
            ConstraintLayout clLeaderContainer = ViewBindings.findChildViewById(rootView, id);
            if (clLeaderContainer == null) {
                break missingId;
            }

            // Checks run top to bottom. When several views are absent, only the first one is
            // reported.
            id = R.id.clLeaderContent;
            ConstraintLayout clLeaderContent = ViewBindings.findChildViewById(rootView, id);
            if (clLeaderContent == null) {
                break missingId;
            }

            id = R.id.ivLeaderHeaderLocalEmblem;
            AppCompatImageView ivLeaderHeaderLocalEmblem = ViewBindings.findChildViewById(rootView, id);
            if (ivLeaderHeaderLocalEmblem == null) {
                break missingId;
            }

            id = R.id.ivLeaderPinned;
            ImageView ivLeaderPinned = ViewBindings.findChildViewById(rootView, id);
            if (ivLeaderPinned == null) {
                break missingId;
            }

            id = R.id.ivStatsHeaderAwayEmblem;
            AppCompatImageView ivStatsHeaderAwayEmblem = ViewBindings.findChildViewById(rootView, id);
            if (ivStatsHeaderAwayEmblem == null) {
                break missingId;
            }

            id = R.id.llLeaderHeaderContainer;
            LinearLayoutCompat llLeaderHeaderContainer = ViewBindings.findChildViewById(rootView, id);
            if (llLeaderHeaderContainer == null) {
                break missingId;
            }

            id = R.id.rvStatsLeader;
            RecyclerView rvStatsLeader = ViewBindings.findChildViewById(rootView, id);
            if (rvStatsLeader == null) {
                break missingId;
            }

            id = R.id.tvLeaderDescription;
            TextView tvLeaderDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvLeaderDescription == null) {
                break missingId;
            }

            id = R.id.tvLeaderHeaderTitle;
            TextView tvLeaderHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLeaderHeaderTitle == null) {
                break missingId;
            }

            id = R.id.tvLeaderTitle;
            TextView tvLeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLeaderTitle == null) {
                break missingId;
            }

            // The root is cast to CardView. A layout whose outer element is another type throws
            // ClassCastException here, even after all id checks pass.
            return new LeadersLesBinding((CardView) rootView, clLeaderContent, ivLeaderHeaderLocalEmblem,
                    ivLeaderPinned, ivStatsHeaderAwayEmblem, llLeaderHeaderContainer, rvStatsLeader,
                    tvLeaderDescription, tvLeaderHeaderTitle, tvLeaderTitle);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message. An
        // id unknown to these resources throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as an exception, not a null return, so callers never receive a
        // partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
