/*
 * Holds direct references to the views of a screen rooted in a ConstraintLayout. These are two
 * buttons, title and subtitle text, a progress bar, a TeamsView and a nested error-layout binding.
 * The constructor only stores what it is given, so callers pass views they have already found.
 * getRoot returns the ConstraintLayout.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.braratra.player.views.TeamsView;

public final class TeamsScreenBinding implements ViewBinding {

    /**
     * The root view of the inflated layout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * firstButton and secondButton are stored in the order passed; nothing here ties either one to
     * a specific action.
     */
    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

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

    @NonNull
    public final TeamsView teamsView;

    public TeamsScreenBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button firstButton,
            @NonNull Button secondButton,
            @NonNull ErrorLayoutBinding errorBinding,
            @NonNull TextView titleView,
            @NonNull TextView subtitleView,
            @NonNull ProgressBar progressBar,
            @NonNull TeamsView teamsView
    ) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        // The included error layout keeps its own RelativeLayout root, separate from rootView.
        this.errorBinding = errorBinding;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.progressBar = progressBar;
        this.teamsView = teamsView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

}
