/*
 * Keeps the classification holder's phase labels in step with the pager. On selection of page
 * index p it writes p+1 as current, p+2 on the right and p on the left, then refreshes the arrows;
 * scroll callbacks are ignored.
 */
package app.sport.results;

import androidx.viewpager.widget.ViewPager;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final ClassificationViewHolder holder;

    public PageChangeListener(ClassificationViewHolder holder) {
        this.holder = holder;
    }

    @Override public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * For index 2 this writes current "3", right "4", left "2", and updateArrowVisibility then
     * hides the right arrow because 4 is not below 4.
     */
    @Override public final void onPageSelected(int position) {
        String current = String.valueOf(position + 1);
        String right = String.valueOf(position + 2);
        String left = String.valueOf(position);

        holder.currentPhase.setText(current);
        holder.phaseRight.setText(right);
        holder.phaseLeft.setText(left);
        holder.updateArrowVisibility();
    }

    @Override public final void onPageScrollStateChanged(int state) {
    }
}
