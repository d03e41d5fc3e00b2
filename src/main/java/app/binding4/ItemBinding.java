/*
 * Holds the ten views of one leader row: the stat name, then for each side a photo, name, value
 * and progress bar. inflate creates R.layout.leader_item_les, attaches it to parent only when
 * asked and possible, and passes each id's view to the constructor in declaration order.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.eltavia.prisacom.as.R;

/**
 * One leader row of the live text leaders card: the stat, both players with their value and share (R.layout.leader_item_les).
 */
public final class ItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Shared by both sides; the remaining fields form two mirrored groups, local then away, each
   * with an image, name, value and bar.
   */
  @NonNull
  public final TextView tvStatName;

  @NonNull
  public final AppCompatImageView imageLocalPlayer;

  @NonNull
  public final TextView tvLocalPlayerName;

  @NonNull
  public final TextView tvLocalStat;

  /**
   * The caller sets this bar's progress; nothing here sets a max, so its range comes from the
   * layout.
   */
  @NonNull
  public final ProgressBar pbLocalPercent;

  @NonNull
  public final AppCompatImageView imageAwayPlayer;

  @NonNull
  public final TextView tvAwayPlayerName;

  @NonNull
  public final TextView tvAwayStat;

  @NonNull
  public final ProgressBar pbAwayPercent;

  /**
   * Each side passes its name and value TextViews next to each other, and a swapped pair still
   * compiles, so argument order matters.
   */
  public ItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvStatName, @NonNull AppCompatImageView imageLocalPlayer, @NonNull TextView tvLocalPlayerName, @NonNull TextView tvLocalStat, @NonNull ProgressBar pbLocalPercent, @NonNull AppCompatImageView imageAwayPlayer, @NonNull TextView tvAwayPlayerName, @NonNull TextView tvAwayStat, @NonNull ProgressBar pbAwayPercent) {
    this.rootView = rootView;
    this.tvStatName = tvStatName;
    this.imageLocalPlayer = imageLocalPlayer;
    this.tvLocalPlayerName = tvLocalPlayerName;
    this.tvLocalStat = tvLocalStat;
    this.pbLocalPercent = pbLocalPercent;
    this.imageAwayPlayer = imageAwayPlayer;
    this.tvAwayPlayerName = tvAwayPlayerName;
    this.tvAwayStat = tvAwayStat;
    this.pbAwayPercent = pbAwayPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the row's own root rather than parent, which the
    // ConstraintLayout cast below relies on.
    View root = inflater.inflate(R.layout.leader_item_les, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // No id is null-checked, so each one must exist in the layout.
    return new ItemBinding((ConstraintLayout) root, root.findViewById(R.id.tvStatName), root.findViewById(R.id.imageLocalPlayer), root.findViewById(R.id.tvLocalPlayerName), root.findViewById(R.id.tvLocalStat), root.findViewById(R.id.pbLocalPercent), root.findViewById(R.id.imageAwayPlayer), root.findViewById(R.id.tvAwayPlayerName), root.findViewById(R.id.tvAwayStat), root.findViewById(R.id.pbAwayPercent));
  }
}
