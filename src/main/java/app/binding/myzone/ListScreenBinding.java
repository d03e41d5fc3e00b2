/*
 * Holds the views of a list screen: an icon, an action button, a divider, a constraint Group and a
 * RecyclerView under a ConstraintLayout root. The caller finds and passes every view; they are
 * stored unchanged and getRoot exposes the root.
 */
package app.binding.myzone;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed as AppCompatImageView, so callers must pass that subclass rather than a plain ImageView.
   */
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final View divider;

  @NonNull
  public final Group group;

  @NonNull
  public final RecyclerView list;

  public ListScreenBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull Button actionButton, @NonNull View divider, @NonNull Group group,
      @NonNull RecyclerView list) {
    this.root = rootView;
    this.icon = icon;
    this.actionButton = actionButton;
    this.divider = divider;
    this.group = group;
    this.list = list;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

}
