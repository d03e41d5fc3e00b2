/*
 * Binds a motor legend row: the pilot and team names, the index as text, and a legend strip
 * coloured by the index.
 */
package app.sport.results;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import es.eltavia.prisacom.as.R;

import app.matchcard.ItemCallback;
import motor.MotorLegendItem;
import app.newsdetail.model.NewsVO;

public final class MotorLegendViewHolder extends RecyclerView.ViewHolder implements ItemCallback<MotorLegendItem> {
    public final View legend;
    public final TextView index;
    public final TextView teamName;
    public final TextView pilotName;

    public MotorLegendViewHolder(View itemView) {
        super(itemView);
        legend = itemView.findViewById(R.id.onlive_motor_legend);
        index = (TextView) itemView.findViewById(R.id.onlive_motor_index);
        teamName = (TextView) itemView.findViewById(R.id.results_motor_team_name);
        pilotName = (TextView) itemView.findViewById(R.id.results_motor_pilot_name);
    }


    @Override public final void accept(NewsVO newsVO) {
        // The cast throws ClassCastException if the adapter routes any other NewsVO type to this
        // holder.
        final MotorLegendItem legendVO = (MotorLegendItem) newsVO;
        final String pilot = legendVO.pilotName;
        pilotName.setText(pilot);
        teamName.setText(legendVO.teamName);
        final var num = legendVO.index;
        final var argument = android.support.v4.media.b_2.e(new StringBuilder(), num, "");
        index.setText(argument);
        // Only index 1 gets red; every other value, including 0 or a negative index, gets orangey
        // yellow.
        final int color;
        if (num == 1) {
            color = itemView.getContext().getResources().getColor(es.braratra.comments.R.color.red);
        } else {
            color = itemView.getContext().getResources().getColor(es.braratra.comments.R.color.orangey_yellow);
        }
        // The colour is set on every bind, so a recycled row never keeps the colour of the item it
        // showed before.
        legend.setBackgroundColor(color);
    }
}
