/*
 * Posts a ParticipantEvent with the item's current tab and its second participant on the holder's
 * EventBus when clicked.
 */
package app.sport.results;

import android.view.View;

import app.model.items.ContentItem;
import participants.ParticipantEvent;

public final class ParticipantSecondClickListener implements View.OnClickListener {
    public final ParticipantViewHolder holder;
    public final ContentItem item;

    public ParticipantSecondClickListener(ParticipantViewHolder holder, ContentItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override public final void onClick(View v) {
        final var item = this.item;
        // The tab and the participant are read from the stored item only at click time.
        holder.eventBus.post(new ParticipantEvent(item.getCurrentTab(), item.secondParticipant));
    }
}
