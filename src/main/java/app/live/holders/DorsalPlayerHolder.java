/*
 * Shows one row with a shirt number and a player name for each side, local and visitor. The
 * constructor looks up the four text views once, and accept passes each of the item's four text
 * fields, with its view, to a_2.E on every bind.
 */
package app.live.holders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import es.eltavia.prisacom.as.R;
import app.matchcard.ItemCallback;
import app.model3.TextQuadItem;
import com.cyratra.android.utils.a_2;

public final class DorsalPlayerHolder extends RecyclerView.ViewHolder implements ItemCallback<TextQuadItem> {

    public final TextView localDorsal;
    public final TextView visitorDorsal;
    public final TextView localPlayer;
    public final TextView visitorPlayer;

    public DorsalPlayerHolder(View itemView) {
        super(itemView);

        this.localDorsal = itemView.findViewById(R.id.tv_dorsal_local);
        this.visitorDorsal = itemView.findViewById(R.id.tv_dorsal_visitor);
        this.localPlayer = itemView.findViewById(R.id.tv_player_local);
        this.visitorPlayer = itemView.findViewById(R.id.tv_player_visitor);
    }

    @Override
    public void accept(TextQuadItem vo) {

        // The mapping goes by position: primaryText to the local number, secondaryText to the
        // visitor number, tertiaryText to the local name and quaternaryText to the visitor name.
        // Reordering these fields swaps what appears in each column.
        a_2.E(localDorsal, vo.primaryText);
        a_2.E(visitorDorsal, vo.secondaryText);
        a_2.E(localPlayer, vo.tertiaryText);
        a_2.E(visitorPlayer, vo.quaternaryText);
    }
}
