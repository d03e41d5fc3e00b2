/*
 * Tap action for the right team of a match header. When the bound item has a rightLink, it builds
 * a navigator from the holder's context, opens the link as a tag and returns Unit.
 */
package app.live.holders;

import app.model3.TeamHeaderModel;

import core.Unit;
import functions.Function0;

public final class RightTeamLinkAction implements Function0 {
  public final MatchHeaderViewHolder holder;
  public final TeamHeaderModel item;

  public RightTeamLinkAction(MatchHeaderViewHolder holder, TeamHeaderModel item) {
    this.holder = holder;
    this.item = item;
  }

  @Override public Object invoke() {
    if (item.rightLink != null) {
      holder.navigatorFactory.create(holder.itemView.getContext()).openTag(item.rightLink);
    }
    return Unit.INSTANCE;
  }
}
