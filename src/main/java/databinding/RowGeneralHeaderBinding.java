/*
 * Wraps a general header row's root only. bind is its sole factory, because the constructor is
 * private.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for row_general_header: its holder in app.listeners2.ItemViewHolder reads only the root.
 */
public final class RowGeneralHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private RowGeneralHeaderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGeneralHeaderBinding bind(@NonNull View rootView) {
    // Nothing inside the view is looked up, so this accepts any root and never throws.
    return new RowGeneralHeaderBinding(rootView);
  }
}
