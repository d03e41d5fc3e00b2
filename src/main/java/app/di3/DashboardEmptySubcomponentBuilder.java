/*
 * Carries the ScreenComponent that created it, plus public fragment and name fields that stay null
 * until a caller assigns them.
 */
package app.di3;

import es.braratra.intermediate_team_pages.ui.dashboard.DashboardEmptyFragment;

public final class DashboardEmptySubcomponentBuilder {
  public final ScreenComponent component;

  public DashboardEmptyFragment fragment;

  public String name;

  public DashboardEmptySubcomponentBuilder(ScreenComponent component) {
    this.component = component;
  }
}
