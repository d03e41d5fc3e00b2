/*
 * Binds a GoalsCardItem into a local row and a visitor row, each with an icon, a minute label and
 * a text. A row is filled and shown only when its key field is non-null: teamName for the local
 * side and detail for the visitor side. Otherwise the row is made INVISIBLE, which, unlike GONE,
 * keeps its space in the layout. None of the eight views is null-checked, so the layout must
 * contain every id.
 */
package app.live.holders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import es.eltavia.prisacom.as.R;

import app.matchcard.ItemCallback;
import app.model3.GoalsCardItem;

public final class MatchTeamsViewHolder extends RecyclerView.ViewHolder implements ItemCallback<GoalsCardItem> {
  public final ViewGroup localTeamLayout;
  public final TextView localMinuteView;
  public final ImageView localIconView;
  public final TextView localPlayerNameView;

  public final ViewGroup visitorTeamLayout;
  public final TextView visitorMinuteView;
  public final ImageView visitorIconView;
  public final TextView visitorPlayerNameView;

  public MatchTeamsViewHolder(@NonNull final View itemView) {
    super(itemView);
    this.localTeamLayout = itemView.findViewById(R.id.ll_local_team);
    this.localIconView = itemView.findViewById(R.id.iv_local_icon);
    this.localMinuteView = itemView.findViewById(R.id.tv_local_minute);
    this.localPlayerNameView = itemView.findViewById(R.id.tv_local_player_name);

    this.visitorTeamLayout = itemView.findViewById(R.id.ll_visitor_team);
    this.visitorIconView = itemView.findViewById(R.id.iv_visitor_icon);
    this.visitorMinuteView = itemView.findViewById(R.id.tv_visitor_minute);
    this.visitorPlayerNameView = itemView.findViewById(R.id.tv_visitor_player_name);
  }

  @Override public void accept(@NonNull GoalsCardItem model) {
    // Local.
    if (model.teamName != null) {
      // The icon comes from the resource id that firstType maps to, so firstType must be non-null
      // whenever teamName is.
      localIconView.setImageDrawable(
              localIconView.getContext()
                      .getResources()
                      .getDrawable(model.firstType.getDrawableIdResource()));

      // The local label appends an apostrophe to playerName, so a value of 23 shows as 23'.
      // teamName fills the name view.
      final String firstPlayer = model.playerName + "'";
      localMinuteView.setText(firstPlayer);
      localPlayerNameView.setText(model.teamName);

      localTeamLayout.setVisibility(View.VISIBLE);

    } else {
      localTeamLayout.setVisibility(View.INVISIBLE);
    }

    // Visitor.
    if (model.detail != null) {
      visitorIconView.setImageDrawable(
              visitorIconView.getContext()
                      .getResources()
                      .getDrawable(model.secondType.getDrawableIdResource()));

      // The visitor label uses minute instead, so 90 becomes 90'.
      final String firstPlayer = model.minute + "'";
      visitorMinuteView.setText(firstPlayer);
      visitorPlayerNameView.setText(model.detail);

      visitorTeamLayout.setVisibility(View.VISIBLE);

    } else {
      visitorTeamLayout.setVisibility(View.INVISIBLE);
    }
  }
}
