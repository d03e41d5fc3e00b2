package binding;

import android.view.View;
import android.widget.FrameLayout;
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

    /**
     * Argument order (root, toolbar, back, menu, container, title, pager) differs from field
     * order. Positional callers must follow the constructor.
     */
    public ToolbarPagerBinding(@NonNull ConstraintLayout rootLayout, @NonNull Toolbar toolbar, @NonNull AppCompatImageButton backButton, @NonNull AppCompatImageButton menuButton, @NonNull FrameLayout container, @NonNull TextView titleText, @NonNull ViewPager2 viewPager)
    {
        this.rootLayout = rootLayout;

        this.toolbar = toolbar;

        this.backButton = backButton;

        this.menuButton = menuButton;

        this.container = container;

        this.titleText = titleText;

        this.viewPager = viewPager;
    }

    /**
     * Returns the ConstraintLayout root, never the toolbar or pager.
     */
    @Override
    public @NonNull View getRoot()
    {
        return rootLayout;
    }
}
