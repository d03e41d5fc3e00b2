/*
 * Posts a ParticipantEvent with the item's current tab and its first participant on the holder's
 * EventBus when clicked.
 */
package app.sport.results;

import android.view.View;

import app.model.items.ContentItem;
import participants.ParticipantEvent;

public final class ParticipantFirstClickListener implements View.OnClickListener {
    public final ParticipantViewHolder holder;
    public final ContentItem item;

    public ParticipantFirstClickListener(ParticipantViewHolder holder, ContentItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override public final void onClick(View v) {
        final var item = ParticipantFirstClickListener.this.item;
        // Both the tab and the participant are read at click time, from the item captured when the
        // listener was built.
        holder.eventBus.post(new ParticipantEvent(item.getCurrentTab(), item.firstParticipant));
    }
}
