/*
 * Binds one player row in a lineup list, filling number, name, position, height and age from a
 * RankedItem through a_2.E.
 */
package app.live.holders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import es.eltavia.prisacom.as.R;
import app.matchcard.ItemCallback;
import app.model3.RankedItem;
import com.cyratra.android.utils.a_2;

public final class LineupPlayerHolder extends RecyclerView.ViewHolder implements ItemCallback<RankedItem> {

    public final TextView number;
    public final TextView name;
    public final TextView position;
    public final TextView height;
    public final TextView age;

    public LineupPlayerHolder(View itemView) {

        super(itemView);

        this.age = itemView.findViewById(R.id.lineup_age);
        this.height = itemView.findViewById(R.id.lineup_height);
        this.position = itemView.findViewById(R.id.lineup_position);
        this.number = itemView.findViewById(R.id.lineup_number);
        this.name = itemView.findViewById(R.id.lineup_name);
    }

    @Override
    public void accept(RankedItem item) {

        // rank and score are objects turned into text with toString, so each is checked for null
        // first. When either is null its view is not touched and keeps whatever text it already
        // had, which on a recycled row comes from an earlier item.
        if (item.rank != null) {
            a_2.E(number, item.rank.toString());
        }
        a_2.E(name, item.name);
        // Position text is read from imageUrl, height from caption and age from score, as the item
        // fields stand.
        a_2.E(position, item.imageUrl);

        if (item.score != null) {
            a_2.E(age, item.score.toString());
        }
        a_2.E(height, item.caption);
    }
}
