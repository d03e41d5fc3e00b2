/*
 * Binds the row_header_button_live layout: a ConstraintLayout root with one TextView. inflate
 * builds the layout unattached, can add it to the parent, and fetches the text view with
 * findViewById.
 */
package app.binding;

import es.eltavia.prisacom.as.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextOnlyBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull public final TextView text;

    public TextOnlyBinding(@NonNull ConstraintLayout rootLayout,
                            @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.text = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TextOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_header_button_live, parent, false);
        // Attaching is skipped when parent is null, whatever attachToParent says.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The text view is passed straight from findViewById to the constructor, with no
        // ViewBindings lookup or missing-ID message.
        return new TextOnlyBinding((ConstraintLayout) root, root.findViewById(R.id.text_only_text_view));
    }
}
