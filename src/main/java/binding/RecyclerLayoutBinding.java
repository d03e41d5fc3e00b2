/*
 * inflate builds the layout with no parent, so the returned root is not attached to anything. The
 * caller adds getRoot to a container itself.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Groups a progress bar and a recycler view under one ConstraintLayout root. inflate looks the two
 * views up in recycler_layout.
 */
public final class RecyclerLayoutBinding
        implements ViewBinding
{
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView)
    {
        this.rootLayout = rootLayout;

        this.progressBar = progressBar;

        this.recyclerView = recyclerView;
    }

    @NonNull
    public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater)
    {
        // A null parent with attachToRoot false leaves the root's own layout_* attributes without
        // parent params to apply to.
        View root = inflater.inflate(es.eltavia.prisacom.as.R.layout.recycler_layout, null, false);
        // The root cast assumes recycler_layout's top element is a ConstraintLayout; another type
        // throws ClassCastException.
        return new RecyclerLayoutBinding((ConstraintLayout) root,
                root.findViewById(es.eltavia.prisacom.as.R.id.progress_bar),
                root.findViewById(es.eltavia.prisacom.as.R.id.recycler_view));
    }

    @Override
    public @NonNull View getRoot()
    {
        return rootLayout;
    }
}
