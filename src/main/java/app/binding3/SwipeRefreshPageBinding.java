/*
 * Keeps a FrameLayout root, a SwipeRefreshLayout and two nested bindings, a LoaderListBinding and
 * an ErrorViewBinding, in final fields. The class declares no inflate or bind method, so all four
 * come from the caller. getRoot returns the root.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class SwipeRefreshPageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A nested binding object whose own fields give access to its views.
   */
  @NonNull
  public final LoaderListBinding loaderInclude;

  @NonNull
  public final ErrorViewBinding contentInclude;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public SwipeRefreshPageBinding(@NonNull FrameLayout rootView,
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
