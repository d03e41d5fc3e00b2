/*
 * Binds a match result card from a MatchItem: emblems through LinkUtils, team names, a postponed
 * notice chosen by status, a motor-result icon, then a layout chosen by view type that shows
 * either match info text or scores with optional penalties and coloured centre blocks. The SVG
 * request builder, EventBus and navigator come from the NetworkComponent at construction, so the
 * graph passed in must be that type and supply a navigator factory. The whole card is clickable
 * only when detailTwentyThree is set, and the local and visitor containers each get their own
 * listener on every bind. View types outside the six handled ordinals throw.
 */
package app.sport.results;

import android.graphics.drawable.PictureDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.actions.ClickHandler;

import com.bumptech.glide.RequestBuilder;
import com.facebook.drawee.view.SimpleDraweeView;

import es.eltavia.prisacom.as.R;

import app.ui.clicks.ItemClickListener;
import app.interop.LinkUtils;
import app.model.items.MatchItem;
import app.matchcard.ItemCallback;
import app.navigation6.NewsTabNavigation;
import network.NetworkComponent;
import network.NetworkGraph;
import app.newsdetail.model.NewsVO;
import org.greenrobot.eventbus.EventBus;
import app.util.AppUtils;
import app.viewholders.ActionClickListener;

public final class ResultEventViewHolder extends RecyclerView.ViewHolder implements ItemCallback<MatchItem> {
    /**
     * Fallback status used when item.status cannot be parsed as an integer.
     */
    public static final int STATUS_NONE = 0;

    public final View itemContainer;
    public final ViewGroup root;
    public final SimpleDraweeView localEmblem;
    public final SimpleDraweeView visitorEmblem;
    public final TextView localTeam;
    public final TextView visitorTeam;
    public final FrameLayout centerTop;
    public final TextView localScore;
    public final TextView localPenalties;
    public final TextView visitorScore;
    public final TextView visitorPenalties;
    public final TextView matchInfo;
    public final TextView centerBottom;
    public final LinearLayout localContainer;
    public final LinearLayout visitorContainer;
    public final ImageView motorResult;

    /**
     * Passed to LinkUtils.loadImageOrSvg for both emblems.
     */
    public final RequestBuilder<PictureDrawable> svgRequest;
    public final EventBus eventBus;
    public final NewsTabNavigation svgLoader;

    public ResultEventViewHolder(View itemView, NetworkGraph networkHolder) {
        super(itemView);
        itemContainer = itemView.findViewById(R.id.ll_container);
        root = itemView.findViewById(es.braratra.comments.R.id.root);
        localEmblem = itemView.findViewById(R.id.iv_local_emblem);
        visitorEmblem = itemView.findViewById(R.id.iv_visitor_emblem);
        localTeam = itemView.findViewById(R.id.tv_local_team);
        visitorTeam = itemView.findViewById(R.id.tv_visitor_team);
        centerTop = itemView.findViewById(R.id.tv_center_top);
        localScore = itemView.findViewById(R.id.tv_local_score);
        localPenalties = itemView.findViewById(R.id.tv_local_penalties);
        visitorScore = itemView.findViewById(R.id.tv_visitor_score);
        visitorPenalties = itemView.findViewById(R.id.tv_visitor_penalties);
        matchInfo = itemView.findViewById(R.id.tv_match_info);
        centerBottom = itemView.findViewById(R.id.tv_center_bottom);
        localContainer = itemView.findViewById(R.id.container_local_left);
        visitorContainer = itemView.findViewById(R.id.container_visitor);
        motorResult = itemView.findViewById(R.id.iv_motor_result);
        // The cast throws ClassCastException unless networkHolder is a NetworkComponent.
        final var component = ((NetworkComponent) networkHolder);
        svgRequest = component.pictureLoader.get();
        this.eventBus = component.tracker;
        final var navigationFactory = component.sessionHelper.getNavigatorFactory();
        AppUtils.requireNonNullReturn(navigationFactory);
        svgLoader = navigationFactory.create(itemView.getContext());
    }


