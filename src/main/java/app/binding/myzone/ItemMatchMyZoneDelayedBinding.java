/*
 * Inflates item_match_my_zone_delayed and collects its root and ten child views, three per team
 * plus four text lines, into one binding for an upcoming-match row. The root is kept as a plain
 * View, so the layout may use any top-level class; only the child lookups impose types.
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
 * An upcoming match of my results: each side, the kick-off clock and zone, the league line and the television.
 */
public final class ItemMatchMyZoneDelayedBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * The local and visitor containers are typed as View, so any view class under those ids is
     * accepted.
     */
    @NonNull
    public final View localContainer;

    @NonNull
    public final ImageView localImage;

    @NonNull
    public final TextView localName;

    @NonNull
    public final View visitorContainer;

    @NonNull
    public final ImageView visitorImage;

    @NonNull
    public final TextView visitorName;

    @NonNull
    public final TextView clock;

    @NonNull
    public final TextView hour;

    @NonNull
    public final TextView league;

    @NonNull
    public final TextView television;

    /**
     * Argument order must match the order of the findViewById calls in inflate; the views are
     * stored as given.
     */
    public ItemMatchMyZoneDelayedBinding(@NonNull View rootView, @NonNull View localContainer, @NonNull ImageView localImage, @NonNull TextView localName, @NonNull View visitorContainer, @NonNull ImageView visitorImage, @NonNull TextView visitorName, @NonNull TextView clock, @NonNull TextView hour, @NonNull TextView league, @NonNull TextView television) {
        this.rootView = rootView;
        this.localContainer = localContainer;
        this.localImage = localImage;
        this.localName = localName;
        this.visitorContainer = visitorContainer;
        this.visitorImage = visitorImage;
        this.visitorName = visitorName;
        this.clock = clock;
        this.hour = hour;
        this.league = league;
        this.television = television;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static ItemMatchMyZoneDelayedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_match_my_zone_delayed, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // Each findViewById result is cast to its parameter's type, so a TextView id holding another
    // view class throws ClassCastException during inflate; the root needs no cast because it stays
    // a View.
    return new ItemMatchMyZoneDelayedBinding(root, root.findViewById(R.id.local_container), root.findViewById(R.id.local_image), root.findViewById(R.id.local_name), root.findViewById(R.id.visitor_container), root.findViewById(R.id.visitor_image), root.findViewById(R.id.visitor_name), root.findViewById(R.id.clock), root.findViewById(R.id.hour), root.findViewById(R.id.league), root.findViewById(R.id.television));
  }
}
