/*
 * Binds a match header with both teams' names, system texts and logos, and makes each team's name
 * and logo tappable. The constructor builds one navigator, presenter, from a factory reached
 * through the NetworkDependency, and the click actions later call it. Each bind creates new
 * actions that hold the current model, so a tap acts on the latest bound model.
 * TeamNameClickAction handles the local side and SwitchedClickAction type 0 the visitor side.
 */
package app.live.holders;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import es.eltavia.prisacom.as.R;

import app.checks.NullChecks;
import app.matchcard.ItemCallback;
import app.model3.TeamHeaderModel;
import app.navigation6.MonolithOutNavigatorImpl;
import app.navigation6.NewsTabNavigation;
import app.ui.utils.ViewExtensionsKt;
import com.cyratra.android.utils.a_2;
import network.NetworkComponent;
import network.NetworkDependency;

public final class TeamHeaderViewHolder extends RecyclerView.ViewHolder implements ItemCallback<TeamHeaderModel> {
    public final SimpleDraweeView visitorLogo;
    public final SimpleDraweeView localLogo;

    public final TextView localNameText;
    public final TextView visitorNameText;
    public final TextView localSystemText;
    public final TextView visitorSystemText;

    public final NewsTabNavigation presenter;

    public TeamHeaderViewHolder(View itemView, NetworkDependency imageLoader) {
        super(itemView);

        this.localLogo = itemView.findViewById(R.id.iv_team_local);
        this.visitorLogo = itemView.findViewById(R.id.iv_team_visitor);

        this.localNameText = itemView.findViewById(R.id.tv_name_team_local);
        this.visitorNameText = itemView.findViewById(R.id.tv_name_team_visitor);
        this.localSystemText = itemView.findViewById(R.id.tv_system_local);
        this.visitorSystemText = itemView.findViewById(R.id.tv_system_visitor);

        // The NetworkDependency must be a NetworkComponent because it is cast to reach
        // sessionHelper. The factory passes through NullChecks.checkNotNull, and the navigator is
        // created once per holder with the item view's context.
        MonolithOutNavigatorImpl.Factory navigatorFactory = ((NetworkComponent) imageLoader).sessionHelper.navigatorFactory();
        NullChecks.checkNotNull(navigatorFactory);
        this.presenter = navigatorFactory.create(itemView.getContext());
    }


    @Override
    public void accept(TeamHeaderModel teamHeaderModel) {
        a_2.E(this.localNameText, teamHeaderModel.localName);
        a_2.E(this.visitorNameText, teamHeaderModel.visitorName);
        a_2.E(this.localSystemText, teamHeaderModel.localSystem);
        a_2.E(this.visitorSystemText, teamHeaderModel.visitorSystem);

        // A null or empty logo URL skips setImageURI, so the view keeps the image it already
        // shows, even one from an earlier bind of a recycled holder.
        if (!TextUtils.isEmpty(teamHeaderModel.localLogoUrl)) {
            this.localLogo.setImageURI(teamHeaderModel.localLogoUrl);
        }
        if (!TextUtils.isEmpty(teamHeaderModel.visitorLogoUrl)) {
            this.visitorLogo.setImageURI(teamHeaderModel.visitorLogoUrl);
        }

        // One action instance is shared by a side's name and logo, so tapping either opens the
        // same team.
        final TeamNameClickAction localClick = new TeamNameClickAction(this, teamHeaderModel);

        ViewExtensionsKt.setOnTapListener(this.localNameText, localClick);
        ViewExtensionsKt.setOnTapListener(this.localLogo, localClick);

        final SwitchedClickAction visitorClick = new SwitchedClickAction(0, this, teamHeaderModel);

        ViewExtensionsKt.setOnTapListener(this.visitorNameText, visitorClick);
        ViewExtensionsKt.setOnTapListener(this.visitorLogo, visitorClick);
    }

}
