/*
 * Returned new by ScreenComponent.getInfoEditionRepository; keeps that component and exposes
 * fragment, subtitle, title and activity fields that start null.
 */
package app.di3;

import android.app.Activity;

import es.braratra.intermediate_team_pages.ui.results.ResultsFragment;

public final class ResultsSubcomponentBuilder {
  public final ScreenComponent component;

  public ResultsFragment fragment;

  public String subtitle;

  public String title;

  public Activity activity;

  public ResultsSubcomponentBuilder(ScreenComponent component) {
    this.component = component;
  }
}
