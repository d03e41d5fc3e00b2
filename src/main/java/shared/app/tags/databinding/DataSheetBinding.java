/*
 * Binds the tag page's sheet: inflate builds the view tree, looks up its list, error text and
 * progress bar by id, and keeps the top frame as the root that getRoot returns.
 */
package shared.app.tags.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import shared.app.tags.R;

/**
 * View binding of layout/data_sheet.xml: the tag page's list, its error text and its progress.
 */
public final class DataSheetBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RecyclerView dataSheetRecycler;
    @NonNull
    public final TextView error;
    @NonNull
    public final ProgressBar loading;

    private DataSheetBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView dataSheetRecycler,
            @NonNull TextView error, @NonNull ProgressBar loading) {
        this.rootView = rootView;
        this.dataSheetRecycler = dataSheetRecycler;
        this.error = error;
        this.loading = loading;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DataSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached lets the parent supply only the layout params; the view is added by
        // hand when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.data_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The top view is cast to FrameLayout, so the layout's root must be one; the three
        // children are looked up in the constructor's argument order.
        return new DataSheetBinding((FrameLayout) root, root.findViewById(R.id.data_sheet_recycler),
                root.findViewById(R.id.error), root.findViewById(R.id.loading));
    }
}
