/*
 * Binds the row_paragraph_p layout, whose root element is itself a TextView. inflate builds it
 * unattached and stores that one view in both fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.eltavia.prisacom.as.R;

public final class ParagraphBinding implements ViewBinding {

    @NonNull
    public final TextView rootText;

    @NonNull
    public final TextView secondText;

    public ParagraphBinding(@NonNull TextView rootText,
                                @NonNull TextView secondText) {
        this.rootText = rootText;
        this.secondText = secondText;
    }

    @NonNull
    public static ParagraphBinding inflate(@NonNull LayoutInflater layoutInflater,
                                             @Nullable ViewGroup parent) {
        View root = layoutInflater.inflate(R.layout.row_paragraph_p, parent, false);
        // A null inflation result becomes a NullPointerException with the message rootView.
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        // The cast requires the layout root to be a TextView. rootText and secondText then refer
        // to the same object, so a change through either one affects the same view.
        TextView rootText = (TextView) root;

        return new ParagraphBinding(rootText, rootText);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootText;
    }

}
