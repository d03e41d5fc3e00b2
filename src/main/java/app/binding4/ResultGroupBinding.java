/*
 * Binds a results group's title and its nested list: inflate builds
 * R.layout.results_list_football_groups_les_layout, attaches it on request, and finds both
 * children by id.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import es.eltavia.prisacom.as.R;

/**
 * One group of the live text results-list card: its title over its results (R.layout.results_list_football_groups_les_layout).
 */
public final class ResultGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Nothing here sets an adapter on this nested list, so the caller must supply one before it
   * shows results.
   */
  @NonNull
  public final RecyclerView rvScoreResults;

  public ResultGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull RecyclerView rvScoreResults) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.rvScoreResults = rvScoreResults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.results_list_football_groups_les_layout, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // The root must be a LinearLayout for the cast, and both ids must exist because the lookups
    // are unchecked.
    return new ResultGroupBinding((LinearLayout) root, root.findViewById(R.id.tvTitle), root.findViewById(R.id.rvScoreResults));
  }
}
