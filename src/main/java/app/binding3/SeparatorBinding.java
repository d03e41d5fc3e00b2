/*
 * Inflates row_cover_tltle_section and binds its two divider Views and its title TextView next to
 * the root ConstraintLayout. inflate is the only factory, and getRoot returns that root.
 */
package app.binding3;

import es.eltavia.prisacom.as.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SeparatorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView titleText;

  /**
   * Unlike the field order, the constructor takes the root last, so inflate passes the cast root
   * as the fourth argument. topDivider and bottomDivider are both View, so swapping them would
   * compile and bind the wrong divider.
   */
  public SeparatorBinding(@NonNull View topDivider, @NonNull View bottomDivider,
      @NonNull TextView titleText, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SeparatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_cover_tltle_section, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new SeparatorBinding(root.findViewById(R.id.top_divider), root.findViewById(R.id.bottom_divider), root.findViewById(R.id.title_text), (ConstraintLayout) root);
  }
}
