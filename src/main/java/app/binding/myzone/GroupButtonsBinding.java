/*
 * Keeps typed references to a layout with a title, an image, two buttons, a divider and a
 * constraint Group, all under a ConstraintLayout root. The constructor stores what it is given and
 * getRoot returns that root.
 */
package app.binding.myzone;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class GroupButtonsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final Group group;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  /**
   * Both buttons share the Button type and are passed by position, so swapping them still
   * compiles; callers must keep the order.
   */
  public GroupButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull Group group, @NonNull Button firstButton, @NonNull Button secondButton,
      @NonNull ImageView image, @NonNull TextView title) {
    this.root = rootView;
    this.divider = divider;
    this.group = group;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

}
