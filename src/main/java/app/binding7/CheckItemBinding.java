/*
 * Holds direct references to the views of one row: a constraint-layout root, a frame container, a
 * check box and a label text, so callers reach each view without looking it up again.
 */
package app.binding7;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CheckItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView labelText;

  public CheckItemBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameContainer,
      @NonNull CheckBox checkBox, @NonNull TextView labelText) {
    this.rootLayout = rootView;
    this.frameContainer = frameContainer;
    this.checkBox = checkBox;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The constraint layout passed in as rootView is what the ViewBinding contract hands back as
    // the row's root.
    return rootLayout;
  }
}
