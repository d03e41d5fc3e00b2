/*
 * Tap action for the visiting side of a teams row: invoking it asks the holder's navigator to open
 * the team with visitorTeamId, then returns Unit as Function0 requires.
 */
package app.live.holders;

import stdlib.Unit;
import functions.Function0;
import livemodel.TeamsItem;

public final class VisitorClickAction implements Function0 {
    public final TeamsViewHolder holder;
    public final TeamsItem item;

    public VisitorClickAction(TeamsViewHolder holder, TeamsItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        holder.imageLoader.navigateToTeam(item.visitorTeamId);
        return Unit.INSTANCE;
    }
}
