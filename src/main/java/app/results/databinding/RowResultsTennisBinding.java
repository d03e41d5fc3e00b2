/*
 * Holds the fifteen named views of one inflated tennis row: the container, each player's image,
 * name and score layout, the centre layout with its two hour texts and bottom text, three status
 * texts and the separator. inflate builds the row layout and hands its root to bind. bind looks up
 * each child by id in declaration order and constructs the binding only once all fifteen exist. A
 * missing child aborts with a NullPointerException naming that id, and the root has to be a
 * LinearLayout.
 */
package app.results.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.eltavia.prisacom.as.R;

/**
 * Binding for row_results_tennis: a tennis match (players, the games of each set, or its start or state).
 */
public final class RowResultsTennisBinding implements ViewBinding {
  /**
   * The row's top view, reached only through getRoot; it is not one of the fifteen looked-up
   * children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ImageView ivFirstPlayer;

  @NonNull
  public final TextView tvFirstPlayer;

  @NonNull
  public final LinearLayout llFirstScores;

  @NonNull
  public final ImageView ivSecondPlayer;

  @NonNull
  public final TextView tvSecondPlayer;

  @NonNull
  public final LinearLayout llSecondScores;

  @NonNull
  public final LinearLayout layCenter;

  @NonNull
  public final TextView timeZoneHour;

  @NonNull
  public final TextView matchHour;

  @NonNull
  public final TextView tvCenterBottom;

  @NonNull
  public final TextView customTennisPostponed;

  @NonNull
  public final TextView customTennisFinished;

  @NonNull
  public final TextView customTennisSuspend;

  @NonNull
  public final View rowSeparator;

  /**
   * Private, so a binding can only come from bind, which has already checked that every argument
   * is non-null.
   */
  private RowResultsTennisBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer,
      @NonNull ImageView ivFirstPlayer,
      @NonNull TextView tvFirstPlayer,
      @NonNull LinearLayout llFirstScores,
      @NonNull ImageView ivSecondPlayer,
      @NonNull TextView tvSecondPlayer,
      @NonNull LinearLayout llSecondScores,
      @NonNull LinearLayout layCenter,
      @NonNull TextView timeZoneHour,
      @NonNull TextView matchHour,
      @NonNull TextView tvCenterBottom,
      @NonNull TextView customTennisPostponed,
      @NonNull TextView customTennisFinished,
      @NonNull TextView customTennisSuspend,
      @NonNull View rowSeparator) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.ivFirstPlayer = ivFirstPlayer;
    this.tvFirstPlayer = tvFirstPlayer;
    this.llFirstScores = llFirstScores;
    this.ivSecondPlayer = ivSecondPlayer;
    this.tvSecondPlayer = tvSecondPlayer;
    this.llSecondScores = llSecondScores;
    this.layCenter = layCenter;
    this.timeZoneHour = timeZoneHour;
    this.matchHour = matchHour;
    this.tvCenterBottom = tvCenterBottom;
    this.customTennisPostponed = customTennisPostponed;
    this.customTennisFinished = customTennisFinished;
    this.customTennisSuspend = customTennisSuspend;
    this.rowSeparator = rowSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowResultsTennisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so the result is the row rather than the parent, while the
    // parent's layout params still apply.
    View root = inflater.inflate(R.layout.row_results_tennis, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, since parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowResultsTennisBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when the block is left early it names the view that was
    // missing.
    int id;
    // A labelled block: each failed lookup breaks out past the return to the error path below, so
    // no binding is ever built with only some of its views.
    missingId: {
      id = R.id.ll_container;
      // The generic result takes the local variable's type. A view with this id but of another
      // type therefore fails with ClassCastException rather than a break, and the search runs
      // below rootView, so the root's own id never matches.
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.iv_first_player;
      ImageView ivFirstPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstPlayer == null) {
        break missingId;
      }

      id = R.id.tv_first_player;
      TextView tvFirstPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstPlayer == null) {
        break missingId;
      }

      id = R.id.ll_first_scores;
      LinearLayout llFirstScores = ViewBindings.findChildViewById(rootView, id);
      if (llFirstScores == null) {
        break missingId;
      }

      id = R.id.iv_second_player;
      ImageView ivSecondPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondPlayer == null) {
        break missingId;
      }

      id = R.id.tv_second_player;
      TextView tvSecondPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondPlayer == null) {
        break missingId;
      }

      id = R.id.ll_second_scores;
      LinearLayout llSecondScores = ViewBindings.findChildViewById(rootView, id);
      if (llSecondScores == null) {
        break missingId;
      }

      id = R.id.lay_center;
      LinearLayout layCenter = ViewBindings.findChildViewById(rootView, id);
      if (layCenter == null) {
        break missingId;
      }

      id = R.id.time_zone_hour;
      TextView timeZoneHour = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneHour == null) {
        break missingId;
      }

      id = R.id.match_hour;
      TextView matchHour = ViewBindings.findChildViewById(rootView, id);
      if (matchHour == null) {
        break missingId;
      }

      id = R.id.tv_center_bottom;
      TextView tvCenterBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterBottom == null) {
        break missingId;
      }

      // All three status texts must exist in the layout, and each is looked up separately.
      id = R.id.custom_tennis_postponed;
      TextView customTennisPostponed = ViewBindings.findChildViewById(rootView, id);
      if (customTennisPostponed == null) {
        break missingId;
      }

      id = R.id.custom_tennis_finished;
      TextView customTennisFinished = ViewBindings.findChildViewById(rootView, id);
      if (customTennisFinished == null) {
        break missingId;
      }

      id = R.id.custom_tennis_suspend;
      TextView customTennisSuspend = ViewBindings.findChildViewById(rootView, id);
      if (customTennisSuspend == null) {
        break missingId;
      }

      id = R.id.row_separator;
      View rowSeparator = ViewBindings.findChildViewById(rootView, id);
      if (rowSeparator == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root is cast to LinearLayout, so a
      // different top view fails here.
      return new RowResultsTennisBinding((LinearLayout) rootView, llContainer, ivFirstPlayer, tvFirstPlayer, llFirstScores, ivSecondPlayer, tvSecondPlayer, llSecondScores, layCenter, timeZoneHour, matchHour, tvCenterBottom, customTennisPostponed, customTennisFinished, customTennisSuspend, rowSeparator);
    }
    // getResourceName gives the full name. For example, a missing separator yields
    // package:id/row_separator, which the message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a layout lacking a required view fails as soon as it is
    // bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
