/*
 * Inflates the row_results layout and binds the views of one match row: team names and emblems,
 * football and basketball score areas, hour and time texts, red-card texts, penalty scores, a
 * postponed notice and two buttons. The two-argument inflate looks up each required child by ID in
 * a labeled block. It either builds the binding or throws, naming the first ID it could not find.
 * The three-argument overload calls it and then optionally adds the FrameLayout root to the
 * parent; all fields are final and set once by the constructor.
 */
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

public final class RowResultsBinding implements ViewBinding {
  /**
   * Returned by getRoot. inflate casts the inflated layout's top view to FrameLayout, so the XML
   * root must be one.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found under the btnCalendar ID and declared AppCompatTextView, so the XML element must be that
   * type or a subclass, or the assignment in inflate fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView btnCalendar;

  @NonNull
  public final AppCompatTextView btnClassifications;

  /**
   * Found under container_card_red_local and container_card_red_visitor; each container is kept
   * separately from its text field, redCardLocalText or redCardVisitorText.
   */
  @NonNull
  public final RelativeLayout redCardLocalContainer;

  @NonNull
  public final RelativeLayout redCardVisitorContainer;

  /**
   * localEmblem and visitorEmblem come from the iv_local_emblem and iv_visitor_emblem IDs.
   */
  @NonNull
  public final ImageView localEmblem;

  @NonNull
  public final ImageView visitorEmblem;

  /**
   * Bound from layout_hour_tv; hourText, from match_hour, is a separate field.
   */
  @NonNull
  public final FrameLayout hourLayout;

  /**
   * Bound from layout_time_score; the basketball variant below comes from
   * layout_time_score_basketball, and the binding keeps both without choosing between them.
   */
  @NonNull
  public final ConstraintLayout timeScoreLayout;

  @NonNull
  public final ConstraintLayout timeScoreBasketballLayout;

  /**
   * Bound from llBtnContainer, not ll_container; llContainer below is the ll_container view.
   */
  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView basketballInfoText;

  @NonNull
  public final TextView hourText;

  /**
   * matchInfoText comes from match_info, while basketballInfoText above comes from
   * match_basketball_info.
   */
  @NonNull
  public final TextView matchInfoText;

  /**
   * Bound from postponed_element, with its text held in postponedText from postponed_text.
   */
  @NonNull
  public final ConstraintLayout postponedLayout;

  @NonNull
  public final TextView postponedText;

  /**
   * Bound from row_separator and typed as plain View, so any widget under that ID passes the
   * lookup without a cast error.
   */
  @NonNull
  public final View rowSeparator;

  /**
   * Bound from textCardLocalRed; the visitor text below comes from textCardVisitorRed.
   */
  @NonNull
  public final TextView redCardLocalText;

  @NonNull
  public final TextView redCardVisitorText;

  /**
   * Bound from time_basketball_match; matchTimeText comes from time_match and timeZoneHourText
   * from time_zone_hour.
   */
  @NonNull
  public final TextView basketballMatchTimeText;

  @NonNull
  public final TextView matchTimeText;

  @NonNull
  public final TextView timeZoneHourText;

  /**
   * Basketball scores come from tv_basketball_local_score and tv_basketball_visitor_score and are
   * separate from localScoreText and visitorScoreText.
   */
  @NonNull
  public final TextView basketballLocalScoreText;

  @NonNull
  public final TextView basketballVisitorScoreText;

  @NonNull
  public final TextView centerBottomText;

  /**
   * Penalty scores are held apart from the main scores and come from tv_local_penalties and
   * tv_visitor_penalties.
   */
  @NonNull
  public final TextView localPenaltiesText;

  @NonNull
  public final TextView localScoreText;

  /**
   * The team-name fields keep the tv prefix of their IDs, tv_local_team and tv_visitor_team,
   * unlike the other text fields here.
   */
  @NonNull
  public final TextView tvLocalTeam;

  @NonNull
  public final TextView visitorPenaltiesText;

  @NonNull
  public final TextView visitorScoreText;

  @NonNull
  public final TextView tvVisitorTeam;

