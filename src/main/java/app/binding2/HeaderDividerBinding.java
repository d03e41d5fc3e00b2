/*
 * Wraps an inflated row made of a LinearLayout holding a divider view and a text label. The static
 * bind looks both children up by id and fails fast when either is missing; otherwise it builds the
 * binding, whose getRoot returns the row itself.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.eltavia.prisacom.as.R;

public final class HeaderDividerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView label;

  public HeaderDividerBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.divider = divider;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


  /**
   * Binds an inflated row (a LinearLayout holding divider and label).
   */
  @NonNull
  public static HeaderDividerBinding bind(@NonNull View root) {
    View divider = ViewBindings.findChildViewById(root, R.id.divider);
    TextView label = ViewBindings.findChildViewById(root, R.id.label);
    // When both views are absent, the divider id is the one reported, since the ternary checks it
    // first.
    if (divider == null || label == null) {
      throw new NullPointerException("Missing required view with ID: "
          + root.getResources().getResourceName(divider == null ? R.id.divider : R.id.label));
    }
    // The cast throws ClassCastException if the row's root is not a LinearLayout.
    return new HeaderDividerBinding((LinearLayout) root, divider, label);
  }
}
