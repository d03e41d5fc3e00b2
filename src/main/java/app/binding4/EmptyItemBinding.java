/*
 * Holds the twelve views of one last-results match row, so an adapter can fill the pill, teams,
 * scores and penalties directly. inflate creates R.layout.last_results_item_les, adds it to parent
 * only when attachToParent is true and parent is non-null, then resolves each child by id in
 * constructor order.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.eltavia.prisacom.as.R;

/**
 * One match of the live text last results card: pill, both teams with emblem, score and penalties (R.layout.last_results_item_les).
 */
public final class EmptyItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIconPill;

  @NonNull
  public final TextView tvResultPill;

  @NonNull
  public final AppCompatImageView ivLocalTeam;

  @NonNull
  public final TextView tvLocalTeamName;

  @NonNull
  public final TextView tvLocalScore;

  /**
   * Fields run local side, then hyphen, then the away side mirrored; the constructor and inflate
   * follow the same order, so a new view must be added in all three places.
   */
  @NonNull
  public final TextView tvLocalPenalties;

  @NonNull
  public final TextView tvHyphen;

  @NonNull
  public final TextView tvAwayPenalties;

  @NonNull
  public final TextView tvAwayScore;

  @NonNull
  public final TextView tvAwayTeamName;

  @NonNull
  public final AppCompatImageView ivAwayTeam;

  /**
   * There are twelve positional parameters of mixed types. Swapping an image argument with a text
   * argument fails to compile, but swapping two TextViews does not.
   */
  public EmptyItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivIconPill, @NonNull TextView tvResultPill, @NonNull AppCompatImageView ivLocalTeam, @NonNull TextView tvLocalTeamName, @NonNull TextView tvLocalScore, @NonNull TextView tvLocalPenalties, @NonNull TextView tvHyphen, @NonNull TextView tvAwayPenalties, @NonNull TextView tvAwayScore, @NonNull TextView tvAwayTeamName, @NonNull AppCompatImageView ivAwayTeam) {
    this.rootView = rootView;
    this.ivIconPill = ivIconPill;
    this.tvResultPill = tvResultPill;
    this.ivLocalTeam = ivLocalTeam;
    this.tvLocalTeamName = tvLocalTeamName;
    this.tvLocalScore = tvLocalScore;
    this.tvLocalPenalties = tvLocalPenalties;
    this.tvHyphen = tvHyphen;
    this.tvAwayPenalties = tvAwayPenalties;
    this.tvAwayScore = tvAwayScore;
    this.tvAwayTeamName = tvAwayTeamName;
    this.ivAwayTeam = ivAwayTeam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false defers attachment to the check below, so the root is added at most once.
    View root = inflater.inflate(R.layout.last_results_item_les, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // Arguments follow the constructor's order one for one; the lookups are unchecked, so the
    // layout must keep every id.
    return new EmptyItemBinding((ConstraintLayout) root, root.findViewById(R.id.ivIconPill), root.findViewById(R.id.tvResultPill), root.findViewById(R.id.ivLocalTeam), root.findViewById(R.id.tvLocalTeamName), root.findViewById(R.id.tvLocalScore), root.findViewById(R.id.tvLocalPenalties), root.findViewById(R.id.tvHyphen), root.findViewById(R.id.tvAwayPenalties), root.findViewById(R.id.tvAwayScore), root.findViewById(R.id.tvAwayTeamName), root.findViewById(R.id.ivAwayTeam));
  }
}