  /**
   * Arguments are positional and most share a type. Every parameter from basketballInfoText to
   * tvVisitorTeam is a TextView except postponedLayout and rowSeparator, so two swapped texts
   * compile and only show up as wrong text on screen. Parameter order matches the field order and
   * the call in inflate.
   */
  public RowResultsBinding(@NonNull final FrameLayout rootView,
      @NonNull final AppCompatTextView btnCalendar, @NonNull final AppCompatTextView btnClassifications,
      @NonNull final RelativeLayout redCardLocalContainer,
      @NonNull final RelativeLayout redCardVisitorContainer,
      @NonNull final ImageView localEmblem, @NonNull final ImageView visitorEmblem,
      @NonNull final FrameLayout hourLayout,
      @NonNull final ConstraintLayout timeScoreLayout,
      @NonNull final ConstraintLayout timeScoreBasketballLayout,
      @NonNull final LinearLayout buttonContainer, @NonNull final LinearLayout llContainer,
      @NonNull final TextView basketballInfoText, @NonNull final TextView hourText,
      @NonNull final TextView matchInfoText, @NonNull final ConstraintLayout postponedLayout,
      @NonNull final TextView postponedText, @NonNull final View rowSeparator,
      @NonNull final TextView redCardLocalText,
      @NonNull final TextView redCardVisitorText,
      @NonNull final TextView basketballMatchTimeText, @NonNull final TextView matchTimeText,
      @NonNull final TextView timeZoneHourText,
      @NonNull final TextView basketballLocalScoreText,
      @NonNull final TextView basketballVisitorScoreText,
      @NonNull final TextView centerBottomText, @NonNull final TextView localPenaltiesText,
      @NonNull final TextView localScoreText, @NonNull final TextView tvLocalTeam,
      @NonNull final TextView visitorPenaltiesText, @NonNull final TextView visitorScoreText,
      @NonNull final TextView tvVisitorTeam) {
    this.rootView = rootView;
    this.btnCalendar = btnCalendar;
    this.btnClassifications = btnClassifications;
    this.redCardLocalContainer = redCardLocalContainer;
    this.redCardVisitorContainer = redCardVisitorContainer;
    this.localEmblem = localEmblem;
    this.visitorEmblem = visitorEmblem;
    this.hourLayout = hourLayout;
    this.timeScoreLayout = timeScoreLayout;
    this.timeScoreBasketballLayout = timeScoreBasketballLayout;
    this.buttonContainer = buttonContainer;
    this.llContainer = llContainer;
    this.basketballInfoText = basketballInfoText;
    this.hourText = hourText;
    this.matchInfoText = matchInfoText;
    this.postponedLayout = postponedLayout;
    this.postponedText = postponedText;
    this.rowSeparator = rowSeparator;
    this.redCardLocalText = redCardLocalText;
    this.redCardVisitorText = redCardVisitorText;
    this.basketballMatchTimeText = basketballMatchTimeText;
    this.matchTimeText = matchTimeText;
    this.timeZoneHourText = timeZoneHourText;
    this.basketballLocalScoreText = basketballLocalScoreText;
    this.basketballVisitorScoreText = basketballVisitorScoreText;
    this.centerBottomText = centerBottomText;
    this.localPenaltiesText = localPenaltiesText;
    this.localScoreText = localScoreText;
    this.tvLocalTeam = tvLocalTeam;
    this.visitorPenaltiesText = visitorPenaltiesText;
    this.visitorScoreText = visitorScoreText;
    this.tvVisitorTeam = tvVisitorTeam;
  }

