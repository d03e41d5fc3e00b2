/*
 * Returned new by ScreenComponent.getMisaViaRepository; keeps that component plus fragment,
 * playerId and teamName fields, all null until assigned.
 */
package app.di3;

import es.braratra.intermediate_team_pages.ui.team_player.TeamPlayerFragment;

public final class TeamPlayerSubcomponentBuilder {
  public final ScreenComponent component;

  public TeamPlayerFragment fragment;

  public String playerId;

  public String teamName;

  public TeamPlayerSubcomponentBuilder(ScreenComponent component) {
    this.component = component;
  }
}
