/*
 * Binds the row_paragraph_line layout, a LinearLayout root that holds a separator view. inflate
 * builds it unattached and throws a NullPointerException naming the separator ID if that child is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.eltavia.prisacom.as.R;

public final class ParagraphLineBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final View separator;

    public ParagraphLineBinding(@NonNull LinearLayout rootLayout, @NonNull View separator) {
        this.rootLayout = rootLayout;
        this.separator = separator;
    }

    @NonNull
    public static ParagraphLineBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                 @Nullable ViewGroup parent) {
        final int id;
        // The root is cast to LinearLayout below, so the layout's root element must be one.
        View root = layoutInflater.inflate(R.layout.row_paragraph_line, parent, false);
        id = R.id.separator;
        View separator = ViewBindings.findChildViewById(root, id);
        if (separator != null) {
            return new ParagraphLineBinding((LinearLayout) root, separator);
        }
        // There is only one lookup, so when this line is reached the message names R.id.separator.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
