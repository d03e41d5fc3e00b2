/*
 * Holds the parts of a layout whose root is a FrameLayout: a SwipeRefreshLayout plus two nested
 * bindings, a LoaderListBinding and an ErrorViewBinding. The class has only a constructor, so the
 * caller supplies every part. getRoot returns the FrameLayout.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class SwipeRefreshBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The nested bindings are stored as whole objects; their views are reached through them.
   */
  @NonNull
  public final LoaderListBinding loaderInclude;

  @NonNull
  public final ErrorViewBinding contentInclude;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public SwipeRefreshBinding(@NonNull FrameLayout rootView,
      @NonNull LoaderListBinding loaderInclude, @NonNull ErrorViewBinding contentInclude,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.loaderInclude = loaderInclude;
    this.contentInclude = contentInclude;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
