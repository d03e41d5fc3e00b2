/*
 * Inflates item_match_my_zone_ended and keeps its root and twelve child views, five per team plus
 * the league and state texts, so an ended-match row can be filled without further lookups. The
 * root stays a plain View and is never cast, while each child is cast to the type the constructor
 * expects.
 */
package app.binding.myzone;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import es.eltavia.prisacom.as.R;
import androidx.viewbinding.ViewBinding;

/**
 * An ended match of my results: each side with its points and penalties, the league line and the state.
 */
public final class ItemMatchMyZoneEndedBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final View localContainer;

    @NonNull
    public final ImageView localImage;

    @NonNull
    public final TextView localName;

    /**
     * Points and penalties get separate text views per side; how they are filled is up to the
     * caller.
     */
    @NonNull
    public final TextView localPoints;

    @NonNull
    public final TextView localPenalties;

    @NonNull
    public final View visitorContainer;

    @NonNull
    public final ImageView visitorImage;

    @NonNull
    public final TextView visitorName;

    @NonNull
    public final TextView visitorPoints;

    @NonNull
    public final TextView visitorPenalties;

    @NonNull
    public final TextView league;

    @NonNull
    public final TextView state;

    /**
     * Thirteen arguments stored in order; the local and visitor groups share the same types, so
     * only their position keeps them from being swapped.
     */
    public ItemMatchMyZoneEndedBinding(@NonNull View rootView, @NonNull View localContainer, @NonNull ImageView localImage, @NonNull TextView localName, @NonNull TextView localPoints, @NonNull TextView localPenalties, @NonNull View visitorContainer, @NonNull ImageView visitorImage, @NonNull TextView visitorName, @NonNull TextView visitorPoints, @NonNull TextView visitorPenalties, @NonNull TextView league, @NonNull TextView state) {
        this.rootView = rootView;
        this.localContainer = localContainer;
        this.localImage = localImage;
        this.localName = localName;
        this.localPoints = localPoints;
        this.localPenalties = localPenalties;
        this.visitorContainer = visitorContainer;
        this.visitorImage = visitorImage;
        this.visitorName = visitorName;
        this.visitorPoints = visitorPoints;
        this.visitorPenalties = visitorPenalties;
        this.league = league;
        this.state = state;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static ItemMatchMyZoneEndedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_match_my_zone_ended, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // The lookups run left to right in constructor order; for example, the fifth argument comes
    // from local_points and the sixth from local_penalties. A view of the wrong class under any id
    // throws ClassCastException here.
    return new ItemMatchMyZoneEndedBinding(root, root.findViewById(R.id.local_container), root.findViewById(R.id.local_image), root.findViewById(R.id.local_name), root.findViewById(R.id.local_points), root.findViewById(R.id.local_penalties), root.findViewById(R.id.visitor_container), root.findViewById(R.id.visitor_image), root.findViewById(R.id.visitor_name), root.findViewById(R.id.visitor_points), root.findViewById(R.id.visitor_penalties), root.findViewById(R.id.league), root.findViewById(R.id.state));
  }
}
