/*
 * Wraps a header row's root and nothing else. Its private constructor leaves bind as the only
 * factory.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for row_european_league_header: its holder in app.listeners2.ItemViewHolder reads only the root.
 */
public final class RowEuropeanLeagueHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private RowEuropeanLeagueHeaderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEuropeanLeagueHeaderBinding bind(@NonNull View rootView) {
    // No child lookup happens, so binding never fails, whatever view is passed.
    return new RowEuropeanLeagueHeaderBinding(rootView);
  }
}
