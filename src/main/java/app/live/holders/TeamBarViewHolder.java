/*
 * Binds a statistic row with a label, bold and regular texts for each team, and two bars sized by
 * the LocationItem's offsets. The texts come straight from the item's fields. The bars are sized
 * through LinearLayout weights, not progress values.
 */
package app.live.holders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.matchcard.ItemCallback;
import app.model3.LocationItem;
import es.eltavia.prisacom.as.R;

public final class TeamBarViewHolder extends RecyclerView.ViewHolder implements ItemCallback<LocationItem> {
    public final TextView literalText;
    public final TextView leftTeamBold;
    public final TextView leftTeamRegular;
    public final TextView rightTeamBold;
    public final TextView rightTeamRegular;
    public final View leftBar;
    public final View rightBar;

    public TeamBarViewHolder(View itemView) {
        super(itemView);

        this.literalText = itemView.findViewById(R.id.tv_literal);
        this.leftTeamBold = itemView.findViewById(R.id.tv_left_team_bold);
        this.leftTeamRegular = itemView.findViewById(R.id.tv_left_team_regular);
        this.rightTeamBold = itemView.findViewById(R.id.tv_right_team_bold);
        this.rightTeamRegular = itemView.findViewById(R.id.tv_right_team_regular);

        this.leftBar = itemView.findViewById(R.id.pb_left_team);
        this.rightBar = itemView.findViewById(R.id.pb_right_team);
    }

    @Override
    public void accept(LocationItem item) {
        this.literalText.setText(item.name);
        this.leftTeamBold.setText(item.phone);
        this.leftTeamRegular.setText(item.address);
        this.rightTeamBold.setText(item.region);
        this.rightTeamRegular.setText(item.city);

        // The cast requires each bar's parent to be a LinearLayout, and calling setLayoutParams
        // again makes the changed weight take effect. Weight divides leftover space among weighted
        // siblings, so offsetX 3 next to a sibling weighted 1 gives the bar three quarters of that
        // space.
        ViewGroup.LayoutParams leftParams = this.leftBar.getLayoutParams();
        ((LinearLayout.LayoutParams) leftParams).weight = item.offsetX;
        this.leftBar.setLayoutParams(leftParams);

        // The right bar gets offsetY as its weight in the same way.
        ViewGroup.LayoutParams rightParams = this.rightBar.getLayoutParams();
        ((LinearLayout.LayoutParams) rightParams).weight = item.offsetY;
        this.rightBar.setLayoutParams(rightParams);

    }
}
