/*
 * Binds an inflated placeholder layout for a two-team score row: a separator plus an image, name
 * and score view for each team, all under a ConstraintLayout root. bind looks each view up by id
 * in a fixed order and either returns a complete binding or throws, naming the first id it could
 * not find.
 */
package app.binding.myzone;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.eltavia.prisacom.as.R;

public final class ScoresSkeletonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed as plain View, so a view of any class carrying the id is accepted.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final View teamImage1;

  @NonNull
  public final View teamImage2;

  @NonNull
  public final View teamName1;

  @NonNull
  public final View teamName2;

  @NonNull
  public final View teamScore1;

  @NonNull
  public final View teamScore2;

  public ScoresSkeletonBinding(@NonNull ConstraintLayout rootView, @NonNull View separator,
      @NonNull View teamImage1, @NonNull View teamImage2, @NonNull View teamName1,
      @NonNull View teamName2, @NonNull View teamScore1, @NonNull View teamScore2) {
    this.root = rootView;
    this.separator = separator;
    this.teamImage1 = teamImage1;
    this.teamImage2 = teamImage2;
    this.teamName1 = teamName1;
    this.teamName2 = teamName2;
    this.teamScore1 = teamScore1;
    this.teamScore2 = teamScore2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ScoresSkeletonBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so when a lookup fails it holds exactly the id that was
    // missing.
    int id;
    // Each null result breaks out of this block; the return inside it runs only when all seven
    // lookups succeed.
    missingId: {
      id = R.id.my_zone_results_scores_skeleton_separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Order decides which id is reported: if the separator and team_image_1 are found but
      // team_image_2 is not, id is the team_image_2 id at the break and the message names that
      // view, even if later views are missing too.
      id = R.id.my_zone_results_scores_skeleton_team_image_1;
      View teamImage1 = ViewBindings.findChildViewById(rootView, id);
      if (teamImage1 == null) {
        break missingId;
      }

      id = R.id.my_zone_results_scores_skeleton_team_image_2;
      View teamImage2 = ViewBindings.findChildViewById(rootView, id);
      if (teamImage2 == null) {
        break missingId;
      }

      id = R.id.my_zone_results_scores_skeleton_team_name_1;
      View teamName1 = ViewBindings.findChildViewById(rootView, id);
      if (teamName1 == null) {
        break missingId;
      }

      id = R.id.my_zone_results_scores_skeleton_team_name_2;
      View teamName2 = ViewBindings.findChildViewById(rootView, id);
      if (teamName2 == null) {
        break missingId;
      }

      id = R.id.my_zone_results_scores_skeleton_team_score_1;
      View teamScore1 = ViewBindings.findChildViewById(rootView, id);
      if (teamScore1 == null) {
        break missingId;
      }

      id = R.id.my_zone_results_scores_skeleton_team_score_2;
      View teamScore2 = ViewBindings.findChildViewById(rootView, id);
      if (teamScore2 == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a ConstraintLayout; the children may be any View.
      return new ScoresSkeletonBinding((ConstraintLayout) rootView, separator, teamImage1,
          teamImage2, teamName1, teamName2, teamScore1, teamScore2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
