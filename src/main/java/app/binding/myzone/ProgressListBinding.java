/*
 * Holds a ConstraintLayout screen with a header separator, a loading bar, a RecyclerView named
 * oldPassword and two nested bindings, PreferencesSearchBinding and ScrollingContentBinding, for
 * included layouts. All are passed in and stored, and getRoot returns the ConstraintLayout.
 */
package app.binding.myzone;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ProgressListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View headerSeparator;
    @NonNull
    public final ContentLoadingProgressBar loadingGroup;
    @NonNull
    public final RecyclerView oldPassword;
    @NonNull
    public final PreferencesSearchBinding preferencesSearch;

    @NonNull
    public final ScrollingContentBinding scrollingContent;

    /**
     * scrollingContent comes second in the argument list but is assigned last; callers follow the
     * parameter order, not the field order.
     */
    public ProgressListBinding(@NonNull ConstraintLayout rootView, @NonNull ScrollingContentBinding scrollingContent, @NonNull View headerSeparator, @NonNull ContentLoadingProgressBar loadingGroup, @NonNull RecyclerView oldPassword, @NonNull PreferencesSearchBinding preferencesSearch) {
        this.rootView = rootView;
        this.headerSeparator = headerSeparator;
        this.loadingGroup = loadingGroup;
        this.oldPassword = oldPassword;
        this.preferencesSearch = preferencesSearch;
        this.scrollingContent = scrollingContent;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
