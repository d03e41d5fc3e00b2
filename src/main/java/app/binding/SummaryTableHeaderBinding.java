/*
 * Binds the row_summary_table_header layout: a ConstraintLayout root with two separator views and
 * a header TextView. inflate builds the layout unattached and looks up separatorLine,
 * separatorLineGray and texto_header in that order. It builds the binding only when all three
 * exist, and otherwise throws naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.eltavia.prisacom.as.R;

public final class SummaryTableHeaderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final View separatorTop;

    @NonNull
    public final View separatorBottom;

    /**
     * The constructor takes the separators before the text, while the fields declare headerText
     * first. inflate passes separatorLine as separatorTop and separatorLineGray as
     * separatorBottom.
     */
    public SummaryTableHeaderBinding(@NonNull ConstraintLayout rootLayout,
                                      @NonNull View separatorTop,
                                      @NonNull View separatorBottom,
                                      @NonNull TextView headerText) {
        this.rootLayout = rootLayout;
        this.headerText = headerText;
        this.separatorTop = separatorTop;
        this.separatorBottom = separatorBottom;
    }

    @NonNull
    public static SummaryTableHeaderBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                 @Nullable ViewGroup parent) {
        // id is reassigned before each of the three lookups, so a failure reports the exact child
        // that was absent.
        int id;
        View root = layoutInflater.inflate(R.layout.row_summary_table_header, parent, false);
        id = R.id.separatorLine;
        View separatorLine = ViewBindings.findChildViewById(root, id);
        if (separatorLine != null) {
            id = R.id.separatorLineGray;
            View separatorLineGray = ViewBindings.findChildViewById(root, id);
            if (separatorLineGray != null) {
                id = R.id.texto_header;
                TextView textoHeader = ViewBindings.findChildViewById(root, id);
                if (textoHeader != null) {
                    // The cast requires the layout root to be a ConstraintLayout.
                    return new SummaryTableHeaderBinding((ConstraintLayout) root,
                            separatorLine, separatorLineGray, textoHeader);
                }
            }
        }
        // Example: separatorLine is found but separatorLineGray is not, so id is
        // R.id.separatorLineGray and texto_header is never searched for.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
