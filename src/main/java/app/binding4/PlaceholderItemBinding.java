/*
 * Binds one stats row: the stat name and, for each side, a value text and a progress bar. inflate
 * builds R.layout.stats_item_les, attaches it only when requested and a parent is given, then
 * hands the five views found by id to the constructor, which only stores them.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.eltavia.prisacom.as.R;

/**
 * One stat row of the live text stats card: its name, both values and both shares (R.layout.stats_item_les).
 */
public final class PlaceholderItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvStatName;

  @NonNull
  public final TextView tvLocalStat;

  /**
   * The caller sets the progress; no range is set here, so the range comes from the layout.
   */
  @NonNull
  public final ProgressBar pbLocalPercent;

  @NonNull
  public final TextView tvAwayStat;

  @NonNull
  public final ProgressBar pbAwayPercent;

  /**
   * The order is name, local text and bar, then away text and bar; because texts and bars have
   * different types, the compiler catches a text passed where a bar belongs.
   */
  public PlaceholderItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvStatName, @NonNull TextView tvLocalStat, @NonNull ProgressBar pbLocalPercent, @NonNull TextView tvAwayStat, @NonNull ProgressBar pbAwayPercent) {
    this.rootView = rootView;
    this.tvStatName = tvStatName;
    this.tvLocalStat = tvLocalStat;
    this.pbLocalPercent = pbLocalPercent;
    this.tvAwayStat = tvAwayStat;
    this.pbAwayPercent = pbAwayPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.stats_item_les, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // The root must be a ConstraintLayout, and each id must be present since the lookups are
    // unchecked.
    return new PlaceholderItemBinding((ConstraintLayout) root, root.findViewById(R.id.tvStatName), root.findViewById(R.id.tvLocalStat), root.findViewById(R.id.pbLocalPercent), root.findViewById(R.id.tvAwayStat), root.findViewById(R.id.pbAwayPercent));
  }
}
