/*
 * Carries the ScreenComponent that created it, plus fragment, subtitle, title and activity fields
 * that stay null until a caller assigns them.
 */
package app.di3;

import android.app.Activity;

import es.braratra.intermediate_team_pages.ui.datasheet.DataSheetFragment;

public final class DataSheetSubcomponentBuilder {
  public final ScreenComponent component;

  public DataSheetFragment fragment;

  public String subtitle;

  public String title;

  public Activity activity;

  public DataSheetSubcomponentBuilder(ScreenComponent component) {
    this.component = component;
  }
}
