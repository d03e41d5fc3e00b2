/*
 * View binding for a screen with a toolbar and a radio group of three buttons under a
 * constraint-layout root; getRoot returns that root.
 */
package app.ui.radio;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RadioToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final RadioButton thirdRadio;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only stores the given references; it neither inflates nor looks up views, so callers must pass
   * non-null views already taken from one inflated hierarchy.
   */
  public RadioToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull RadioGroup radioGroup,
                              @NonNull RadioButton firstRadio, @NonNull RadioButton secondRadio,
                              @NonNull RadioButton thirdRadio, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.thirdRadio = thirdRadio;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