    @Override public final void accept(NewsVO newsVO) {
        final var item = (MatchItem) newsVO;
        final String localEmblemUrl = item.detailSix;
        LinkUtils.loadImageOrSvg(localEmblem, localEmblemUrl, false, svgRequest);
        final String visitorEmblemUrl = item.detailNine;
        LinkUtils.loadImageOrSvg(visitorEmblem, visitorEmblemUrl, false, svgRequest);
        final String text = item.detailSeven;
        localTeam.setText(text);
        final String detailTen = item.detailTen;
        visitorTeam.setText(detailTen);

        // A null or non-numeric status, such as "abc", makes parseInt throw and falls back to
        // STATUS_NONE, so only a numeric 9 leads to the postponed notice.
        Integer status;
        try {
            status = java.lang.Integer.parseInt(item.status);
        } catch (Exception e) {
            status = STATUS_NONE;
        }

        // Status 9 makes matchInfo visible with "Aplazado", but the view-type switch below may
        // still hide matchInfo or replace its text.
        if (status == 9) {
            matchInfo.setVisibility(View.VISIBLE);
            matchInfo.setText("Aplazado");
            motorResult.setVisibility(View.INVISIBLE);
        }

        // motorResult is set here on every bind whatever the status: visible when
        // detailTwentyThree has text, GONE otherwise so it takes no space.
        final String detailTwentyThree = item.detailTwentyThree;
        if (!TextUtils.isEmpty(detailTwentyThree)) {
            motorResult.setVisibility(View.VISIBLE);
        } else {
            motorResult.setVisibility(View.GONE);
        }

        // The whole card is only clickable when the item carries a link
        if (itemContainer != null) {
            final String detailTwentyThree1 = item.detailTwentyThree;
            // With no link the card is disabled and its listener cleared, so a recycled card
            // cannot open the previous item.
            if ((detailTwentyThree1 == null) || detailTwentyThree1.isEmpty()) {
                itemContainer.setEnabled(false);
                itemContainer.setOnClickListener(null);
            } else {
                itemContainer.setOnClickListener(new ClickHandler(7, this, item));
                itemContainer.setEnabled(true);
            }
        }

        // The branch depends on the enum ordinal, so reordering or inserting view-type constants
        // changes which layout a type gets.
        final int ordinal = item.getViewType().ordinal();
        FrameLayout centerTop = this.centerTop;
        switch (ordinal) {
            // Ordinals 75, 78 and 79 show matchInfo. detailEighteen wins whenever it has text;
            // with detailNineteen empty it is used even if it is empty too. With detailEighteen
            // empty, detailNineteen is used only if it equals "Aplazado"; for any other value the
            // matchInfo text is left as it was.
            case 75:
            case 78:
            case 79:
                matchInfo.setVisibility(View.VISIBLE);
                String detailNineteen2 = item.detailNineteen;
                if ((detailNineteen2 == null) || detailNineteen2.isEmpty()) {
                    matchInfo.setText(item.detailEighteen);
                } else {
                    String detailEighteen = item.detailEighteen;
                    if ((detailEighteen == null) || detailEighteen.isEmpty()) {
                        if (item.detailNineteen.equals("Aplazado")) {
                            matchInfo.setText(item.detailNineteen);
                        }
                    } else {
                        matchInfo.setText(item.detailEighteen);
                    }
                }
                // In this branch the bottom centre shows detailSeventeen.
                centerBottom.setText(item.detailSeventeen);
                break;
            // Ordinals 76 and 80 hide matchInfo, show both scores, colour the top centre red and
            // show detailNineteen on a deep red bottom.
            case 76:
            case 80:
                matchInfo.setVisibility(View.GONE);
                localScore.setText(item.detailTwelve);
                visitorScore.setText(item.detailFourteen);
                // Penalties appear only when both detailThirteen and detailFifteen are non-null;
                // an empty string still counts as present and is shown.
                if ((item.detailThirteen == null) || (item.detailFifteen == null)) {
                    localPenalties.setVisibility(View.GONE);
                    visitorPenalties.setVisibility(View.GONE);
                } else {
                    localPenalties.setVisibility(View.VISIBLE);
                    localPenalties.setText(item.detailThirteen);
                    visitorPenalties.setVisibility(View.VISIBLE);
                    visitorPenalties.setText(item.detailFifteen);
                }
                centerTop.setBackgroundColor(
                        ContextCompat.getColor(itemView.getContext(), es.braratra.comments.R.color.red));
                centerBottom.setText(item.detailNineteen);
                centerBottom.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), es.braratra.comments.R.color.deep_red));
                break;
            // Ordinals 77 and 81 use the same score and penalty rule with a greyish brown top, and
            // put the live_status_ended text on an almost black bottom.
            case 77:
            case 81:
                matchInfo.setVisibility(View.GONE);
                localScore.setText(item.detailTwelve);
                visitorScore.setText(item.detailFourteen);
                if (!((item.detailThirteen == null) || (item.detailFifteen == null))) {
                    localPenalties.setVisibility(View.VISIBLE);
                    localPenalties.setText(item.detailThirteen);
                    visitorPenalties.setVisibility(View.VISIBLE);
                    visitorPenalties.setText(item.detailFifteen);
                } else {
                    localPenalties.setVisibility(View.GONE);
                    visitorPenalties.setVisibility(View.GONE);
                }
                centerTop.setBackgroundColor(
                        ContextCompat.getColor(itemView.getContext(), es.braratra.comments.R.color.greyish_brown));
                androidx.concurrent.futures.d.h(itemView, es.braratra.comments.R.string.live_status_ended, centerBottom);
                centerBottom.setBackgroundColor(
                        ContextCompat.getColor(itemView.getContext(), es.braratra.comments.R.color.almost_black));
                break;
            default:
                // The adapter must route only those six view types here, or binding crashes.
                throw new IllegalStateException("!!! ResultEventHolder: Cannot process ViewType " + item.getViewType());
        }

        // Both container listeners are rebuilt on every bind, so each always refers to the item
        // being shown.
        final View.OnClickListener listener = new ItemClickListener(8, this, item);
        localContainer.setOnClickListener(listener);

        final View.OnClickListener visClickListener = new ActionClickListener(6, this, item);
        visitorContainer.setOnClickListener(visClickListener);
    }
}
