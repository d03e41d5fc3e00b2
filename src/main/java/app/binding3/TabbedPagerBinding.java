/*
 * Groups the views of a screen under a ConstraintLayout root: a Toolbar, a title TextView, a cover
 * ImageView, a divider, a TabLayout, a ViewPager2, a StickyAdView and a nested LoaderBinding. The
 * class declares no inflate or bind method, so the caller supplies all nine parts in constructor
 * order, and getRoot returns the root.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.nordetor.ads.StickyAdView;

public final class TabbedPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LoaderBinding toolbarInclude;

  @NonNull
  public final StickyAdView adView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The TabLayout and ViewPager2 are only stored here. This class does not connect the tabs to the
   * pager's pages.
   */
  public TabbedPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoaderBinding toolbarInclude, @NonNull StickyAdView adView,
      @NonNull TabLayout tabLayout, @NonNull View divider, @NonNull ImageView coverImage,
      @NonNull TextView titleText, @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.toolbarInclude = toolbarInclude;
    this.adView = adView;
    this.tabLayout = tabLayout;
    this.divider = divider;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
