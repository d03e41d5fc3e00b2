/*
 * Binds a lineup averages row. The constructor finds the two text views once, and each bind passes
 * the CoordinatesItem's longitude string to the age view and its latitude string to the height
 * view through a_2.E.
 */
package app.live.holders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.matchcard.ItemCallback;
import app.model3.CoordinatesItem;
import com.cyratra.android.utils.a_2;
import es.eltavia.prisacom.as.R;

public final class LineupAverageViewHolder extends RecyclerView.ViewHolder implements ItemCallback<CoordinatesItem> {

    public final TextView ageAverageText;
    public final TextView heightAverageText;

    public LineupAverageViewHolder(final View itemView) {
        super(itemView);
        ageAverageText = itemView.findViewById(R.id.lineup_age_average);
        heightAverageText = itemView.findViewById(R.id.lineup_height_average);
    }

    @Override
    public void accept(CoordinatesItem item) {
        // longitude and latitude are objects dereferenced through toString, so both must be
        // non-null or the bind throws NullPointerException.
        a_2.E(this.ageAverageText, item.longitude.toString());
        a_2.E(this.heightAverageText, item.latitude.toString());
    }
}
