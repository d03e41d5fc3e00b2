/*
 * Wraps a row_motor_headers view that has already been inflated, so it can be used as a
 * ViewBinding. bind stores the view without looking up any child, and getRoot returns that same
 * instance.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for row_motor_headers: its holder in app.listeners2.ItemViewHolder reads only the root.
 */
public final class RowMotorHeadersBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private RowMotorHeadersBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMotorHeadersBinding bind(@NonNull View rootView) {
    return new RowMotorHeadersBinding(rootView);
  }
}
