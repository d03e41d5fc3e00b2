package app.binding.myzone;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * {@link ViewBinding} for a layout with a list container and a search bar.
 */
public final class ContainerListBinding implements ViewBinding {
  /**
   * View holding this binding.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View divider;

  /**
   * Visibility set on group applies to every view it references and overrides their own.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView list;

  /**
   * Search bar to insert a user input.
   */
  @NonNull
  public final ImageEditTextBinding searchBar;

  /**
   * searchBar is a whole ImageEditTextBinding, so its icon, close icon and input are reached
   * through it rather than as fields here.
   */
  public ContainerListBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull View divider,
      @NonNull Group group,
      @NonNull FrameLayout container,
      @NonNull RecyclerView list,
      @NonNull ImageEditTextBinding searchBar
  ) {
    this.root = rootView;
    this.divider = divider;
    this.group = group;
    this.container = container;
    this.list = list;
    this.searchBar = searchBar;
  }

  /**
   * Get View holding this layout.
   * @return {@link View} holding this layout.
   */
  @Override
  @NonNull

  public final View getRoot() {
    return root;
  }

}
