package binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Groups a progress bar and a recycler view under one ConstraintLayout root. Fields are only
 * assigned here; nothing is looked up or inflated.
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

    @Override
    public @NonNull View getRoot()
    {
        return rootLayout;
    }
}
