/*
 * Binds a TeamHeaderModel into a match header with two team names, two logos, a date and two
 * centre texts. Taps on the names, and on the logos outside the tennis header, run
 * LeftTeamLinkAction or RightTeamLinkAction, which read navigatorFactory and the bound item at tap
 * time. The tennis stats header view type loads both logos through LinkUtils.loadImageOrSvg with
 * the shared Glide picture request and sets the ball icon. Every other type sets the logo URIs
 * straight on the Fresco views. Every view reference is null-checked, so layouts that lack some
 * ids still bind.
 */
package app.live.holders;

import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.facebook.drawee.view.SimpleDraweeView;

import es.eltavia.prisacom.as.R;
import es.braratra.sdosproject.constants.NewsViewTypeEnum;

import app.interop.LinkUtils;
import app.matchcard.ItemCallback;
import app.model3.TeamHeaderModel;
import app.navigation6.MonolithOutNavigator;
import app.navigation6.NewsTabNavigation;
import app.ui.utils.ViewExtensionsKt;
import app.util.AppUtils;
import network.NetworkGraph;
import network.NetworkComponent;

public final class MatchHeaderViewHolder extends RecyclerView.ViewHolder implements ItemCallback<TeamHeaderModel> {
  public final RequestBuilder<PictureDrawable> logoRequest;
  public final TextView leftTeamNameView;
  public final TextView rightTeamNameView;
  public final TextView dateView;
  public final SimpleDraweeView leftLogoView;
  public final SimpleDraweeView rightLogoView;
  public final ImageView ballIconView;

  public final TextView centerTopView;
  public final TextView centerBottomView;

  /**
   * Kept as a factory rather than a navigator because each link action creates a navigator from
   * the item view's context when it is tapped.
   */
  public final NewsTabNavigation.Factory navigatorFactory;

  public MatchHeaderViewHolder(@NonNull final View itemView, @NonNull final NetworkGraph component) {
    super(itemView);
    this.centerTopView = itemView.findViewById(R.id.tv_center_top);
    this.leftTeamNameView = itemView.findViewById(R.id.tv_team_left);
    this.rightTeamNameView = itemView.findViewById(R.id.tv_team_right);
    this.dateView = itemView.findViewById(R.id.tv_date);
    this.leftLogoView = itemView.findViewById(R.id.iv_team_left);
    this.rightLogoView = itemView.findViewById(R.id.iv_team_right);
    this.ballIconView = itemView.findViewById(R.id.iv_ball_icon);
    this.centerBottomView = itemView.findViewById(R.id.tv_center_bottom);

    // component must be a NetworkComponent, or this cast throws ClassCastException. The factory is
    // checked for null before it is stored.
    final NetworkComponent networkComponent = (NetworkComponent) component;
    this.logoRequest = networkComponent.pictureLoader.get();
    final MonolithOutNavigator.Factory navigatorFactory = networkComponent.sessionHelper.getNavigatorFactory();
    AppUtils.requireNonNullReturn(navigatorFactory);
    this.navigatorFactory = navigatorFactory;
  }

  @Override public void accept(@NonNull final TeamHeaderModel item) {
    // Click.
    final LeftTeamLinkAction leftAction = new LeftTeamLinkAction(this, item);
    final RightTeamLinkAction rightAction = new RightTeamLinkAction(this, item);

    // Left Team.
    if (leftTeamNameView != null) {
      leftTeamNameView.setText(item.leftName);
      ViewExtensionsKt.setOnTapListener(leftTeamNameView, leftAction);
    }

    // Right Team.
    if (rightTeamNameView != null) {
      rightTeamNameView.setText(item.rightName);
      ViewExtensionsKt.setOnTapListener(rightTeamNameView, rightAction);
    }

    // Date.
    if (dateView != null) {
      dateView.setText(item.getDate());
    }

    if (centerTopView != null) centerTopView.setText(item.centerTop);
    if (centerBottomView != null) centerBottomView.setText(item.centerBottom);

    if (item.getViewType() == NewsViewTypeEnum.TENNIS_TEAM_STATS_HEADER) {
      if (leftLogoView != null) {
        // The touch listener is cleared before loading, so no handler from an earlier bind of this
        // recycled view stays attached to a tennis logo.
        leftLogoView.setOnTouchListener(null);
        LinkUtils.loadImageOrSvg(leftLogoView, item.leftImageUrl, true, logoRequest);
      }
      if (rightLogoView != null) {
        rightLogoView.setOnTouchListener(null);
        LinkUtils.loadImageOrSvg(rightLogoView, item.rightImageUrl, true, logoRequest);
      }
      if (ballIconView != null) {
        ballIconView.setImageDrawable(
                itemView.getResources().getDrawable(2131231710));
      }

    } else {
      // Left Logo.
      if (leftLogoView != null && item.leftImageUrl != null) {
        leftLogoView.setImageURI(Uri.parse(item.leftImageUrl));
        ViewExtensionsKt.setOnTapListener(leftLogoView, leftAction);
      } else if (leftLogoView != null) {
        leftLogoView.setImageURI((Uri) null);
        leftLogoView.setOnTouchListener(null);
      }

      // Right Logo.
      if (rightLogoView != null && item.rightImageUrl != null) {
        rightLogoView.setImageURI(Uri.parse(item.rightImageUrl));
        ViewExtensionsKt.setOnTapListener(rightLogoView, rightAction);
      } else if (rightLogoView != null) {
        rightLogoView.setImageURI((Uri) null);
        rightLogoView.setOnTouchListener(null);
      }
    }
  }
}
