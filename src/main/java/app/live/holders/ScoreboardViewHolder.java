/*
 * Binds a news item that carries a match scoreboard: the article's section, title and image, the
 * team names and logos, a score or kick-off time block, a match state label and an optional
 * sponsor. accept first stores the match status and sport in fields. The status then picks both
 * the colour scheme and whether bindScores fills the score views or the date is shown instead. One
 * ScoreClickHandler serves the article and score areas. The team logo frames and names open each
 * team's tag through LeftTeamScoreboardAction and RightTeamScoreboardAction, using the navigator
 * built once in the constructor. Images load through Fresco URIs or through
 * LinkUtils.loadImageOrSvg with the shared Glide picture request.
 */
package app.live.holders;

import android.graphics.PointF;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.facebook.drawee.view.SimpleDraweeView;

import es.eltavia.prisacom.as.R;
import es.braratra.sdosproject.data.dto.frontpage.ArgScoreboardDTO;

import java.util.Locale;

import app.interop.DateFormatter;
import app.interop.DrawableUtils;
import app.interop.LinkUtils;
import app.matchcard.ItemCallback;
import app.matchcard.ScoreClickHandler;
import app.navigation6.MonolithOutNavigator;
import app.navigation6.NewsTabNavigation;
import app.newsdetail.model.NewsVO;
import app.ui.utils.ViewExtensionsKt;
import app.util.AppUtils;
import network.NetworkGraph;
import network.NetworkComponent;

public final class ScoreboardViewHolder extends RecyclerView.ViewHolder implements ItemCallback<NewsVO> {
  public final RequestBuilder<PictureDrawable> logoRequest;
  public final TextView sectionView;
  public final TextView titleView;
  public final SimpleDraweeView imageView;
  public final ImageView galleryMarkerView;
  public final ImageView playButtonView;
  public final TextView leftTeamNameView;
  public final TextView rightTeamNameView;
  public final SimpleDraweeView leftTeamLogoView;
  public final SimpleDraweeView rightTeamLogoView;
  public final ViewGroup scoreLayout;
  public final TextView matchDateView;
  public final TextView leftScoreView;
  public final TextView leftPenaltiesView;
  public final TextView rightScoreView;
  public final TextView rightPenaltiesView;
  public final LinearLayout leftTeamLayout;
  public final LinearLayout rightTeamLayout;
  public final RelativeLayout sponsorLayout;
  public final SimpleDraweeView sponsorImageView;
  public final ViewGroup scoreParentContainer;
  public final TextView matchStateView;
  public final FrameLayout leftTeamFrame;
  public final FrameLayout rightTeamFrame;
  /**
   * The component is kept only to be passed into each ScoreClickHandler.
   */
  public final NetworkGraph listener;

  /**
   * Created once from the item view's context and reused by both team actions on every bind.
   */
  public final NewsTabNavigation navigator;
  /**
   * Written by accept before bindScores runs. bindScores reads sportType, so calling it from
   * anywhere else needs these set first.
   */
  public int statusCode;
  public String sportType;

  public ScoreboardViewHolder(@NonNull final View itemView, @NonNull final NetworkGraph component) {
    super(itemView);
    this.sectionView = itemView.findViewById(R.id.tv_news_section);
    this.titleView = itemView.findViewById(R.id.tv_news_title);
    this.imageView = itemView.findViewById(R.id.iv_news_image);
    this.galleryMarkerView = itemView.findViewById(R.id.iv_gallery_marker);
    this.playButtonView = itemView.findViewById(R.id.iv_news_play_button);

    this.leftTeamNameView = itemView.findViewById(R.id.tv_team_left);
    this.rightTeamNameView = itemView.findViewById(R.id.tv_team_right);
    this.leftTeamLogoView = itemView.findViewById(R.id.iv_team_left);
    this.rightTeamLogoView = itemView.findViewById(R.id.iv_team_right);

    this.scoreLayout = itemView.findViewById(R.id.lay_score);
    this.matchDateView = itemView.findViewById(R.id.tv_match_date);
    this.leftScoreView = itemView.findViewById(R.id.tv_left_team_score);
    this.leftPenaltiesView = itemView.findViewById(R.id.tv_left_team_penalties);

    this.rightScoreView = itemView.findViewById(R.id.tv_right_team_score);
    final LinearLayout centerLayout = itemView.findViewById(R.id.lay_center);
    this.leftTeamLayout = itemView.findViewById(R.id.lay_left);
    this.rightTeamLayout = itemView.findViewById(R.id.lay_right);

    this.sponsorImageView = itemView.findViewById(R.id.iv_match_sponsor);
    this.sponsorLayout = itemView.findViewById(R.id.rl_match_sponsor);
    this.rightPenaltiesView = itemView.findViewById(R.id.tv_right_team_penalties);
    this.matchStateView = itemView.findViewById(R.id.tv_match_state);
    this.scoreParentContainer = itemView.findViewById(R.id.ll_score_parent_container);
    this.leftTeamFrame = itemView.findViewById(R.id.scoreboard__frame_team_left);
    this.rightTeamFrame = itemView.findViewById(R.id.scoreboard__frame_team_right);

    final NetworkComponent networkComponent = (NetworkComponent) component;
    this.logoRequest = networkComponent.pictureLoader.get();
    // The factory is checked for null before a navigator is made from it. The cast above throws
    // ClassCastException for any other NetworkGraph.
    final MonolithOutNavigator.Factory navigatorFactory = networkComponent.sessionHelper
        .getNavigatorFactory();
    AppUtils.requireNonNullReturn(navigatorFactory);

    this.listener = component;
    this.navigator = navigatorFactory.create(itemView.getContext());
  }

