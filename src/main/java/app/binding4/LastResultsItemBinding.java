/*
 * Keeps the seven text views of one results-list match row: the local name, score and penalties, a
 * hyphen, then the away penalties, score and name. inflate builds
 * R.layout.results_list_football_item_les_layout, attaches it when attachToParent is true and
 * parent is non-null, and resolves each view by id.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.eltavia.prisacom.as.R;

/**
 * One match of a results-list group: both teams with score and penalties (R.layout.results_list_football_item_les_layout).
 */
public final class LastResultsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLocalTeamName;

  @NonNull
  public final TextView tvLocalScore;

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

  /**
   * Every parameter is a TextView, so the compiler cannot catch a swapped pair; callers must
   * follow the field order.
   */
  public LastResultsItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvLocalTeamName, @NonNull TextView tvLocalScore, @NonNull TextView tvLocalPenalties, @NonNull TextView tvHyphen, @NonNull TextView tvAwayPenalties, @NonNull TextView tvAwayScore, @NonNull TextView tvAwayTeamName) {
    this.rootView = rootView;
    this.tvLocalTeamName = tvLocalTeamName;
    this.tvLocalScore = tvLocalScore;
    this.tvLocalPenalties = tvLocalPenalties;
    this.tvHyphen = tvHyphen;
    this.tvAwayPenalties = tvAwayPenalties;
    this.tvAwayScore = tvAwayScore;
    this.tvAwayTeamName = tvAwayTeamName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LastResultsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the row root itself; with true it would return
    // parent instead, and the cast below depends on getting the row.
    View root = inflater.inflate(R.layout.results_list_football_item_les_layout, parent, false);
    // A null parent with attachToParent true adds nothing, and the binding is still returned.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // The lookups are not null-checked, so the layout must keep all seven ids.
    return new LastResultsItemBinding((ConstraintLayout) root, root.findViewById(R.id.tvLocalTeamName), root.findViewById(R.id.tvLocalScore), root.findViewById(R.id.tvLocalPenalties), root.findViewById(R.id.tvHyphen), root.findViewById(R.id.tvAwayPenalties), root.findViewById(R.id.tvAwayScore), root.findViewById(R.id.tvAwayTeamName));
  }
}
