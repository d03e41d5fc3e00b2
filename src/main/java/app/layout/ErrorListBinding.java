/*
 * Keeps typed references to thirteen views of one inflated layout, from an error view and a
 * swipe-refresh container to two recycler views, a spinner and two text views, so screen code
 * reaches them through fields instead of looking each one up. The constructor only stores what it
 * is given, so every view passed in must come from the same inflated tree. getRoot hands back the
 * root ConstraintLayout, which callers attach to a parent or set as content.
 */
package app.layout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import es.braratra.sdosproject.ui.base.AsCustomSpinner;
import es.braratra.sdosproject.ui.base.ErrorView;
import es.braratra.sdosproject.ui.widget.NonFocusingNestedScrollView;

public final class ErrorListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final ErrorView errorView;
    
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    
    /**
     * A second ConstraintLayout separate from rootView; recyclerView and secondaryRecyclerView,
     * and primaryText and secondaryText, also share types, so swapped constructor arguments
     * compile yet bind the wrong views.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    
    @NonNull
    public final RecyclerView recyclerView;
    
    @NonNull
    public final ProgressBar progressBar;
    
    @NonNull
    public final NonFocusingNestedScrollView scrollView;
    
    @NonNull
    public final LinearLayout footerLayout;
    
    @NonNull
    public final View divider;
    
    @NonNull
    public final AsCustomSpinner spinner;
    
    @NonNull
    public final RecyclerView secondaryRecyclerView;
    
    @NonNull
    public final TextView primaryText;
    
    @NonNull
    public final TextView secondaryText;
    
    public ErrorListBinding(@NonNull ConstraintLayout rootView,
        @NonNull ErrorView errorView,
        @NonNull SwipeRefreshLayout swipeRefresh,
        @NonNull ConstraintLayout contentLayout,
        @NonNull RecyclerView recyclerView,
        @NonNull ProgressBar progressBar,
        @NonNull NonFocusingNestedScrollView scrollView,
        @NonNull LinearLayout footerLayout,
        @NonNull View divider,
        @NonNull AsCustomSpinner spinner,
        @NonNull RecyclerView secondaryRecyclerView,
        @NonNull TextView primaryText,
        @NonNull TextView secondaryText) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.swipeRefresh = swipeRefresh;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.footerLayout = footerLayout;
        this.divider = divider;
        this.spinner = spinner;
        this.secondaryRecyclerView = secondaryRecyclerView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
    
    /**
     * Returns the very object held in rootView, so the root reached through the ViewBinding
     * interface and through the field are the same view.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
