package app.results.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.eltavia.prisacom.as.R;

/**
 * Binding for row_results, whose root is a FrameLayout. inflate also requires several views that
 * it never stores: the results container, the football and team containers, and the red-card
 * images. Removing any of them from the layout makes inflate throw, even though no field exposes
 * them.
 */
public final class RowResultsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnCalendar;

  /**
   * This field is looked up under R.id.btnClassifications, not under an id that matches its name.
   */
  @NonNull
  public final AppCompatTextView btnClt;

  @NonNull
  public final RelativeLayout containerCardRedLocal;

  @NonNull
  public final RelativeLayout containerCardRedVisitor;

  @NonNull
  public final ImageView ivLocalEmblem;

  @NonNull
  public final ImageView ivVisitorEmblem;

  @NonNull
  public final FrameLayout layoutHourTv;

  @NonNull
  public final ConstraintLayout layoutTimeScore;

  @NonNull
  public final ConstraintLayout layoutTimeScoreBasketball;

  @NonNull
  public final LinearLayout llBtnContainer;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView matchBasketballInfo;

  @NonNull
  public final TextView matchHour;

  @NonNull
  public final TextView matchInfo;

  @NonNull
  public final ConstraintLayout postponedElement;

  @NonNull
  public final TextView postponedText;

  @NonNull
  public final View rowSeparator;

  @NonNull
  public final TextView textCardLocalRed;

  @NonNull
  public final TextView textCardVisitorRed;

  @NonNull
  public final TextView timeBasketballMatch;

  @NonNull
  public final TextView timeMatch;

  @NonNull
  public final TextView timeZoneHour;

  @NonNull
  public final TextView tvBasketballLocalScore;

  @NonNull
  public final TextView tvBasketballVisitorScore;

  @NonNull
  public final TextView tvCenterBottom;

  @NonNull
  public final TextView tvLocalPenalties;

  @NonNull
  public final TextView tvLocalScore;

  @NonNull
  public final TextView tvLocalTeam;

  @NonNull
  public final TextView tvVisitorPenalties;

  @NonNull
  public final TextView tvVisitorScore;

  @NonNull
  public final TextView tvVisitorTeam;

  /**
   * There are 32 positional parameters, and most are TextViews. Swapping two of them compiles
   * silently and binds scores, names or times to the wrong view. The call at the end of inflate
   * must follow exactly this order.
   */
  public RowResultsBinding(@NonNull final FrameLayout rootView,
      @NonNull final AppCompatTextView btnCalendar, @NonNull final AppCompatTextView btnClt,
      @NonNull final RelativeLayout containerCardRedLocal,
      @NonNull final RelativeLayout containerCardRedVisitor,
      @NonNull final ImageView ivLocalEmblem, @NonNull final ImageView ivVisitorEmblem,
      @NonNull final FrameLayout layoutHourTv,
      @NonNull final ConstraintLayout layoutTimeScore,
      @NonNull final ConstraintLayout layoutTimeScoreBasketball,
      @NonNull final LinearLayout llBtnContainer, @NonNull final LinearLayout llContainer,
      @NonNull final TextView matchBasketballInfo, @NonNull final TextView matchHour,
      @NonNull final TextView matchInfo, @NonNull final ConstraintLayout postponedElement,
      @NonNull final TextView postponedText, @NonNull final View rowSeparator,
      @NonNull final TextView textCardLocalRed,
      @NonNull final TextView textCardVisitorRed,
      @NonNull final TextView timeBasketballMatch, @NonNull final TextView timeMatch,
      @NonNull final TextView timeZoneHour,
      @NonNull final TextView tvBasketballLocalScore,
      @NonNull final TextView tvBasketballVisitorScore,
      @NonNull final TextView tvCenterBottom, @NonNull final TextView tvLocalPenalties,
      @NonNull final TextView tvLocalScore, @NonNull final TextView tvLocalTeam,
      @NonNull final TextView tvVisitorPenalties, @NonNull final TextView tvVisitorScore,
      @NonNull final TextView tvVisitorTeam) {
    this.rootView = rootView;
    this.btnCalendar = btnCalendar;
    this.btnClt = btnClt;
    this.containerCardRedLocal = containerCardRedLocal;
    this.containerCardRedVisitor = containerCardRedVisitor;
    this.ivLocalEmblem = ivLocalEmblem;
    this.ivVisitorEmblem = ivVisitorEmblem;
    this.layoutHourTv = layoutHourTv;
    this.layoutTimeScore = layoutTimeScore;
    this.layoutTimeScoreBasketball = layoutTimeScoreBasketball;
    this.llBtnContainer = llBtnContainer;
    this.llContainer = llContainer;
    this.matchBasketballInfo = matchBasketballInfo;
    this.matchHour = matchHour;
    this.matchInfo = matchInfo;
    this.postponedElement = postponedElement;
    this.postponedText = postponedText;
    this.rowSeparator = rowSeparator;
    this.textCardLocalRed = textCardLocalRed;
    this.textCardVisitorRed = textCardVisitorRed;
    this.timeBasketballMatch = timeBasketballMatch;
    this.timeMatch = timeMatch;
    this.timeZoneHour = timeZoneHour;
    this.tvBasketballLocalScore = tvBasketballLocalScore;
    this.tvBasketballVisitorScore = tvBasketballVisitorScore;
    this.tvCenterBottom = tvCenterBottom;
    this.tvLocalPenalties = tvLocalPenalties;
    this.tvLocalScore = tvLocalScore;
    this.tvLocalTeam = tvLocalTeam;
    this.tvVisitorPenalties = tvVisitorPenalties;
    this.tvVisitorScore = tvVisitorScore;
    this.tvVisitorTeam = tvVisitorTeam;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates row_results without attaching it to parent (attachToRoot false). Lookups run in a
   * fixed order. The first id not found throws NullPointerException naming that id, and later ids
   * are not checked. A found view whose class does not match the declared local type fails with
   * ClassCastException at assignment. A root that is not a FrameLayout fails at the final cast.
   */
  @NonNull
  public static RowResultsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent) {
    final View rootView = inflater.inflate(R.layout.row_results, parent, false);
    // id always holds the lookup in progress. Every break leaves it set to the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.btnCalendar;
      final AppCompatTextView btnCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnCalendar == null) {
        break missingId;
      }

      // The id differs from the field name btnClt. Renaming the view in the layout means changing
      // this line, not the field.
      id = R.id.btnClassifications;
      final AppCompatTextView btnClt = ViewBindings.findChildViewById(rootView, id);
      if (btnClt == null) {
        break missingId;
      }

      // This view must be present for inflate to succeed, yet it is neither stored nor passed to
      // the constructor.
      id = R.id.cl_results_container;
      final ConstraintLayout clResultsContainer = ViewBindings.findChildViewById(rootView, id);
      if (clResultsContainer == null) {
        break missingId;
      }

      id = R.id.container_card_red_local;
      final RelativeLayout containerCardRedLocal = ViewBindings.findChildViewById(rootView, id);
      if (containerCardRedLocal == null) {
        break missingId;
      }

      id = R.id.container_card_red_visitor;
      final RelativeLayout containerCardRedVisitor = ViewBindings.findChildViewById(rootView, id);
      if (containerCardRedVisitor == null) {
        break missingId;
      }

      // This one and the two team containers that follow are required in the same way, but none of
      // them is kept.
      id = R.id.container_football_both_teams;
      final LinearLayout containerFootballBothTeams = ViewBindings.findChildViewById(rootView, id);
      if (containerFootballBothTeams == null) {
        break missingId;
      }

      id = R.id.container_local;
      final RelativeLayout containerLocal = ViewBindings.findChildViewById(rootView, id);
      if (containerLocal == null) {
        break missingId;
      }

      id = R.id.container_visitor;
      final RelativeLayout containerVisitor = ViewBindings.findChildViewById(rootView, id);
      if (containerVisitor == null) {
        break missingId;
      }

      // Both red-card images are required by inflate, but only the red-card containers and text
      // views become fields.
      id = R.id.imageCardLocalRed;
      final ImageView imageCardLocalRed = ViewBindings.findChildViewById(rootView, id);
      if (imageCardLocalRed == null) {
        break missingId;
      }

      id = R.id.imageCardVisitorRed;
      final ImageView imageCardVisitorRed = ViewBindings.findChildViewById(rootView, id);
      if (imageCardVisitorRed == null) {
        break missingId;
      }

      id = R.id.iv_local_emblem;
      final ImageView ivLocalEmblem = ViewBindings.findChildViewById(rootView, id);
      if (ivLocalEmblem == null) {
        break missingId;
      }

      id = R.id.iv_visitor_emblem;
      final ImageView ivVisitorEmblem = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitorEmblem == null) {
        break missingId;
      }

      id = R.id.layout_hour_tv;
      final FrameLayout layoutHourTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutHourTv == null) {
        break missingId;
      }

      id = R.id.layout_time_score;
      final ConstraintLayout layoutTimeScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeScore == null) {
        break missingId;
      }

      id = R.id.layout_time_score_basketball;
      final ConstraintLayout layoutTimeScoreBasketball = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeScoreBasketball == null) {
        break missingId;
      }

      id = R.id.llBtnContainer;
      final LinearLayout llBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBtnContainer == null) {
        break missingId;
      }

      id = R.id.ll_container;
      final LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.match_basketball_info;
      final TextView matchBasketballInfo = ViewBindings.findChildViewById(rootView, id);
      if (matchBasketballInfo == null) {
        break missingId;
      }

      id = R.id.match_hour;
      final TextView matchHour = ViewBindings.findChildViewById(rootView, id);
      if (matchHour == null) {
        break missingId;
      }

      id = R.id.match_info;
      final TextView matchInfo = ViewBindings.findChildViewById(rootView, id);
      if (matchInfo == null) {
        break missingId;
      }

      id = R.id.postponed_element;
      final ConstraintLayout postponedElement = ViewBindings.findChildViewById(rootView, id);
      if (postponedElement == null) {
        break missingId;
      }

      id = R.id.postponed_text;
      final TextView postponedText = ViewBindings.findChildViewById(rootView, id);
      if (postponedText == null) {
        break missingId;
      }

      id = R.id.row_separator;
      final View rowSeparator = ViewBindings.findChildViewById(rootView, id);
      if (rowSeparator == null) {
        break missingId;
      }

      id = R.id.textCardLocalRed;
      final TextView textCardLocalRed = ViewBindings.findChildViewById(rootView, id);
      if (textCardLocalRed == null) {
        break missingId;
      }

      id = R.id.textCardVisitorRed;
      final TextView textCardVisitorRed = ViewBindings.findChildViewById(rootView, id);
      if (textCardVisitorRed == null) {
        break missingId;
      }

      id = R.id.time_basketball_match;
      final TextView timeBasketballMatch = ViewBindings.findChildViewById(rootView, id);
      if (timeBasketballMatch == null) {
        break missingId;
      }

      id = R.id.time_match;
      final TextView timeMatch = ViewBindings.findChildViewById(rootView, id);
      if (timeMatch == null) {
        break missingId;
      }

      id = R.id.time_zone_hour;
      final TextView timeZoneHour = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneHour == null) {
        break missingId;
      }

      id = R.id.tv_basketball_local_score;
      final TextView tvBasketballLocalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketballLocalScore == null) {
        break missingId;
      }

      id = R.id.tv_basketball_visitor_score;
      final TextView tvBasketballVisitorScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketballVisitorScore == null) {
        break missingId;
      }

      id = R.id.tv_center_bottom;
      final TextView tvCenterBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterBottom == null) {
        break missingId;
      }

      id = R.id.tv_local_penalties;
      final TextView tvLocalPenalties = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalPenalties == null) {
        break missingId;
      }

      id = R.id.tv_local_score;
      final TextView tvLocalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalScore == null) {
        break missingId;
      }

      id = R.id.tv_local_team;
      final TextView tvLocalTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalTeam == null) {
        break missingId;
      }

      id = R.id.tv_visitor_penalties;
      final TextView tvVisitorPenalties = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorPenalties == null) {
        break missingId;
      }

      id = R.id.tv_visitor_score;
      final TextView tvVisitorScore = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorScore == null) {
        break missingId;
      }

      id = R.id.tv_visitor_team;
      final TextView tvVisitorTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorTeam == null) {
        break missingId;
      }

      // The order matches the constructor, not the lookup order. The required-but-unused views are
      // left out here.
      return new RowResultsBinding((FrameLayout) rootView, btnCalendar, btnClt, containerCardRedLocal, containerCardRedVisitor, ivLocalEmblem, ivVisitorEmblem, layoutHourTv, layoutTimeScore, layoutTimeScoreBasketball, llBtnContainer, llContainer, matchBasketballInfo, matchHour, matchInfo, postponedElement, postponedText, rowSeparator, textCardLocalRed, textCardVisitorRed, timeBasketballMatch, timeMatch, timeZoneHour, tvBasketballLocalScore, tvBasketballVisitorScore, tvCenterBottom, tvLocalPenalties, tvLocalScore, tvLocalTeam, tvVisitorPenalties, tvVisitorScore, tvVisitorTeam);
    }
    // Reached only through a break. getResourceName gives the fully qualified name of the failed
    // id for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
