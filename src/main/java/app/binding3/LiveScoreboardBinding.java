/*
 * Inflates row_live_scoreboard_finished and binds fifteen of its children beside the root
 * ConstraintLayout: score, name and penalty texts, a separator, both team logos and emblem
 * backgrounds, the sponsorship image and several background views. inflate looks the children up
 * one at a time inside a labeled block. The first one missing breaks out, and the code after the
 * block reports that ID instead of building the binding. A binding is returned only when every
 * lookup succeeds.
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

public final class LiveScoreboardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View scoreBackground;

  @NonNull
  public final View scoreSpace;

  @NonNull
  public final View timePreviewBackground;

  @NonNull
  public final ImageView sponsorshipImage;

  @NonNull
  public final View localEmblemBackground;

  @NonNull
  public final TextView localScoreText;

  @NonNull
  public final View scoreSeparator;

  @NonNull
  public final TextView penaltiesVisitorText;

  @NonNull
  public final TextView visitorScoreText;

  @NonNull
  public final TextView penaltiesLocalText;

  @NonNull
  public final AppCompatImageView localLogoImage;

  @NonNull
  public final TextView localNameText;

  @NonNull
  public final AppCompatImageView visitorLogoImage;

  @NonNull
  public final TextView visitorNameText;

  @NonNull
  public final View visitorEmblemBackground;

  /**
   * Many neighbouring parameters share a type (six plain Views and six TextViews), so a swapped
   * pair still compiles. The argument order in inflate must follow this signature exactly. For
   * example, penaltiesVisitorText comes before visitorScoreText and penaltiesLocalText after it.
   */
  public LiveScoreboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull View scoreBackground, @NonNull View scoreSpace,
      @NonNull View timePreviewBackground, @NonNull ImageView sponsorshipImage,
      @NonNull View localEmblemBackground, @NonNull TextView localScoreText,
      @NonNull View scoreSeparator, @NonNull TextView penaltiesVisitorText,
      @NonNull TextView visitorScoreText, @NonNull TextView penaltiesLocalText,
      @NonNull AppCompatImageView localLogoImage, @NonNull TextView localNameText,
      @NonNull AppCompatImageView visitorLogoImage, @NonNull TextView visitorNameText,
      @NonNull View visitorEmblemBackground) {
    this.rootView = rootView;
    this.scoreBackground = scoreBackground;
    this.scoreSpace = scoreSpace;
    this.timePreviewBackground = timePreviewBackground;
    this.sponsorshipImage = sponsorshipImage;
    this.localEmblemBackground = localEmblemBackground;
    this.localScoreText = localScoreText;
    this.scoreSeparator = scoreSeparator;
    this.penaltiesVisitorText = penaltiesVisitorText;
    this.visitorScoreText = visitorScoreText;
    this.penaltiesLocalText = penaltiesLocalText;
    this.localLogoImage = localLogoImage;
    this.localNameText = localNameText;
    this.visitorLogoImage = visitorLogoImage;
    this.visitorNameText = visitorNameText;
    this.visitorEmblemBackground = visitorEmblemBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attach flag. The row is always inflated with attachToRoot false and never added to
   * parent, so the caller must insert getRoot itself. parent only supplies layout params and may
   * be null.
   */
  @NonNull
  public static LiveScoreboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.row_live_scoreboard_finished, parent, false);
    // id is declared outside the labeled block and reassigned before every lookup, so after a
    // break it still holds the ID that failed. The message code after the block depends on that.
    int id;
    // A break leaves this block at once, skipping the return and all later lookups. For example,
    // if local_team_emblem_bg is absent, the views after it are never searched, and id equals that
    // emblem ID when control reaches the exception.
    missingId: {
      id = R.id.background_score_on_live;
      // findChildViewById returns null rather than throwing when no child has the ID, which is why
      // every lookup is followed by an explicit null test.
      View scoreBackground = ViewBindings.findChildViewById(rootView, id);
      if (scoreBackground == null) {
        break missingId;
      }

      id = R.id.background_score_space;
      View scoreSpace = ViewBindings.findChildViewById(rootView, id);
      if (scoreSpace == null) {
        break missingId;
      }

      id = R.id.background_time_preview;
      View timePreviewBackground = ViewBindings.findChildViewById(rootView, id);
      if (timePreviewBackground == null) {
        break missingId;
      }

      id = R.id.iv_sponsorship;
      ImageView sponsorshipImage = ViewBindings.findChildViewById(rootView, id);
      if (sponsorshipImage == null) {
        break missingId;
      }

      id = R.id.local_team_emblem_bg;
      View localEmblemBackground = ViewBindings.findChildViewById(rootView, id);
      if (localEmblemBackground == null) {
        break missingId;
      }

      id = R.id.on_live_local_score;
      TextView localScoreText = ViewBindings.findChildViewById(rootView, id);
      if (localScoreText == null) {
        break missingId;
      }

      id = R.id.on_live_separator;
      View scoreSeparator = ViewBindings.findChildViewById(rootView, id);
      if (scoreSeparator == null) {
        break missingId;
      }

      id = R.id.on_live_timer;
      TextView onLiveTimer = ViewBindings.findChildViewById(rootView, id);
      if (onLiveTimer == null) {
        break missingId;
      }

      id = R.id.on_live_visitor_penalties_score;
      TextView penaltiesVisitorText = ViewBindings.findChildViewById(rootView, id);
      if (penaltiesVisitorText == null) {
        break missingId;
      }

      id = R.id.on_live_visitor_score;
      TextView visitorScoreText = ViewBindings.findChildViewById(rootView, id);
      if (visitorScoreText == null) {
        break missingId;
      }

      id = R.id.onlive_local_penalties_scores;
      TextView penaltiesLocalText = ViewBindings.findChildViewById(rootView, id);
      if (penaltiesLocalText == null) {
        break missingId;
      }

      // The two logo IDs come from es.braratra.comments.R while the rest use the app's R; both must
      // resolve in the same inflated layout.
      id = es.braratra.comments.R.id.row_cover_match_local_logo;
      AppCompatImageView localLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (localLogoImage == null) {
        break missingId;
      }

      id = R.id.row_cover_match_local_name;
      TextView localNameText = ViewBindings.findChildViewById(rootView, id);
      if (localNameText == null) {
        break missingId;
      }

      id = es.braratra.comments.R.id.row_cover_match_visitor_logo;
      AppCompatImageView visitorLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (visitorLogoImage == null) {
        break missingId;
      }

      id = R.id.row_cover_match_visitor_name;
      TextView visitorNameText = ViewBindings.findChildViewById(rootView, id);
      if (visitorNameText == null) {
        break missingId;
      }

      id = R.id.visitor_team_emblem_bg;
      View visitorEmblemBackground = ViewBindings.findChildViewById(rootView, id);
      if (visitorEmblemBackground == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast requires the layout's top
      // element to be a ConstraintLayout.
      return new LiveScoreboardBinding((ConstraintLayout) rootView, scoreBackground, scoreSpace,
          timePreviewBackground, sponsorshipImage, localEmblemBackground, localScoreText,
          scoreSeparator, penaltiesVisitorText, visitorScoreText, penaltiesLocalText,
          localLogoImage, localNameText, visitorLogoImage, visitorNameText, visitorEmblemBackground
          );
    }
    // getResourceName turns the failing numeric ID back into its full resource name so the message
    // identifies the view. For example, it would end in id/on_live_visitor_score when that lookup
    // broke out.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound
    // scoreboard.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
