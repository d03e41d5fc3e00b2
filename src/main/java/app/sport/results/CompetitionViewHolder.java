/*
 * Binds a competition row: sets the title text and attaches a CompetitionClickListener to the
 * container. The EventBus is taken once from the NetworkComponent's tracker at construction and is
 * read by the listener through this holder when it posts.
 */
package app.sport.results;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import es.eltavia.prisacom.as.R;

import app.matchcard.ItemCallback;
import network.NetworkComponent;
import network.NetworkGraph;
import news.CompetitionVO;
import app.newsdetail.model.NewsVO;
import org.greenrobot.eventbus.EventBus;

public final class CompetitionViewHolder extends RecyclerView.ViewHolder implements ItemCallback<CompetitionVO> {
    public final TextView title;
    public final ViewGroup itemContainer;
    public final ViewGroup root;
    public final EventBus eventBus;

    public CompetitionViewHolder(View itemView, NetworkGraph networkHolder) {
        super(itemView);
        title = itemView.findViewById(R.id.competition_title);
        final SimpleDraweeView competitionIcon = itemView.findViewById(R.id.competition_icon);
        itemContainer = itemView.findViewById(R.id.ll_container);
        root = itemView.findViewById(es.braratra.comments.R.id.root);
        // networkHolder must really be a NetworkComponent, otherwise this cast throws
        // ClassCastException when the holder is created.
        eventBus = ((NetworkComponent) networkHolder).tracker;
    }

    @Override public final void accept(NewsVO newsVO) {
        final var item = (CompetitionVO) newsVO;
        final String text = item.getTitle();
        title.setText(text);
        // A new listener is made on every bind, so a recycled holder posts the item it now shows
        // and never the previous one.
        final CompetitionClickListener clickListener = new CompetitionClickListener(this, item);
        itemContainer.setOnClickListener(clickListener);
    }
}
