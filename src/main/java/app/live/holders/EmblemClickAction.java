/*
 * Tap action for the local side of a teams row: invoking it asks the holder's navigator to open
 * the team with localTeamId, then returns Unit as Function0 requires.
 */
package app.live.holders;

import stdlib.Unit;
import functions.Function0;
import livemodel.TeamsItem;

public final class EmblemClickAction implements Function0 {
    public final TeamsViewHolder holder;
    public final TeamsItem item;

    public EmblemClickAction(TeamsViewHolder holder, TeamsItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        holder.imageLoader.navigateToTeam(item.localTeamId);
        return Unit.INSTANCE;
    }
}
