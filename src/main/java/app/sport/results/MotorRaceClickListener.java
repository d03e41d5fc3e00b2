/*
 * Handles taps on a motor race row: copies the item's fields and tab into an OnliveConfigVO and
 * posts a ProgramOpenEvent on the MotorRaceViewHolder's bus.
 */
package app.sport.results;

import android.view.View;

import es.braratra.sdosproject.data.vo.onlive.OnliveConfigVO;

import app.events.ProgramOpenEvent;
import app.model.items.ExtendedMatchItem;

public final class MotorRaceClickListener implements View.OnClickListener
{
    public final MotorRaceViewHolder holder;
    public final ExtendedMatchItem item;

    public MotorRaceClickListener(MotorRaceViewHolder holder, ExtendedMatchItem item)
    {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(final View v)
    {
        // Fields are read at click time from the item captured when the row was bound.
        OnliveConfigVO config =
                (new OnliveConfigVO(this.item.detailTwentyFour, this.item.detailTwentyThree, this.item.detailThree, this.item.getCurrentTab(), this.item.detailTwo, this.item.partTime));
        ProgramOpenEvent event = new ProgramOpenEvent(this.item.getCurrentTab(), config);
        holder.bus.post(event);
    }
}
