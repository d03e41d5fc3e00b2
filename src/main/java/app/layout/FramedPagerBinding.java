/*
 * Bundles the views of a layout whose RelativeLayout root holds a ViewPager and two frame layouts
 * for an ad, with getRoot returning that root. The constructor stores the four views as given, so
 * adView and adViewContainer, both FrameLayout, must be passed in that order.
 */
package app.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

public final class FramedPagerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ViewPager slot;

  public FramedPagerBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adView,
      @NonNull FrameLayout adViewContainer, @NonNull ViewPager slot) {
    this.rootView = rootView;
    this.adView = adView;
    this.adViewContainer = adViewContainer;
    this.slot = slot;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
