/*
 * Inflates the row_live_scoreboard_not_started layout and binds its root plus twenty required
 * children to final fields. inflate is the factory: it inflates without attaching, checks each
 * child in a fixed order below the root, and either builds the binding in one constructor call or
 * throws a NullPointerException naming the first absent id. Most ids come from the imported R
 * class; the two logo ids come from es.braratra.comments.R. The caller attaches getRoot to a
 * container.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.eltavia.prisacom.as.R;

/**
 * Holds no state beyond view references, each assigned once in the constructor and final
 * afterward.
 */
public final class ScoreboardNotStartedRowBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it, and inflate casts it to ConstraintLayout only after
   * every child lookup succeeds.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The three background fields are plain View, so only the base View API is available on them
   * without a further cast.
   */
  @NonNull
  public final View backgroundScoreOnLive;

  @NonNull
  public final View backgroundScoreSpace;

  @NonNull
  public final View backgroundTimePreview;

  /**
   * Typed ImageView, unlike the AppCompatImageView logo fields; if the element at iv_sponsorship
   * is not an ImageView, the assignment in inflate throws ClassCastException instead of taking the
   * missing-id path.
   */
  @NonNull
  public final ImageView ivSponsorship;

  @NonNull
  public final View localTeamEmblemBg;

  @NonNull
  public final TextView onLiveLocalScore;

  @NonNull
  public final View onLiveSeparator;

  @NonNull
  public final TextView onLiveTimer;

  @NonNull
  public final TextView onLiveVisitorPenaltiesScore;

  @NonNull
  public final TextView onLiveVisitorScore;

  @NonNull
  public final TextView onliveLocalPenaltiesScores;

  @NonNull
  public final TextView rowCoverManualMatchPrevHour;

  @NonNull
  public final TextView rowCoverMatchDelayed;

  /**
   * Bound to an id from es.braratra.comments.R rather than the imported R class, as is
   * rowCoverMatchVisitorLogo.
   */
  @NonNull
  public final AppCompatImageView rowCoverMatchLocalLogo;

  @NonNull
  public final TextView rowCoverMatchLocalName;

  @NonNull
  public final TextView rowCoverMatchPrevFeatured;

  @NonNull
  public final TextView rowCoverMatchPrevHour;

  @NonNull
  public final AppCompatImageView rowCoverMatchVisitorLogo;

  @NonNull
  public final TextView rowCoverMatchVisitorName;

  @NonNull
  public final View visitorTeamEmblemBg;

  /**
   * Public and unchecked: it stores the twenty-one arguments as given, and the NonNull annotations
   * are not enforced at runtime, so direct callers must pass real views.
   */
  public ScoreboardNotStartedRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundScoreOnLive, @NonNull View backgroundScoreSpace,
      @NonNull View backgroundTimePreview, @NonNull ImageView ivSponsorship,
      @NonNull View localTeamEmblemBg, @NonNull TextView onLiveLocalScore,
      @NonNull View onLiveSeparator, @NonNull TextView onLiveTimer,
      @NonNull TextView onLiveVisitorPenaltiesScore, @NonNull TextView onLiveVisitorScore,
      @NonNull TextView onliveLocalPenaltiesScores, @NonNull TextView rowCoverManualMatchPrevHour,
      @NonNull TextView rowCoverMatchDelayed, @NonNull AppCompatImageView rowCoverMatchLocalLogo,
      @NonNull TextView rowCoverMatchLocalName, @NonNull TextView rowCoverMatchPrevFeatured,
      @NonNull TextView rowCoverMatchPrevHour, @NonNull AppCompatImageView rowCoverMatchVisitorLogo,
      @NonNull TextView rowCoverMatchVisitorName, @NonNull View visitorTeamEmblemBg) {
    // Fields are assigned in parameter order; inflate passes its lookups in that same order, so
    // two same-typed arguments swapped there would silently swap views.
    this.rootView = rootView;
    this.backgroundScoreOnLive = backgroundScoreOnLive;
    this.backgroundScoreSpace = backgroundScoreSpace;
    this.backgroundTimePreview = backgroundTimePreview;
    this.ivSponsorship = ivSponsorship;
    this.localTeamEmblemBg = localTeamEmblemBg;
    this.onLiveLocalScore = onLiveLocalScore;
    this.onLiveSeparator = onLiveSeparator;
    this.onLiveTimer = onLiveTimer;
    this.onLiveVisitorPenaltiesScore = onLiveVisitorPenaltiesScore;
    this.onLiveVisitorScore = onLiveVisitorScore;
    this.onliveLocalPenaltiesScores = onliveLocalPenaltiesScores;
    this.rowCoverManualMatchPrevHour = rowCoverManualMatchPrevHour;
    this.rowCoverMatchDelayed = rowCoverMatchDelayed;
    this.rowCoverMatchLocalLogo = rowCoverMatchLocalLogo;
    this.rowCoverMatchLocalName = rowCoverMatchLocalName;
    this.rowCoverMatchPrevFeatured = rowCoverMatchPrevFeatured;
    this.rowCoverMatchPrevHour = rowCoverMatchPrevHour;
    this.rowCoverMatchVisitorLogo = rowCoverMatchVisitorLogo;
    this.rowCoverMatchVisitorName = rowCoverMatchVisitorName;
    this.visitorTeamEmblemBg = visitorTeamEmblemBg;
  }

  /**
   * Lets code that only knows the ViewBinding interface reach the row's top view.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes no attach flag: parent only supplies layout params, and the returned row is never added
   * to it.
   */
  @NonNull
  public static ScoreboardNotStartedRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // false makes inflate return the layout's own root; with true it would return parent, and the
    // cast in the return statement would apply to the parent instead.
    View rootView = inflater.inflate(R.layout.row_live_scoreboard_not_started, parent, false);
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from any lookup skips the return and falls to the throw, with id still set to that
    // lookup's id. For example, if the first three lookups succeed and iv_sponsorship is absent,
    // id equals R.id.iv_sponsorship and the message names it.
    missingId: {
      // The lookup order decides which id is reported when several children are absent: only the
      // first absent one in this order appears in the message.
      id = R.id.background_score_on_live;
      View backgroundScoreOnLive = ViewBindings.findChildViewById(rootView, id);
      if (backgroundScoreOnLive == null) {
        break missingId;
      }

      id = R.id.background_score_space;
      View backgroundScoreSpace = ViewBindings.findChildViewById(rootView, id);
      if (backgroundScoreSpace == null) {
        break missingId;
      }

      id = R.id.background_time_preview;
      View backgroundTimePreview = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTimePreview == null) {
        break missingId;
      }

      id = R.id.iv_sponsorship;
      ImageView ivSponsorship = ViewBindings.findChildViewById(rootView, id);
      if (ivSponsorship == null) {
        break missingId;
      }

      id = R.id.local_team_emblem_bg;
      View localTeamEmblemBg = ViewBindings.findChildViewById(rootView, id);
      if (localTeamEmblemBg == null) {
        break missingId;
      }

      id = R.id.on_live_local_score;
      TextView onLiveLocalScore = ViewBindings.findChildViewById(rootView, id);
      if (onLiveLocalScore == null) {
        break missingId;
      }

      id = R.id.on_live_separator;
      View onLiveSeparator = ViewBindings.findChildViewById(rootView, id);
      if (onLiveSeparator == null) {
        break missingId;
      }

      id = R.id.on_live_timer;
      TextView onLiveTimer = ViewBindings.findChildViewById(rootView, id);
      if (onLiveTimer == null) {
        break missingId;
      }

      id = R.id.on_live_visitor_penalties_score;
      TextView onLiveVisitorPenaltiesScore = ViewBindings.findChildViewById(rootView, id);
      if (onLiveVisitorPenaltiesScore == null) {
        break missingId;
      }

      id = R.id.on_live_visitor_score;
      TextView onLiveVisitorScore = ViewBindings.findChildViewById(rootView, id);
      if (onLiveVisitorScore == null) {
        break missingId;
      }

      id = R.id.onlive_local_penalties_scores;
      TextView onliveLocalPenaltiesScores = ViewBindings.findChildViewById(rootView, id);
      if (onliveLocalPenaltiesScores == null) {
        break missingId;
      }

      id = R.id.row_cover_manual_match_prev_hour;
      TextView rowCoverManualMatchPrevHour = ViewBindings.findChildViewById(rootView, id);
      if (rowCoverManualMatchPrevHour == null) {
        break missingId;
      }

      id = R.id.row_cover_match_delayed;
      TextView rowCoverMatchDelayed = ViewBindings.findChildViewById(rootView, id);
      if (rowCoverMatchDelayed == null) {
        break missingId;
      }

      // A different R class supplies this id; the search still covers only this layout's tree and
      // matches by the numeric id.
      id = es.braratra.comments.R.id.row_cover_match_local_logo;
      AppCompatImageView rowCoverMatchLocalLogo = ViewBindings.findChildViewById(rootView, id);
      if (rowCoverMatchLocalLogo == null) {
        break missingId;
      }

      id = R.id.row_cover_match_local_name;
      TextView rowCoverMatchLocalName = ViewBindings.findChildViewById(rootView, id);
      if (rowCoverMatchLocalName == null) {
        break missingId;
      }

      id = R.id.row_cover_match_prev_featured;
      TextView rowCoverMatchPrevFeatured = ViewBindings.findChildViewById(rootView, id);
      if (rowCoverMatchPrevFeatured == null) {
        break missingId;
      }

      id = R.id.row_cover_match_prev_hour;
      TextView rowCoverMatchPrevHour = ViewBindings.findChildViewById(rootView, id);
      if (rowCoverMatchPrevHour == null) {
        break missingId;
      }

      id = es.braratra.comments.R.id.row_cover_match_visitor_logo;
      AppCompatImageView rowCoverMatchVisitorLogo = ViewBindings.findChildViewById(rootView, id);
      if (rowCoverMatchVisitorLogo == null) {
        break missingId;
      }

      id = R.id.row_cover_match_visitor_name;
      TextView rowCoverMatchVisitorName = ViewBindings.findChildViewById(rootView, id);
      if (rowCoverMatchVisitorName == null) {
        break missingId;
      }

      id = R.id.visitor_team_emblem_bg;
      View visitorTeamEmblemBg = ViewBindings.findChildViewById(rootView, id);
      if (visitorTeamEmblemBg == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null; the cast needs the layout's top
      // element to be a ConstraintLayout.
      return new ScoreboardNotStartedRowBinding((ConstraintLayout) rootView, backgroundScoreOnLive,
          backgroundScoreSpace, backgroundTimePreview, ivSponsorship, localTeamEmblemBg,
          onLiveLocalScore, onLiveSeparator, onLiveTimer, onLiveVisitorPenaltiesScore,
          onLiveVisitorScore, onliveLocalPenaltiesScores, rowCoverManualMatchPrevHour,
          rowCoverMatchDelayed, rowCoverMatchLocalLogo, rowCoverMatchLocalName,
          rowCoverMatchPrevFeatured, rowCoverMatchPrevHour, rowCoverMatchVisitorLogo,
          rowCoverMatchVisitorName, visitorTeamEmblemBg);
    }
    // getResourceName gives the full package:type/entry form, so the message identifies the id's
    // package as well as its name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves inflate, so no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
