package app.binding3;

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
   * Unlike the other bindings here, the root comes last in the argument list; both dividers share
   * a type, so their order matters.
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

}
