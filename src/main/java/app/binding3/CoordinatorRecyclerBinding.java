/*
 * Groups the views of a CoordinatorLayout screen into final fields: a FrameLayout, a RecyclerView,
 * an AppCompatImageView and a nested LoaderBinding. The class declares no inflate or bind method,
 * so the caller obtains every part and passes them to the constructor in its parameter order;
 * getRoot returns the CoordinatorLayout.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorRecyclerBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds a whole nested binding object rather than a View, so its views are reached through it.
   */
  @NonNull
  public final LoaderBinding toolbarInclude;

  @NonNull
  public final AppCompatImageView logoImage;

  public CoordinatorRecyclerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout container, @NonNull RecyclerView recyclerView,
      @NonNull LoaderBinding toolbarInclude, @NonNull AppCompatImageView logoImage) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.toolbarInclude = toolbarInclude;
    this.logoImage = logoImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
