package binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of row_summary_tennis_body, built by hand in NewsDetailAdapter: one stat of a tennis match, its two numbers (description local, part visiting) and bars.
 */
public final class SummaryTennisBodyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView part;

    @NonNull
    public final ProgressBar local;

    @NonNull
    public final ProgressBar visiting;

    public SummaryTennisBodyBinding(@NonNull ConstraintLayout root, @NonNull TextView description, @NonNull TextView title, @NonNull TextView part, @NonNull ProgressBar local, @NonNull ProgressBar visiting) {
        this.root = root;
        this.description = description;
        this.title = title;
        this.part = part;
        this.local = local;
        this.visiting = visiting;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
