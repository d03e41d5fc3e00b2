/*
 * Tap action for a scoreboard team. It opens the DTO's id as a tag through the holder's shared
 * navigator, does nothing when the id is null, and returns Unit as Function0 requires.
 */
package app.live.holders;

import es.braratra.sdosproject.data.dto.frontpage.ArgScoreboardDTO;

import core.Unit;
import functions.Function0;

public final class LeftTeamScoreboardAction implements Function0 {
  public final ScoreboardViewHolder holder;
  public final ArgScoreboardDTO dto;

  public LeftTeamScoreboardAction(ScoreboardViewHolder holder, ArgScoreboardDTO dto) {
    this.holder = holder;
    this.dto = dto;
  }

  @Override public Object invoke() {
    if (dto.getId() != null) {
      holder.navigator.openTag(dto.getId());
    }
    return Unit.INSTANCE;
  }
}
