/*
 * Binds a two-sided comparison row made of a label, two team texts and two progress bars. The
 * constructor caches the five views. Each bind puts the LocationItem's name in the label, address
 * on the left and city on the right, and turns offsetX and offsetY into the left and right
 * progress.
 */
package app.live.holders;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.matchcard.ItemCallback;
import app.model3.LocationItem;
import es.eltavia.prisacom.as.R;

public final class ProgressComparisonViewHolder extends RecyclerView.ViewHolder implements ItemCallback<LocationItem> {
    public final TextView literalText;
    public final TextView leftTeamText;
    public final TextView rightTeamText;
    public final ProgressBar leftProgress;
    public final ProgressBar rightProgress;

    public ProgressComparisonViewHolder(View itemView) {
        super(itemView);

        this.literalText = itemView.findViewById(R.id.tv_literal);
        this.leftTeamText = itemView.findViewById(R.id.tv_left_team);
        this.rightTeamText = itemView.findViewById(R.id.tv_right_team);
        this.leftProgress = itemView.findViewById(R.id.pb_left_team);
        this.rightProgress = itemView.findViewById(R.id.pb_right_team);
    }

    @Override
    public void accept(LocationItem item) {
        this.literalText.setText(item.name);
        this.leftTeamText.setText(item.address);
        this.rightTeamText.setText(item.city);

        // Each offset is scaled by 100 and cast to int, which truncates toward zero, so 0.456
        // becomes 45. ProgressBar clamps the result to its own range.
        this.leftProgress.setProgress((int)(item.offsetX * 100));
        this.rightProgress.setProgress((int)(item.offsetY * 100));
    }
}
