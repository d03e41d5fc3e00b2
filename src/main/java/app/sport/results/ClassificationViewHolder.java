/*
 * Binds a motor classification item into a row that pages through phases with a ViewPager, showing
 * previous, current and next phase numbers beside left and right arrows. accept installs a new
 * MotorPagerAdapter, resets the labels, wires PreviousPageClickListener and NextPageClickListener
 * to the arrows, swaps in a fresh PageChangeListener and then jumps to the page named by the item
 * title. PageChangeListener rewrites the labels on each page selection and calls
 * updateArrowVisibility, which parses the labels back as integers, so the labels must always hold
 * numeric text.
 */
package app.sport.results;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import es.eltavia.prisacom.as.R;

import app.matchcard.ItemCallback;
import app.model3.MotorClassificationItem;
import app.newsdetail.model.NewsVO;
import pager.MotorPagerAdapter;

public final class ClassificationViewHolder extends RecyclerView.ViewHolder implements ItemCallback<MotorClassificationItem> {
    public final FragmentManager fragmentManager;
    public final TextView currentPhase;
    public final TextView phaseRight;
    public final TextView phaseLeft;
    public final View arrowRight;
    public final View arrowLeft;
    public final ViewPager pager;
    public final FrameLayout pagerContainer;
    /**
     * Kept so the next accept can unregister the listener it added; without it a recycled holder
     * would stack one more listener on the same pager per bind.
     */
    private PageChangeListener pageChangeListener;

    public ClassificationViewHolder(View itemView, FragmentManager fragmentManager) {
        super(itemView);
        this.fragmentManager = fragmentManager;
        currentPhase = (TextView) itemView.findViewById(R.id.tv_clasification_component_current_phase);
        phaseRight = (TextView) itemView.findViewById(R.id.tv_clasification_component_phase_right);
        phaseLeft = (TextView) itemView.findViewById(R.id.tv_clasification_component_phase_left);
        arrowRight = itemView.findViewById(R.id.ll_clasification_component_right);
        arrowLeft = itemView.findViewById(R.id.ll_clasification_component_left);
        pager = (ViewPager) itemView.findViewById(R.id.viewpager);
        pagerContainer = itemView.findViewById(R.id.ll_pager_container);
    }

    @Override public final void accept(NewsVO newsVO) {
        final var item = (MotorClassificationItem) newsVO;

        pager.setAdapter(new MotorPagerAdapter(fragmentManager, item, pager));
        // Labels start as current 1, right 2, left 0, the same values PageChangeListener writes
        // for page index 0.
        String current = String.valueOf(1);
        String right = String.valueOf(2);
        String left = String.valueOf(0);
        currentPhase.setText(current);
        phaseRight.setText(right);
        phaseLeft.setText(left);

        // Runs after the labels are set because it reads them; with left "0" the left arrow starts
        // hidden.
        this.updateArrowVisibility();

        final var previousClickListener = new PreviousPageClickListener(this);
        arrowLeft.setOnClickListener(previousClickListener);

        final var nextPageListener = new NextPageClickListener(this);
        arrowRight.setOnClickListener(nextPageListener);

        // The old listener is removed before the new one is added, so only one listener per holder
        // updates the labels.
        if (pageChangeListener != null) {
            pager.removeOnPageChangeListener(pageChangeListener);
        }
        PageChangeListener listener = new PageChangeListener(this);
        pager.addOnPageChangeListener(listener);
        pageChangeListener = listener;

        // The listener is already registered here, so setCurrentItem below also refreshes the
        // labels and arrows. Titles Q1, Q2 and Q3 pick pages 0, 1 and 2; any other title leaves
        // the page as it is, and a null title throws NullPointerException in the string switch.
        final String change = item.title;
        switch (change) {
            case "Q1":
                pager.setCurrentItem(0);
                break;
            case "Q2":
                pager.setCurrentItem(1);
                break;
            case "Q3":
                pager.setCurrentItem(2);
                break;
        }
    }

    /**
     * The left arrow hides when the left label is empty or at most 0; the right arrow shows only
     * when the right label is below 4. On page index 2 the labels are 2, 3, 4, so the right arrow
     * hides. Text that is not a number makes Integer.valueOf throw NumberFormatException.
     */
    public final void updateArrowVisibility() {
        final String left = this.phaseLeft.getText().toString();
        if (TextUtils.isEmpty(left) || Integer.valueOf(left) <= 0) {
            this.arrowLeft.setVisibility(View.INVISIBLE);
        } else {
            this.arrowLeft.setVisibility(View.VISIBLE);
        }

        final String right = this.phaseRight.getText().toString();
        final int viewVisibility;
        if (!TextUtils.isEmpty(right) && Integer.valueOf(right) < 4) {
            viewVisibility = View.VISIBLE;
        } else {
            viewVisibility = View.INVISIBLE;
        }
        this.arrowRight.setVisibility(viewVisibility);
    }
}
