/*
 * Collects the views of a CoordinatorLayout screen into final fields: a Toolbar, a title TextView,
 * a FrameLayout container, a StickyAdView, a RecyclerView and a nested LoaderBinding. The class
 * declares no inflate or bind method, so a caller obtains every part and hands them to the
 * constructor in its parameter order. getRoot returns the CoordinatorLayout.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordetor.ads.StickyAdView;

public final class StickyToolbarBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Holds a nested binding object, not a View; its own views are reached through it.
   */
  @NonNull
  public final LoaderBinding toolbarInclude;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final StickyAdView adView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  public StickyToolbarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LoaderBinding toolbarInclude, @NonNull FrameLayout container,
      @NonNull StickyAdView adView, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbarInclude = toolbarInclude;
    this.container = container;
    this.adView = adView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
