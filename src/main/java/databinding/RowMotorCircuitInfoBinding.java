/*
 * Wraps a circuit info row's root and no child views. Construction goes only through bind, since
 * the constructor is private.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for row_motor_circuit_info: its holder in app.listeners2.ItemViewHolder reads only the root.
 */
public final class RowMotorCircuitInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private RowMotorCircuitInfoBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMotorCircuitInfoBinding bind(@NonNull View rootView) {
    // No view lookup happens here, so any passed root is wrapped without a check.
    return new RowMotorCircuitInfoBinding(rootView);
  }
}
