/*
 * Groups a screen's root, back button, ViewPager2, StickyAdView and toolbar into one binding.
 * There is no inflate method, so callers find the views themselves and pass them to the
 * constructor; getRoot then returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.nordetor.ads.StickyAdView;

public final class MainScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final StickyAdView adView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Stores each view in its field without checks; the backButtonView argument becomes
     * backButton.
     */
    public MainScreenBinding(@NonNull ConstraintLayout root,
            @NonNull AppCompatImageView backButtonView, @NonNull ViewPager2 viewPager,
            @NonNull StickyAdView adView, @NonNull Toolbar toolbar) {
        this.root = root;
        this.backButton = backButtonView;
        this.viewPager = viewPager;
        this.adView = adView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
