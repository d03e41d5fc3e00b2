package app.binding.zone;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Screen binding with a toolbar, two RecyclerViews, a progress bar and two scroll containers under
 * one ConstraintLayout root.
 */
public final class ScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final HorizontalScrollView horizontalScrollView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final RecyclerView primaryList;
    @NonNull
    public final RecyclerView secondaryList;
    @NonNull
    public final View delimiter;
    @NonNull
    public final TextView title;

    /**
     * Arguments follow field order. primaryList and secondaryList share a type, so swapping them
     * would still compile and quietly exchange the lists.
     */
    public ScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull HorizontalScrollView horizontalScrollView, @NonNull ProgressBar progressBar, @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView primaryList, @NonNull RecyclerView secondaryList, @NonNull View delimiter, @NonNull TextView title) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.horizontalScrollView = horizontalScrollView;
        this.progressBar = progressBar;
        this.nestedScrollView = nestedScrollView;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.delimiter = delimiter;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
