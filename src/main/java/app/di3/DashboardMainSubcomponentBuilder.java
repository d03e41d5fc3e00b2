/*
 * Carries the ScreenComponent that created it, along with fragment, label and activity fields that
 * stay null until a caller assigns them.
 */
package app.di3;

import android.app.Activity;

import es.braratra.intermediate_team_pages.ui.dashboard.DashboardMainFragment;

public final class DashboardMainSubcomponentBuilder {
  public final ScreenComponent component;

  public DashboardMainFragment fragment;

  public String label;

  public Activity activity;

  public DashboardMainSubcomponentBuilder(ScreenComponent component) {
    this.component = component;
  }
}