  /**
   * Returns the same FrameLayout stored by the constructor; repeated calls give one instance,
   * never a new inflation.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException instead of returning null when the layout lacks any required ID,
   * so callers get either a complete binding or an exception.
   */
  @NonNull
  public static RowResultsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent) {
    // attachToRoot is false, so the returned view is the layout's own root, which the FrameLayout
    // cast at the end relies on. parent only provides layout parameters, and attaching is left to
    // the overload.
    final View rootView = inflater.inflate(R.layout.row_results, parent, false);
    int id;
    // Each lookup sets id before searching and breaks out on null, so id names the first missing
    // view. The lookups go in alphabetical order of the ID names, and that order decides which ID
    // is reported when several are absent.
    missingId: {
      id = R.id.btnCalendar;
      // findChildViewById searches rootView's descendants and returns null when the ID is absent.
      // A view that is present but has an incompatible type fails this assignment with
      // ClassCastException instead of breaking out.
      final AppCompatTextView btnCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnCalendar == null) {
        break missingId;
      }

      id = R.id.btnClassifications;
      final AppCompatTextView btnClassifications = ViewBindings.findChildViewById(rootView, id);
      if (btnClassifications == null) {
        break missingId;
      }

      id = R.id.cl_results_container;
      final ConstraintLayout clResultsContainer = ViewBindings.findChildViewById(rootView, id);
      if (clResultsContainer == null) {
        break missingId;
      }

      id = R.id.container_card_red_local;
      final RelativeLayout redCardLocalContainer = ViewBindings.findChildViewById(rootView, id);
      if (redCardLocalContainer == null) {
        break missingId;
      }

      id = R.id.container_card_red_visitor;
      final RelativeLayout redCardVisitorContainer = ViewBindings.findChildViewById(rootView, id);
      if (redCardVisitorContainer == null) {
        break missingId;
      }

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
      final ImageView localEmblem = ViewBindings.findChildViewById(rootView, id);
      if (localEmblem == null) {
        break missingId;
      }

      id = R.id.iv_visitor_emblem;
      final ImageView visitorEmblem = ViewBindings.findChildViewById(rootView, id);
      if (visitorEmblem == null) {
        break missingId;
      }

      id = R.id.layout_hour_tv;
      final FrameLayout hourLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourLayout == null) {
        break missingId;
      }

      id = R.id.layout_time_score;
      final ConstraintLayout timeScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeScoreLayout == null) {
        break missingId;
      }

      id = R.id.layout_time_score_basketball;
      final ConstraintLayout timeScoreBasketballLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeScoreBasketballLayout == null) {
        break missingId;
      }

      id = R.id.llBtnContainer;
      final LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.ll_container;
      final LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.match_basketball_info;
      final TextView basketballInfoText = ViewBindings.findChildViewById(rootView, id);
      if (basketballInfoText == null) {
        break missingId;
      }

      id = R.id.match_hour;
      final TextView hourText = ViewBindings.findChildViewById(rootView, id);
      if (hourText == null) {
        break missingId;
      }

      id = R.id.match_info;
      final TextView matchInfoText = ViewBindings.findChildViewById(rootView, id);
      if (matchInfoText == null) {
        break missingId;
      }

      id = R.id.postponed_element;
      final ConstraintLayout postponedLayout = ViewBindings.findChildViewById(rootView, id);
      if (postponedLayout == null) {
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
      final TextView redCardLocalText = ViewBindings.findChildViewById(rootView, id);
      if (redCardLocalText == null) {
        break missingId;
      }

      id = R.id.textCardVisitorRed;
      final TextView redCardVisitorText = ViewBindings.findChildViewById(rootView, id);
      if (redCardVisitorText == null) {
        break missingId;
      }

      id = R.id.time_basketball_match;
      final TextView basketballMatchTimeText = ViewBindings.findChildViewById(rootView, id);
      if (basketballMatchTimeText == null) {
        break missingId;
      }

      id = R.id.time_match;
      final TextView matchTimeText = ViewBindings.findChildViewById(rootView, id);
      if (matchTimeText == null) {
        break missingId;
      }

      id = R.id.time_zone_hour;
      final TextView timeZoneHourText = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneHourText == null) {
        break missingId;
      }

      id = R.id.tv_basketball_local_score;
      final TextView basketballLocalScoreText = ViewBindings.findChildViewById(rootView, id);
      if (basketballLocalScoreText == null) {
        break missingId;
      }

      id = R.id.tv_basketball_visitor_score;
      final TextView basketballVisitorScoreText = ViewBindings.findChildViewById(rootView, id);
      if (basketballVisitorScoreText == null) {
        break missingId;
      }

      id = R.id.tv_center_bottom;
      final TextView centerBottomText = ViewBindings.findChildViewById(rootView, id);
      if (centerBottomText == null) {
        break missingId;
      }

      id = R.id.tv_local_penalties;
      final TextView localPenaltiesText = ViewBindings.findChildViewById(rootView, id);
      if (localPenaltiesText == null) {
        break missingId;
      }

      // Example: if tv_local_score and tv_visitor_score are both missing, the block stops here and
      // the message names tv_local_score; tv_visitor_score is only reported once this one is
      // present.
      id = R.id.tv_local_score;
      final TextView localScoreText = ViewBindings.findChildViewById(rootView, id);
      if (localScoreText == null) {
        break missingId;
      }

      id = R.id.tv_local_team;
      final TextView tvLocalTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalTeam == null) {
        break missingId;
      }

      id = R.id.tv_visitor_penalties;
      final TextView visitorPenaltiesText = ViewBindings.findChildViewById(rootView, id);
      if (visitorPenaltiesText == null) {
        break missingId;
      }

      id = R.id.tv_visitor_score;
      final TextView visitorScoreText = ViewBindings.findChildViewById(rootView, id);
      if (visitorScoreText == null) {
        break missingId;
      }

      id = R.id.tv_visitor_team;
      final TextView tvVisitorTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorTeam == null) {
        break missingId;
      }

      // Arguments follow the lookup order above, which is also the constructor's and the fields'
      // order; keep all three aligned when adding a view.
      return new RowResultsBinding((FrameLayout) rootView, btnCalendar, btnClassifications, redCardLocalContainer, redCardVisitorContainer, localEmblem, visitorEmblem, hourLayout, timeScoreLayout, timeScoreBasketballLayout, buttonContainer, llContainer, basketballInfoText, hourText, matchInfoText, postponedLayout, postponedText, rowSeparator, redCardLocalText, redCardVisitorText, basketballMatchTimeText, matchTimeText, timeZoneHourText, basketballLocalScoreText, basketballVisitorScoreText, centerBottomText, localPenaltiesText, localScoreText, tvLocalTeam, visitorPenaltiesText, visitorScoreText, tvVisitorTeam);
    }
    // getResourceName gives the full package:id/entry form, for example ending in
    // id/tv_local_score, so the message identifies the missing layout ID.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RowResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    RowResultsBinding binding = inflate(inflater, parent);
    // Attaching happens after inflate, not during it, so parent must be non-null when
    // attachToParent is true; with false the root is returned detached.
    if (attachToParent) {
      parent.addView(binding.rootView);
    }
    return binding;
  }
}
