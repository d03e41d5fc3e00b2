/*
 * Bundles a basketball chronicle player line's root, separator and five TextViews: spades, name,
 * points, time and value. It has no inflate method. The constructor takes views already found
 * elsewhere and stores them in public final fields.
 */
package binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of row_summary_basket_player_body, built by hand in NewsDetailAdapter: one player line of a basketball chronicle.
 */
public final class BasketPlayerRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView spades;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView points;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView value;

    /**
     * Argument order matters: the five TextViews share one type, so swapping two of them compiles
     * and only shows up as the wrong text on screen.
     */
    public BasketPlayerRowBinding(@NonNull ConstraintLayout root, @NonNull View separator, @NonNull TextView spades, @NonNull TextView name, @NonNull TextView points, @NonNull TextView time, @NonNull TextView value) {
        this.root = root;
        this.separator = separator;
        this.spades = spades;
        this.name = name;
        this.points = points;
        this.time = time;
        this.value = value;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
