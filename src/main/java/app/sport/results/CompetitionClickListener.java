/*
 * Posts a CompetitionEvent carrying the bound competition and its current tab on the holder's
 * EventBus when the row is clicked.
 */
package app.sport.results;

import android.view.View;

import es.braratra.sdosproject.data.vo.news.TabVO;

import events.CompetitionEvent;
import news.CompetitionVO;
import org.greenrobot.eventbus.EventBus;

public final class CompetitionClickListener implements View.OnClickListener {
    public final CompetitionViewHolder holder;
    public final CompetitionVO item;

    public CompetitionClickListener(CompetitionViewHolder holder, CompetitionVO item) {
        this.holder = holder;
        this.item = item;
    }

    @Override public final void onClick(View v) {
        final EventBus eventBus = holder.eventBus;
        final CompetitionVO item = this.item;
        // The tab is read at click time, so the event carries whatever tab the item holds then,
        // not at bind time.
        final TabVO tab = item.getCurrentTab();
        final CompetitionEvent event = new CompetitionEvent();
        event.tab = tab;
        event.competition = item;
        eventBus.post(event);
    }
}
