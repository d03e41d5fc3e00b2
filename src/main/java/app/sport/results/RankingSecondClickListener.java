/*
 * Posts a RankingEvent with the item's current tab and its second ranking on the holder's EventBus
 * when clicked.
 */
package app.sport.results;

import android.view.View;

import events.RankingEvent;
import app.model.items.ContentItem;

public final class RankingSecondClickListener implements View.OnClickListener {
    public final ParticipantViewHolder holder;
    public final ContentItem item;

    public RankingSecondClickListener(ParticipantViewHolder holder, ContentItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override public final void onClick(View v) {
        final var item = this.item;
        // The tab and the ranking are read from the stored item at click time.
        holder.eventBus.post(new RankingEvent(item.getCurrentTab(), item.secondRanking));
    }
}
