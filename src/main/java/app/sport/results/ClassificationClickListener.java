/*
 * Handles taps on a motor classification row: packs the item's fields and current tab into an
 * OnliveConfigVO and posts a ProgramOpenEvent on the bus of the holder that created it.
 */
package app.sport.results;

import android.view.View;

import es.braratra.sdosproject.data.vo.onlive.OnliveConfigVO;

import app.events.ProgramOpenEvent;
import app.model.items.ExtendedMatchItem;

public final class ClassificationClickListener implements View.OnClickListener
{
    public final MotorClassificationViewHolder holder;
    public final ExtendedMatchItem item;

    public ClassificationClickListener(MotorClassificationViewHolder holder, ExtendedMatchItem item)
    {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(final View v)
    {
        // The item is the one captured at bind time, since the holder installs a fresh listener on
        // each bind.
        OnliveConfigVO config =
                (new OnliveConfigVO(this.item.detailTwentyFour, this.item.detailTwentyThree, this.item.detailThree, this.item.getCurrentTab(), this.item.detailTwo, this.item.partTime));
        ProgramOpenEvent event = new ProgramOpenEvent(this.item.getCurrentTab(), config);
        holder.bus.post(event);
    }
}
