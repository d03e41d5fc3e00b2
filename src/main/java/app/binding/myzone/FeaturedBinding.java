/*
 * Inflates fragment_my_zone_featured and gathers the featured list and two progress bars under a
 * FrameLayout root. Which indicator is shown and when is left to the caller; the binding only
 * keeps the references.
 */
package app.binding.myzone;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import es.eltavia.prisacom.as.R;

/**
 * The featured interests of a type: their list and the two loading indicators.
 */
public final class FeaturedBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RecyclerView rvFeatureds;

  @NonNull
  public final ProgressBar firstLoadIndicator;

  @NonNull
  public final ProgressBar indicator;

  /**
   * Public, so the binding can also be built from views found elsewhere instead of through
   * inflate; the views are stored as given.
   */
  public FeaturedBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvFeatureds, @NonNull ProgressBar firstLoadIndicator, @NonNull ProgressBar indicator) {
    this.root = rootView;
    this.rvFeatureds = rvFeatureds;
    this.firstLoadIndicator = firstLoadIndicator;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FeaturedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_zone_featured, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // Ids are looked up in constructor order; a view of the wrong class under one of them throws
    // ClassCastException during inflate.
    return new FeaturedBinding((FrameLayout) root, root.findViewById(R.id.rv_featureds),
        root.findViewById(R.id.first_load_indicator), root.findViewById(R.id.indicator));
  }
}
