/*
 * Moves the holder's pager back one page on click; on page 0 it asks for -1, which ViewPager
 * clamps to 0.
 */
package app.sport.results;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class PreviousPageClickListener implements View.OnClickListener {
    public final ClassificationViewHolder holder;

    public PreviousPageClickListener(ClassificationViewHolder holder) {
        this.holder = holder;
    }

    @Override public final void onClick(View v) {
        final ViewPager pager = holder.pager;
        // The target is computed from the pager's current page, not from the labels.
        pager.setCurrentItem(pager.getCurrentItem() - 1);
    }
}
