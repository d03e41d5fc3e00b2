/*
 * Holds the views of one race-result row so an adapter can fill them without looking them up
 * again. It has no inflate method: whoever builds it must find the nine views and pass them to the
 * constructor, which only stores them.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of row_summary_motor_body, built by hand in NewsDetailAdapter: one driver's line of a race result (position, driver, country, team, time or reason).
 */
public final class ReasonRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView icon;

    @NonNull
    public final TextView description;

    @NonNull
    public final View space;

    @NonNull
    public final View speedLoop;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView text;

    @NonNull
    public final View separator;

    /**
     * Takes views that were already found; nothing is checked or looked up here, so each argument
     * must come from the same inflated row and the root must be its top view.
     */
    public ReasonRowBinding(@NonNull ConstraintLayout root, @NonNull TextView title, @NonNull TextView icon, @NonNull TextView description, @NonNull View space, @NonNull View speedLoop, @NonNull TextView subtitle, @NonNull TextView text, @NonNull View separator) {
        this.root = root;
        this.title = title;
        this.icon = icon;
        this.description = description;
        this.space = space;
        this.speedLoop = speedLoop;
        this.subtitle = subtitle;
        this.text = text;
        this.separator = separator;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
