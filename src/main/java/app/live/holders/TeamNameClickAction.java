/*
 * Kotlin no-argument callback that opens the local team of the captured TeamHeaderModel through
 * the captured holder's presenter, then returns Unit.INSTANCE as Function0 requires.
 */
package app.live.holders;

import app.model3.TeamHeaderModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TeamNameClickAction implements Function0 {
    public final TeamHeaderViewHolder holder;
    public final TeamHeaderModel model;

    public TeamNameClickAction(TeamHeaderViewHolder holder, TeamHeaderModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        this.holder.presenter.openTeam(this.model.localTeamId);
        return Unit.INSTANCE;
    }
}
