/*
 * Combines two child bindings, a CardBinding used as header and a toolbar binding, under one
 * ConstraintLayout root, so nested views are reached through header and toolbar rather than
 * through flat fields.
 */
package app.binding.myzone;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.viewbinding.MyZoneToolbarBinding;

public final class NestedLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CardBinding header;

  @NonNull
  public final MyZoneToolbarBinding toolbar;

  public NestedLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CardBinding header,
      @NonNull MyZoneToolbarBinding toolbar) {
    this.root = rootView;
    this.header = header;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

}
