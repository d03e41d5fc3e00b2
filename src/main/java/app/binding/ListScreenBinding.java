package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.viewbinding.DualLayoutBinding;

/**
 * Holds the views of a list screen. There is no inflate, so instances come only from the
 * constructor, which stores each view as given without checks.
 */
public final class ListScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View overlayView;

    /**
     * A nested binding rather than a view.
     */
    @NonNull
    public final DualLayoutBinding bodyContent;

    @NonNull
    public final ProgressBar loadingIndicator;

    /**
     * Two separate RecyclerViews; each needs its own adapter and layout manager to show anything.
     */
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final RecyclerView secondaryList;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    public ListScreenBinding(@NonNull ConstraintLayout rootView, @NonNull View overlayView,
            @NonNull DualLayoutBinding bodyContent, @NonNull ProgressBar loadingIndicator,
            @NonNull RecyclerView list, @NonNull RecyclerView secondaryList,
            @NonNull SwipeRefreshLayout swipeRefresh) {
        this.root = rootView;
        this.overlayView = overlayView;
        this.bodyContent = bodyContent;
        this.loadingIndicator = loadingIndicator;
        this.list = list;
        this.secondaryList = secondaryList;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
