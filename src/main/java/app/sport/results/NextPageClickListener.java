/*
 * Moves the holder's pager to the next page on click; ViewPager clamps the index, so a click on
 * the last page stays on the last page.
 */
package app.sport.results;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class NextPageClickListener implements View.OnClickListener {
    public final ClassificationViewHolder holder;

    public NextPageClickListener(ClassificationViewHolder holder) {
        this.holder = holder;
    }

    @Override public final void onClick(View v) {
        final ViewPager pager = holder.pager;
        // The index is computed from the current page at click time, not from the labels.
        final var viewPager = pager.getCurrentItem() + 1;
        pager.setCurrentItem(viewPager);
    }
}
