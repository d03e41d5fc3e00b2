/*
 * Inflates the row_live_scoreboard_tennis layout and binds its root, two player name views, two
 * circular logo views and a local and visitor view for each of five sets. inflate checks every
 * required child in a fixed order below the root and throws a NullPointerException naming the
 * first absent id; otherwise it builds the binding with the root passed twice, once as rootView
 * and once as layout. The parent only supplies layout params; the caller attaches the row.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import es.eltavia.prisacom.as.R;

/**
 * Every field is final and set once by the constructor; the binding keeps no other state.
 */
public final class TennisScoreboardRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since inflate passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView livePlayerLocalTennis;

  @NonNull
  public final TextView livePlayerVisitorTennis;

  @NonNull
  public final CircleImageView rowCoverMatchLocalLogo;

  @NonNull
  public final CircleImageView rowCoverMatchVisitorLogo;

  /**
   * The ten set fields come in local/visitor pairs for sets 1 to 5, bound to tv_set_N_local and
   * tv_set_N_visitor.
   */
  @NonNull
  public final TextView tvSet1Local;

  @NonNull
  public final TextView tvSet1Visitor;

  @NonNull
  public final TextView tvSet2Local;

  @NonNull
  public final TextView tvSet2Visitor;

  @NonNull
  public final TextView tvSet3Local;

  @NonNull
  public final TextView tvSet3Visitor;

  @NonNull
  public final TextView tvSet4Local;

  @NonNull
  public final TextView tvSet4Visitor;

  @NonNull
  public final TextView tvSet5Local;

  @NonNull
  public final TextView tvSet5Visitor;

  /**
   * Stores its sixteen arguments as given without checks; same-typed TextView arguments in the
   * wrong order would bind the wrong set silently.
   */
  public TennisScoreboardRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull TextView livePlayerLocalTennis,
      @NonNull TextView livePlayerVisitorTennis, @NonNull CircleImageView rowCoverMatchLocalLogo,
      @NonNull CircleImageView rowCoverMatchVisitorLogo, @NonNull TextView tvSet1Local,
      @NonNull TextView tvSet1Visitor, @NonNull TextView tvSet2Local,
      @NonNull TextView tvSet2Visitor, @NonNull TextView tvSet3Local,
      @NonNull TextView tvSet3Visitor, @NonNull TextView tvSet4Local,
      @NonNull TextView tvSet4Visitor, @NonNull TextView tvSet5Local,
      @NonNull TextView tvSet5Visitor) {
    this.rootView = rootView;
    this.layout = layout;
    this.livePlayerLocalTennis = livePlayerLocalTennis;
    this.livePlayerVisitorTennis = livePlayerVisitorTennis;
    this.rowCoverMatchLocalLogo = rowCoverMatchLocalLogo;
    this.rowCoverMatchVisitorLogo = rowCoverMatchVisitorLogo;
    this.tvSet1Local = tvSet1Local;
    this.tvSet1Visitor = tvSet1Visitor;
    this.tvSet2Local = tvSet2Local;
    this.tvSet2Visitor = tvSet2Visitor;
    this.tvSet3Local = tvSet3Local;
    this.tvSet3Visitor = tvSet3Visitor;
    this.tvSet4Local = tvSet4Local;
    this.tvSet4Visitor = tvSet4Visitor;
    this.tvSet5Local = tvSet5Local;
    this.tvSet5Visitor = tvSet5Visitor;
  }

  /**
   * Returns the root for code that works through the ViewBinding interface.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TennisScoreboardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // false keeps the returned view the layout's own root, so both casts below apply to the row
    // and not to parent.
    View rootView = inflater.inflate(R.layout.row_live_scoreboard_tennis, parent, false);
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from any lookup skips the return, leaving id set to the failed lookup's id for the
    // message built after the block.
    missingId: {
      // No lookup is needed here: the root itself is cast, so this step cannot take the missing-id
      // path, though a non-ConstraintLayout root throws ClassCastException.
      final ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.live_player_local_tennis;
      TextView livePlayerLocalTennis = ViewBindings.findChildViewById(rootView, id);
      if (livePlayerLocalTennis == null) {
        break missingId;
      }

      id = R.id.live_player_visitor_tennis;
      TextView livePlayerVisitorTennis = ViewBindings.findChildViewById(rootView, id);
      if (livePlayerVisitorTennis == null) {
        break missingId;
      }

      // These two container ids come from es.braratra.comments.R; if either is absent, inflation
      // stops here and the message names it.
      id = es.braratra.comments.R.id.rl_local_player;
      ConstraintLayout rlLocalPlayer = ViewBindings.findChildViewById(rootView, id);
      if (rlLocalPlayer == null) {
        break missingId;
      }

      id = es.braratra.comments.R.id.rl_visitor_player;
      ConstraintLayout rlVisitorPlayer = ViewBindings.findChildViewById(rootView, id);
      if (rlVisitorPlayer == null) {
        break missingId;
      }

      // CircleImageView is required here; an element of another type at this id throws
      // ClassCastException on assignment rather than a missing-id error.
      id = es.braratra.comments.R.id.row_cover_match_local_logo;
      CircleImageView rowCoverMatchLocalLogo = ViewBindings.findChildViewById(rootView, id);
      if (rowCoverMatchLocalLogo == null) {
        break missingId;
      }

      id = es.braratra.comments.R.id.row_cover_match_visitor_logo;
      CircleImageView rowCoverMatchVisitorLogo = ViewBindings.findChildViewById(rootView, id);
      if (rowCoverMatchVisitorLogo == null) {
        break missingId;
      }

      // Sets are checked in order, local before visitor: if both of set 4's views are absent, the
      // message names tv_set_4_local and tv_set_4_visitor is never searched.
      id = R.id.tv_set_1_local;
      TextView tvSet1Local = ViewBindings.findChildViewById(rootView, id);
      if (tvSet1Local == null) {
        break missingId;
      }

      id = R.id.tv_set_1_visitor;
      TextView tvSet1Visitor = ViewBindings.findChildViewById(rootView, id);
      if (tvSet1Visitor == null) {
        break missingId;
      }

      id = R.id.tv_set_2_local;
      TextView tvSet2Local = ViewBindings.findChildViewById(rootView, id);
      if (tvSet2Local == null) {
        break missingId;
      }

      id = R.id.tv_set_2_visitor;
      TextView tvSet2Visitor = ViewBindings.findChildViewById(rootView, id);
      if (tvSet2Visitor == null) {
        break missingId;
      }

      id = R.id.tv_set_3_local;
      TextView tvSet3Local = ViewBindings.findChildViewById(rootView, id);
      if (tvSet3Local == null) {
        break missingId;
      }

      id = R.id.tv_set_3_visitor;
      TextView tvSet3Visitor = ViewBindings.findChildViewById(rootView, id);
      if (tvSet3Visitor == null) {
        break missingId;
      }

      id = R.id.tv_set_4_local;
      TextView tvSet4Local = ViewBindings.findChildViewById(rootView, id);
      if (tvSet4Local == null) {
        break missingId;
      }

      id = R.id.tv_set_4_visitor;
      TextView tvSet4Visitor = ViewBindings.findChildViewById(rootView, id);
      if (tvSet4Visitor == null) {
        break missingId;
      }

      id = R.id.tv_set_5_local;
      TextView tvSet5Local = ViewBindings.findChildViewById(rootView, id);
      if (tvSet5Local == null) {
        break missingId;
      }

      id = R.id.tv_set_5_visitor;
      TextView tvSet5Visitor = ViewBindings.findChildViewById(rootView, id);
      if (tvSet5Visitor == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the root cast repeats the one stored in
      // layout.
      return new TennisScoreboardRowBinding((ConstraintLayout) rootView, layout,
          livePlayerLocalTennis, livePlayerVisitorTennis, rowCoverMatchLocalLogo,
          rowCoverMatchVisitorLogo, tvSet1Local, tvSet1Visitor, tvSet2Local, tvSet2Visitor,
          tvSet3Local, tvSet3Visitor, tvSet4Local, tvSet4Visitor, tvSet5Local, tvSet5Visitor);
    }
    // getResourceName yields the package:type/entry form, so ids from either R class are reported
    // with their package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
