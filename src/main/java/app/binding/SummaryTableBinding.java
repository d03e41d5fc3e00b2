/*
 * Binds the row_summary_table layout: a ConstraintLayout root and a TableLayout. inflate builds
 * the layout unattached and checks in order for a table_parent child and then a table_root child.
 * It keeps the root and the table and throws a NullPointerException naming the first ID that is
 * not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.eltavia.prisacom.as.R;

public final class SummaryTableBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TableLayout table;

    public SummaryTableBinding(@NonNull ConstraintLayout rootLayout, @NonNull TableLayout table) {
        this.rootLayout = rootLayout;
        this.table = table;
    }

    @NonNull
    public static SummaryTableBinding inflate(@NonNull LayoutInflater layoutInflater,
                                               @Nullable ViewGroup parent) {
        int id;
        View root = layoutInflater.inflate(R.layout.row_summary_table, parent, false);
        id = R.id.table_parent;
        // table_parent must be found before table_root is tried; if it is missing, inflation stops
        // with its ID in the message.
        LinearLayoutCompat table_parent = ViewBindings.findChildViewById(root, id);
        if (table_parent != null) {
            id = R.id.table_root;
            TableLayout table_root = ViewBindings.findChildViewById(root, id);
            if (table_root != null) {
                // The cast requires the layout root to be a ConstraintLayout.
                return new SummaryTableBinding((ConstraintLayout) root, table_root);
            }
        }
        // Example: table_parent is present but table_root is absent, so id equals R.id.table_root
        // and the message reports that resource name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
