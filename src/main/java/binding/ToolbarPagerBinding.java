/*
 * View binding for the toolbar_pager layout, exposing its toolbar, two image buttons, title, frame
 * container, pager and header bar. Five views have two names, a general one and the calendar's,
 * and both fields hold the same object. inflate builds the layout and attaches it to the parent
 * only when asked.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class ToolbarPagerBinding
        implements ViewBinding
{
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppCompatImageButton menuButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    /** The calendar's names of the same views: its toolbar, matchday arrows, matchday title and pager. */
    @NonNull
    public final Toolbar calendarToolbar;

    /**
     * Same object as backButton; ivNext is likewise the same as menuButton.
     */
    @NonNull
    public final AppCompatImageButton ivPrev;

    @NonNull
    public final AppCompatImageButton ivNext;

    @NonNull
    public final TextView tvHeaderTitle;

    @NonNull
    public final ViewPager2 vpMatchDays;

    /** The matchday bar holding the arrows and the title. */
    @NonNull
    public final LinearLayout llMatchDayHeader;

    /**
     * inflate passes iv_prev as backButton and iv_next as menuButton, so argument order must
     * follow this signature.
     */
    public ToolbarPagerBinding(@NonNull ConstraintLayout rootLayout, @NonNull Toolbar toolbar, @NonNull AppCompatImageButton backButton, @NonNull AppCompatImageButton menuButton, @NonNull FrameLayout container, @NonNull TextView titleText, @NonNull ViewPager2 viewPager, @NonNull LinearLayout llMatchDayHeader)
    {
        this.rootLayout = rootLayout;

        this.toolbar = toolbar;

        this.backButton = backButton;

        this.menuButton = menuButton;

        this.container = container;

        this.titleText = titleText;

        this.viewPager = viewPager;

        this.calendarToolbar = toolbar;
        this.ivPrev = backButton;
        this.ivNext = menuButton;
        this.tvHeaderTitle = titleText;
        this.vpMatchDays = viewPager;
        this.llMatchDayHeader = llMatchDayHeader;
    }

    @NonNull
    public static ToolbarPagerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
    {
        // The parent supplies layout params but the inflater never attaches. Attaching is done by
        // hand below, so a null parent with attachToParent true just skips attaching.
        View root = inflater.inflate(es.eltavia.prisacom.as.R.layout.toolbar_pager, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // Each lookup's type is fixed by the constructor parameter it fills; for example,
        // container must be a FrameLayout.
        return new ToolbarPagerBinding((ConstraintLayout) root,
                root.findViewById(es.eltavia.prisacom.as.R.id.calendar_toolbar),
                root.findViewById(es.eltavia.prisacom.as.R.id.iv_prev),
                root.findViewById(es.eltavia.prisacom.as.R.id.iv_next),
                root.findViewById(es.eltavia.prisacom.as.R.id.container),
                root.findViewById(es.eltavia.prisacom.as.R.id.tv_header_title),
                root.findViewById(es.eltavia.prisacom.as.R.id.vp_match_days),
                root.findViewById(es.eltavia.prisacom.as.R.id.ll_match_day_header));
    }

    @Override
    public @NonNull View getRoot()
    {
        return rootLayout;
    }
}
