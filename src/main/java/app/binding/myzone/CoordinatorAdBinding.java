/*
 * Groups the views of a CoordinatorLayout screen: two MaterialButtons, a loading bar, a
 * StickyAdView and a nested MyZoneHeaderBinding for an included header. All of them are stored as
 * given, and getRoot returns the CoordinatorLayout.
 */
package app.binding.myzone;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import app.viewbinding.MyZoneHeaderBinding;

import com.google.android.material.button.MaterialButton;
import com.nordetor.ads.StickyAdView;

public final class CoordinatorAdBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final MaterialButton action1;
    @NonNull
    public final MaterialButton action2;
    /**
     * Held as a separate binding object rather than a View, so the header's own views are reached
     * through it.
     */
    @NonNull
    public final MyZoneHeaderBinding banner;
    /**
     * ContentLoadingProgressBar holds back its show and hide calls briefly, so fast loads do not
     * flash the bar.
     */
    @NonNull
    public final ContentLoadingProgressBar loading;
    @NonNull
    public final StickyAdView stickyAdView;

    public CoordinatorAdBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton action1, @NonNull MaterialButton action2, @NonNull MyZoneHeaderBinding banner, @NonNull ContentLoadingProgressBar loading, @NonNull StickyAdView stickyAdView) {
        this.rootView = rootView;
        this.action1 = action1;
        this.action2 = action2;
        this.banner = banner;
        this.loading = loading;
        this.stickyAdView = stickyAdView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
