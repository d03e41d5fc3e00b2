/*
 * Binds a TeamsItem into a matchup row with each team's emblem and name, and wires taps to team
 * navigation. The constructor gets a navigator from the out-navigator factory in the dependency
 * graph, which is cast to NetworkComponent, and keeps it in the imageLoader field. accept loads
 * each emblem through Glide and sets the names. It then attaches one action per side to both that
 * side's emblem and name, so tapping either opens that team.
 */
package app.live.holders;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import es.eltavia.prisacom.as.R;
import network.Dependencies;
import network.NetworkComponent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.util.AppUtils;
import navigation.MonolithOutNavigator;
import app.navigation6.NewsTabNavigation;
import app.matchcard.ItemCallback;
import app.newsdetail.model.NewsVO;
import livemodel.TeamsItem;
import app.ui.utils.ViewExtensionsKt;

public final class TeamsViewHolder extends RecyclerView.ViewHolder implements ItemCallback<TeamsItem> {
    public final ImageView localEmblem;
    public final TextView localTeam;
    public final ImageView visitorEmblem;
    public final TextView visitorTeam;
    public final NewsTabNavigation imageLoader;

    public TeamsViewHolder(View itemView, Dependencies dependencies) {
        super(itemView);

        localEmblem = itemView.findViewById(R.id.iv_local_emblem);
        localTeam = itemView.findViewById(R.id.tv_local_team);
        visitorEmblem = itemView.findViewById(R.id.iv_visitor_emblem);
        visitorTeam = itemView.findViewById(R.id.tv_visitor_team);
        MonolithOutNavigator.MonolithOutNavigatorFactoryImpl factory = ((NetworkComponent) dependencies).sessionHelper.outNavigatorFactory();
        AppUtils.requireNonNullReturn(factory);
        // The navigator is created with the row's context and kept for the holder's lifetime; the
        // click actions reach it through the holder.
        this.imageLoader = factory.create(itemView.getContext());
    }

    @Override
    public void accept(NewsVO newsVO) {
        TeamsItem item = (TeamsItem) newsVO;

        // Glide.with(itemView) ties the request to the view's lifecycle, and loading into a reused
        // ImageView replaces any earlier request for it.
        RequestBuilder<Drawable> localEmblemRequest = Glide.with(itemView).load(item.localEmblem);
        localEmblemRequest.into(this.localEmblem);

        RequestBuilder<Drawable> visitorEmblemRequest = Glide.with(itemView).load(item.visitorEmblem);
        visitorEmblemRequest.into(this.visitorEmblem);

        this.localTeam.setText(item.localTeam);
        this.visitorTeam.setText(item.visitorTeam);

        // Each bind creates actions that capture the current item, so a rebound row navigates to
        // its new teams.
        EmblemClickAction localEmblemClick = new EmblemClickAction(this, item);
        ViewExtensionsKt.setOnTapListener(this.localEmblem, localEmblemClick);
        ViewExtensionsKt.setOnTapListener(this.localTeam, localEmblemClick);
        VisitorClickAction visitorEmblemClick = new VisitorClickAction(this, item);
        ViewExtensionsKt.setOnTapListener(this.visitorEmblem, visitorEmblemClick);
        ViewExtensionsKt.setOnTapListener(this.visitorTeam, visitorEmblemClick);
    }
}
