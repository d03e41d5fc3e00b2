/*
 * Wraps a placeholder row that needs only its ConstraintLayout root and holds no child views.
 * inflate builds the row from row_summary_bradato_temporal, and the public constructor also
 * accepts a root built elsewhere.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of row_summary_bradato_temporal: the placeholder row of a live-text block still loading; it binds nothing.
 */
public final class BradatoRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public BradatoRowBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @NonNull
    public static BradatoRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // The parent only supplies layout params; with attachToRoot false, the caller adds the row
        // itself. The cast requires the layout's root to be a ConstraintLayout.
        View root = inflater.inflate(es.eltavia.prisacom.as.R.layout.row_summary_bradato_temporal, parent, false);
        return new BradatoRowBinding((ConstraintLayout) root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
