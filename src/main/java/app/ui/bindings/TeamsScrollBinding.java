/*
 * Holds references to the views of a scrolling teams screen rooted in a ScrollView. They include a
 * RecyclerView, header and footer text, a divider and an included error-layout binding. The
 * constructor stores each argument unchanged, and getRoot returns the ScrollView.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import es.braratra.player.views.TeamsView;

public final class TeamsScrollBinding implements ViewBinding {

    /**
     * The root view of the inflated layout.
     */
    @NonNull
    public final ScrollView rootView;

    /**
     * Binding for the error layout included in this screen.
     */
    @NonNull
    public final ErrorLayoutBinding errorBinding;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    /**
     * Loading indicator.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Stored as given; no adapter or layout manager is set here.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TeamsView teamsView;

    @NonNull
    public final TextView headerView;

    @NonNull
    public final TextView footerView;

    /**
     * Typed as plain View, so any view class can serve as the divider.
     */
    @NonNull
    public final View dividerView;

    /**
     * The argument order differs from TeamsScreenBinding. No bind method exists here, so callers
     * supply every view themselves, and nothing is null-checked at runtime.
     */
    public TeamsScrollBinding(
            @NonNull ScrollView rootView,
            @NonNull ErrorLayoutBinding errorBinding,
            @NonNull TextView titleView,
            @NonNull TextView subtitleView,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView,
            @NonNull TeamsView teamsView,
            @NonNull TextView headerView,
            @NonNull TextView footerView,
            @NonNull View dividerView
    ) {
        this.rootView = rootView;
        this.errorBinding = errorBinding;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.teamsView = teamsView;
        this.headerView = headerView;
        this.footerView = footerView;
        this.dividerView = dividerView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Returns the ScrollView, not the error layout's root.
        return rootView;
    }
}
