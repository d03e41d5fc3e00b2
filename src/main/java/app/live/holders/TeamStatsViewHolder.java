/*
 * Renders one head-to-head statistic as a label, two raw values and two proportional bars with
 * percentages. It uses the LocationItem fields as carriers: name is the label, address and city
 * are the local and visiting values, and offsetX and offsetY are the two shares. The bars must sit
 * in a LinearLayout, since their layout params are cast to LinearLayout.LayoutParams to set
 * weights.
 */
package app.live.holders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import es.eltavia.prisacom.as.R;
import app.matchcard.ItemCallback;
import app.newsdetail.model.NewsVO;
import app.model3.LocationItem;

public final class TeamStatsViewHolder extends RecyclerView.ViewHolder implements ItemCallback<LocationItem> {
    public final TextView label;
    public final TextView localPercentage;
    public final TextView localValue;
    public final View localProgress;
    public final View visitProgress;
    public final TextView visitPercentage;
    public final TextView visitValue;

    public TeamStatsViewHolder(View view) {
        super(view);
        label = view.findViewById(R.id.team_stats_label);
        localPercentage = view.findViewById(R.id.team_stats_local_percentage);
        localValue = view.findViewById(R.id.team_stats_local_value);
        visitPercentage = view.findViewById(R.id.team_stats_visit_percentage);
        visitValue = view.findViewById(R.id.team_stats_visit_value);
        localProgress = view.findViewById(R.id.team_stats_local_progress);
        visitProgress = view.findViewById(R.id.team_stats_visit_progress);
    }

    @Override
    public void accept(NewsVO vo) {
        LocationItem item = (LocationItem) vo;

        label.setText(item.name);
        localValue.setText(item.address);
        visitValue.setText(item.city);

        ViewGroup.LayoutParams localParams = localProgress.getLayoutParams();
        ((LinearLayout.LayoutParams) localParams).weight = item.offsetX;
        localProgress.setLayoutParams(localParams);
        ViewGroup.LayoutParams visitParams = visitProgress.getLayoutParams();
        ((LinearLayout.LayoutParams) visitParams).weight = item.offsetY;
        visitProgress.setLayoutParams(visitParams);

        // Shares are fractions, and multiplying by 100 then truncating turns 0.666 into "66%".
        String localPercentageText = ((int)(item.offsetX * 100)) + "%";
        localPercentage.setText(localPercentageText);

        String visitPercentageText = ((int)(item.offsetY * 100)) + "%";
        visitPercentage.setText(visitPercentageText);
    }
}
