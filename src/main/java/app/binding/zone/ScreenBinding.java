/*
 * Binds the classification screen: a toolbar, a horizontal scroll area, a loader, a nested scroll
 * view, two RecyclerViews, a shadow view and a group name text. inflate finds each by id in
 * classification_screen and hands them to the constructor, which keeps every view under a generic
 * field and again under a second field, so two naming schemes share one set of views.
 */
package app.binding.zone;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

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
    /** The classification's names of the same views: the team list, the figures list, the group name, the loader and the sideways shadow. */
    @NonNull
    public final RecyclerView secondRecyclerView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvGroupName;
    @NonNull
    public final ProgressBar loader;
    @NonNull
    public final View startShadow;

    /**
     * Two RecyclerView parameters sit side by side, so swapping primaryList and secondaryList
     * compiles yet crosses the lists and their aliases.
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
        // Each alias takes the same parameter as its generic field and is never looked up again:
        // secondRecyclerView is primaryList, recyclerView is secondaryList, tvGroupName is title,
        // loader is progressBar and startShadow is delimiter.
        this.secondRecyclerView = primaryList;
        this.recyclerView = secondaryList;
        this.tvGroupName = title;
        this.loader = progressBar;
        this.startShadow = delimiter;
    }

    @NonNull
    public static ScreenBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the returned view is the screen's root, which the cast below
        // needs.
        View root = inflater.inflate(es.eltavia.prisacom.as.R.layout.classification_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The ids map crosswise onto the generic names: loader fills progressBar,
        // second_recycler_view fills primaryList, recycler_view fills secondaryList, start_shadow
        // fills delimiter and tv_group_name fills title.
        return new ScreenBinding((ConstraintLayout) root, root.findViewById(es.eltavia.prisacom.as.R.id.toolbar),
                root.findViewById(es.eltavia.prisacom.as.R.id.horizontal_scroll_view), root.findViewById(es.eltavia.prisacom.as.R.id.loader),
                root.findViewById(es.eltavia.prisacom.as.R.id.nested_scroll_view), root.findViewById(es.eltavia.prisacom.as.R.id.second_recycler_view),
                root.findViewById(es.eltavia.prisacom.as.R.id.recycler_view), root.findViewById(es.eltavia.prisacom.as.R.id.start_shadow), root.findViewById(es.eltavia.prisacom.as.R.id.tv_group_name));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
