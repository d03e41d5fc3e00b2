/*
 * Groups a ConstraintLayout row with its separator view and label text. The caller builds it from
 * views it has already found, and getRoot returns the row layout as the binding's top view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DetailRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView labelText;

  public DetailRowBinding(@NonNull ConstraintLayout rootLayout, @NonNull View separatorView,
      @NonNull TextView labelText) {
    this.rootLayout = rootLayout;
    this.separatorView = separatorView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
