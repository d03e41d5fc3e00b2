/*
 * Gathers the football chronicle header's root and its nine child views into public final fields:
 * two ImageViews, four TextViews and three plain Views (markerBackground, markerSeparator,
 * separator). The public constructor is the only entry point, and callers pass in views they have
 * already found.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of row_chronicle_football_header, built by hand in NewsDetailAdapter: the two teams, their crests and the score. labelOne/labelThree are the local name and goals, labelFour/labelTwo the visitor's; separatorTwo/separatorOne are the local and visiting crests.
 */
public final class FootballChronicleHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView separatorTwo;

    @NonNull
    public final ImageView separatorOne;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final View markerBackground;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final View markerSeparator;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView labelFour;

    /**
     * Image, text and plain-view parameters are interleaved (separatorTwo, separatorOne, labelOne,
     * markerBackground, labelThree and so on). Because the four labels share the TextView type, a
     * positional mix-up compiles without warning.
     */
    public FootballChronicleHeaderBinding(@NonNull ConstraintLayout root, @NonNull ImageView separatorTwo, @NonNull ImageView separatorOne, @NonNull TextView labelOne, @NonNull View markerBackground, @NonNull TextView labelThree, @NonNull View markerSeparator, @NonNull TextView labelTwo, @NonNull View separator, @NonNull TextView labelFour) {
        this.root = root;
        this.separatorTwo = separatorTwo;
        this.separatorOne = separatorOne;
        this.labelOne = labelOne;
        this.markerBackground = markerBackground;
        this.labelThree = labelThree;
        this.markerSeparator = markerSeparator;
        this.labelTwo = labelTwo;
        this.separator = separator;
        this.labelFour = labelFour;
    }

    /**
     * Returns the root typed as View, while the field keeps the ConstraintLayout type for callers
     * that need it.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