  @Override public void accept(@NonNull final NewsVO item) {
    // Values.
    final ArgScoreboardDTO local = item.getScoreboard().getMatch().getTeams().getLocal();
    final ArgScoreboardDTO away = item.getScoreboard().getMatch().getTeams().getAway();
    statusCode = item.getScoreboard().getMatch().getStatus();
    sportType = item.getScoreboard().getMatch().getSport();

    // News Section.
    com.cyratra.android.utils.a_2.F(sectionView, item.getPreTitleSection());
    sectionView.setText(item.getPreTitleSection());

    // News Title.
    final String title = item.getTitleFront() != null ? item.getTitleFront() : item.getTitle();
    titleView.setText(title);
    titleView.setBackground(DrawableUtils.getRippleDrawable(itemView.getContext()));

    // News Image
    imageView.setImageURI(Uri.EMPTY);
    if (!TextUtils.isEmpty(item.getImageUrl())) {
      imageView.setImageURI(Uri.parse(item.getImageUrl()));
      // A focus point of x 0.5 and y 0 keeps the horizontal centre and the top edge when the image
      // is cropped.
      final PointF focusPoint = new PointF(0.5f, 0.0f);
      imageView.getHierarchy().setActualImageFocusPoint(focusPoint);
    }

    // Click Listeners.
    final ScoreClickHandler clickHandler = new ScoreClickHandler(item, false, listener, null);
    leftTeamLayout.setOnClickListener(clickHandler);
    rightTeamLayout.setOnClickListener(clickHandler);
    scoreLayout.setOnClickListener(clickHandler);

    if (sponsorImageView != null) {
      sponsorImageView.setOnClickListener(clickHandler);
    }

    if (playButtonView != null) {
      // The play button shows when any of external video, video URL or external id is set; a video
      // URL alone is enough to show it.
      if (item.getExternalVideo() == null
          && item.getVideoUrl() == null
          && item.getIdExternal() == null) {
        playButtonView.setVisibility(View.GONE);
      } else {
        playButtonView.setVisibility(View.VISIBLE);
      }
      playButtonView.setOnClickListener(clickHandler);
      // Inside this branch, the image and play button are always wired to the handler, whatever
      // the detail flag says.
      imageView.setOnClickListener(clickHandler);

      if (item.isDetailAction()) {
        titleView.setOnClickListener(clickHandler);
      }
    }

    if (galleryMarkerView != null) {
      if (item.isAlbumUrl()) {
        galleryMarkerView.setVisibility(View.VISIBLE);
      } else {
        galleryMarkerView.setVisibility(View.GONE);
      }
    }

    // The image gets the handler here only when the layout has no play button, because otherwise
    // the branch above has already set it.
    if (item.isDetailAction()) {
      titleView.setOnClickListener(clickHandler);

      if (playButtonView == null) {
        imageView.setOnClickListener(clickHandler);
      }

    }

    // #Team logos.
    if (leftTeamLogoView != null && rightTeamLogoView != null) {
      // Both logos or neither: if either team lacks an image, both frames are hidden, so one side
      // never shows a lone logo.
      if (TextUtils.isEmpty(local.getImage()) || TextUtils.isEmpty(away.getImage())) {
        leftTeamFrame.setVisibility(View.GONE);
        rightTeamFrame.setVisibility(View.GONE);
      } else {
        LinkUtils.loadImageOrSvg(leftTeamLogoView, local.getImage(), true, logoRequest);
        LinkUtils.loadImageOrSvg(rightTeamLogoView, away.getImage(), true, logoRequest);

        leftTeamFrame.setVisibility(View.VISIBLE);
        rightTeamFrame.setVisibility(View.VISIBLE);
      }
    }

    // Team names.
    leftTeamNameView.setText(local.getName());
    rightTeamNameView.setText(away.getName());

    // A team's frame and name share one action, which opens that team's tag by id.
    final LeftTeamScoreboardAction leftAction = new LeftTeamScoreboardAction(this, local);
    ViewExtensionsKt.setOnTapListener(leftTeamFrame, leftAction);
    ViewExtensionsKt.setOnTapListener(leftTeamNameView, leftAction);

    final RightTeamScoreboardAction rightAction = new RightTeamScoreboardAction(this, away);
    ViewExtensionsKt.setOnTapListener(rightTeamFrame, rightAction);
    ViewExtensionsKt.setOnTapListener(rightTeamNameView, rightAction);

    // Background color, and match state.
    switch (statusCode) {
      case 0:
        scoreLayout.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),
            es.braratra.comments.R.color.orangey_yellow));
        matchStateView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),
            es.braratra.comments.R.color.ocre));
        matchDateView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),
            es.braratra.comments.R.color.orangey_yellow));
        break;
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
        scoreLayout.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),
            es.braratra.comments.R.color.deep_red));
        matchStateView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),
            es.braratra.comments.R.color.scarlet));
        matchDateView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),
            es.braratra.comments.R.color.deep_red));
        break;
      case 7:
      case 8:
      case 9:
      case 10:
        scoreLayout.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),
            es.braratra.comments.R.color.greyish_brown));
        matchStateView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),
            es.braratra.comments.R.color.almost_black));
        matchDateView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),
            es.braratra.comments.R.color.greyish_brown));
        break;
      default:
        break;
    }

    // Score.
    switch (statusCode) {
      // Code 0 hides both scores and shows the match time instead. An empty status text is written
      // as an empty string, so old text is cleared.
      case 0:
        leftScoreView.setVisibility(View.GONE);
        rightScoreView.setVisibility(View.GONE);
        matchDateView.setVisibility(View.VISIBLE);
        matchDateView.setText(
            DateFormatter.formatHourMinute(item.getScoreboard().getMatch().getDate().toString()));

        if (TextUtils.isEmpty(item.getScoreboard().getMatch().getStatusText())) {
          matchStateView.setText("");
        } else {
          matchStateView.setText(item.getScoreboard().getMatch().getStatusText());
        }
        break;
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6: {
        bindScores(local, away);
        // Codes 1 to 6 show the live status text, which must be non-null for these codes. Codes 7
        // to 10 show the ended string resource.
        matchStateView.setText(item.getScoreboard().getMatch().getLiveStatus().getText());
        break;
      }
      case 7:
      case 8:
      case 9:
      case 10: {
        this.bindScores(local, away);
        matchStateView.setText(itemView.getResources().getString(es.braratra.comments.R.string.live_status_ended));
        break;
      }
      default:
        break;
    }

    // #Sponsor.
    if (item.getScoreboard().getSponsor() != null) {
      if (sponsorImageView != null && sponsorLayout != null) {
        sponsorLayout.setVisibility(View.VISIBLE);
        LinkUtils.loadImageOrSvg(sponsorImageView,
            item.getScoreboard().getSponsor().getImage(),
            true,
            logoRequest);
      }
    } else if (sponsorLayout != null) {
      sponsorLayout.setVisibility(View.GONE);
    }
  }

  //region Class methods.
  public void bindScores(final ArgScoreboardDTO local, final ArgScoreboardDTO away) {
    // Shows the score views and hides the date. sportType must be non-null, as set by accept.
    scoreLayout.setVisibility(View.VISIBLE);
    matchDateView.setVisibility(View.GONE);
    leftScoreView.setVisibility(View.VISIBLE);
    rightScoreView.setVisibility(View.VISIBLE);

    // Football shows goals, and shows penalties on both sides only when both sides have a penalty
    // value and at least one is non-zero. For example, 0 and 0 hides them, 4 and 3 shows both, and
    // 3 and null hides them.
    if (sportType.equals("ftb")) {
      if (local.getScore() != null && away.getScore() != null) {
        final Integer localPenalties = local.getScore().getPenalties();
        final Integer awayPenalties = away.getScore().getPenalties();
        boolean show =
            (localPenalties != null && awayPenalties != null) && (localPenalties != 0
                || awayPenalties != 0);

        // A null goals value keeps whatever text the view already had. %d with the default locale
        // renders digits in the device's numbering system.
        if (local.getScore().getGoals() != null) {
          leftScoreView.setText(String.format(Locale.getDefault(), "%d", local.getScore().getGoals()));
        }

        if (show) {
          leftPenaltiesView.setVisibility(View.VISIBLE);
          leftPenaltiesView.setText(
              String.format(Locale.getDefault(), "%d", local.getScore().getPenalties()));
        } else {
          leftPenaltiesView.setVisibility(View.GONE);
        }

        // The away side follows the same rule. Its penalties use the same show flag, so both
        // sides' penalties appear or hide together.
        if (away.getScore().getGoals() != null) {
          rightScoreView.setText(String.format(Locale.getDefault(), "%d", away.getScore().getGoals()));
        }

        if (show) {
          rightPenaltiesView.setVisibility(View.VISIBLE);
          rightPenaltiesView.setText(
              String.format(Locale.getDefault(), "%d", away.getScore().getPenalties()));
        } else {
          rightPenaltiesView.setVisibility(View.GONE);
        }
      }
    } else {
      // Other sports show points and leave the penalty views as they were.
      if (local.getScore() != null && local.getScore().getPoints() != null) {
        leftScoreView.setText(String.format(Locale.getDefault(), "%d", local.getScore().getPoints()));
      }

      if (away.getScore() != null && away.getScore().getPoints() != null) {
        rightScoreView.setText(String.format(Locale.getDefault(), "%d", away.getScore().getPoints()));
      }
    }
  }
  //endregion
}
