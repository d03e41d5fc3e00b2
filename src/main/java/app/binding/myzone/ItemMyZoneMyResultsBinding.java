/*
 * Inflates item_my_zone_my_results once and keeps its root with the image and label found under
 * it, so the header can be rebound without new lookups.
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
 * A my-results section header: the followed interest's image and label.
 */
public final class ItemMyZoneMyResultsBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView label;

    /**
     * Stores the three views unchecked; the root is a plain View, so any top-level class works.
     */
    public ItemMyZoneMyResultsBinding(@NonNull View rootView, @NonNull ImageView image, @NonNull TextView label) {
        this.rootView = rootView;
        this.image = image;
        this.label = label;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static ItemMyZoneMyResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_zone_my_results, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // image and label are searched through the whole tree under the root; a wrong view class under
    // either id throws ClassCastException here.
    return new ItemMyZoneMyResultsBinding(root, root.findViewById(R.id.image), root.findViewById(R.id.label));
  }
}
