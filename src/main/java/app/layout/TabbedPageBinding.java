/*
 * Gives typed access to a CoordinatorLayout page holding a ViewPager, a toolbar, a frame container
 * and a sticky ad view. Of the eleven views the constructor receives, five become fields, and
 * getRoot returns the coordinator root.
 */
package app.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.nordetor.ads.StickyAdView;

public final class TabbedPageBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final StickyAdView adView;

  @NonNull
  public final Toolbar toolbar;

  // The image, tab and text views are passed in but not kept
  public TabbedPageBinding(@NonNull CoordinatorLayout rootView, @NonNull ViewPager viewPager,
      @NonNull FrameLayout adContainer, @NonNull ImageView headerView, @NonNull ImageView bgImage,
      @NonNull ImageView image, @NonNull ImageView settingsView, @NonNull StickyAdView adView,
      @NonNull TabLayout slots, @NonNull TextView splashAdText, @NonNull Toolbar toolbar) {
    // Fields take the first three arguments plus the eighth and the eleventh; the four ImageView
    // parameters share one type, so callers can reorder them without a compile error, but a
    // swapped ViewPager, FrameLayout or Toolbar fails to compile.
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.adContainer = adContainer;
    this.adView = adView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
