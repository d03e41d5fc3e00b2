/*
 * Inflates the row_live_scoreboard_tennis_not_started layout and holds its root and seven child
 * views in final fields for direct access. inflate builds the tree detached, attaches it only when
 * asked and a parent exists, then fetches the children by id for the constructor. getRoot serves
 * callers that use the ViewBinding interface.
 */
package app.binding3;

import es.eltavia.prisacom.as.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CircleLogoRowBinding implements ViewBinding {
  /**
   * The inflated layout root; the cast in inflate requires the layout's top element to be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout playerLayout;

  @NonNull
  public final TextView rowCoverMatchLocalName;

  @NonNull
  public final TextView rowCoverMatchVisitorName;

  @NonNull
  public final CircleImageView ivLocalPlayer;

  @NonNull
  public final TextView tvLocalScore;

  @NonNull
  public final TextView tvVisitorScore;

  @NonNull
  public final CircleImageView ivVisitorPlayer;

  public CircleLogoRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout playerLayout, @NonNull TextView rowCoverMatchLocalName,
      @NonNull TextView rowCoverMatchVisitorName, @NonNull CircleImageView ivLocalPlayer,
      @NonNull TextView tvLocalScore, @NonNull TextView tvVisitorScore,
      @NonNull CircleImageView ivVisitorPlayer) {
    this.rootView = rootView;
    this.playerLayout = playerLayout;
    this.rowCoverMatchLocalName = rowCoverMatchLocalName;
    this.rowCoverMatchVisitorName = rowCoverMatchVisitorName;
    this.ivLocalPlayer = ivLocalPlayer;
    this.tvLocalScore = tvLocalScore;
    this.tvVisitorScore = tvVisitorScore;
    this.ivVisitorPlayer = ivVisitorPlayer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
  @NonNull
  public static CircleLogoRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, while still
    // using parent to build layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.row_live_scoreboard_tennis_not_started, parent, false);
    // A true flag with a null parent leaves the row unattached rather than failing.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new CircleLogoRowBinding((ConstraintLayout) root, root.findViewById(R.id.player_layout), root.findViewById(R.id.row_cover_match_local_name), root.findViewById(R.id.row_cover_match_visitor_name), root.findViewById(R.id.iv_local_player), root.findViewById(R.id.tv_local_score), root.findViewById(R.id.tv_visitor_score), root.findViewById(R.id.iv_visitor_player));
  }
}
