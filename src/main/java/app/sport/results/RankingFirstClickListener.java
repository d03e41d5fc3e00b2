/*
 * Posts a RankingEvent with the item's current tab and its first ranking on the holder's EventBus
 * when clicked.
 */
package app.sport.results;

import android.view.View;

import events.RankingEvent;
import app.model.items.ContentItem;

public final class RankingFirstClickListener implements View.OnClickListener {
    public final ParticipantViewHolder holder;
    public final ContentItem item;

    public RankingFirstClickListener(ParticipantViewHolder holder, ContentItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override public final void onClick(View v) {
        final var rankingItem = this.item;
        // The tab and the ranking are read from the stored item at click time.
        holder.eventBus.post(new RankingEvent(rankingItem.getCurrentTab(), rankingItem.firstRanking));
    }
}
