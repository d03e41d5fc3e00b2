/*
 * Pairs a ConstraintLayout holding a RecyclerView list with a nested PanelPagerBinding, kept as a
 * binding so the pager's own views are reached through it; everything is supplied to the
 * constructor and getRoot returns the ConstraintLayout.
 */
package app.binding.myzone;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView list;
    @NonNull
    public final PanelPagerBinding viewPager;

    public RecyclerPanelBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list, @NonNull PanelPagerBinding viewPager) {
        this.rootView = rootView;
        this.list = list;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
