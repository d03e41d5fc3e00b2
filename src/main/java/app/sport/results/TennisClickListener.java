/*
 * Handles taps on a tennis match row: builds an OnliveConfigVO from the item's ids, both players'
 * images and names and the current tab, then posts a ProgramOpenEvent.
 */
package app.sport.results;

import android.view.View;

import es.braratra.sdosproject.data.vo.onlive.OnliveConfigVO;

import app.events.ProgramOpenEvent;
import app.model.items.MatchItem;
import network.NetworkComponent;

public final class TennisClickListener implements View.OnClickListener
{
    public final TennisViewHolder holder;
    public final MatchItem item;

    public TennisClickListener(TennisViewHolder holder, MatchItem item)
    {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(final View v)
    {
        OnliveConfigVO config =
                (new OnliveConfigVO(this.item.detailTwentyFour, this.item.detailTwentyThree, this.item.detailOne, this.item.detailSix, this.item.detailNine, this.item.detailSeven, this.item.detailTen, this.item.getCurrentTab(), this.item.detailTwo));
        // The bus is reached by casting the holder's provider graph to NetworkComponent at click
        // time.
        ProgramOpenEvent event = new ProgramOpenEvent(this.item.getCurrentTab(), config);
        ((NetworkComponent) holder.provider).bus.post(event);
    }
}
