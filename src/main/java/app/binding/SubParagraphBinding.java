/*
 * Binds the row_paragraph_subladillo layout, whose root element is a TextView. inflate builds it
 * unattached and stores that same view as both rootText and secondText.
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

public final class SubParagraphBinding implements ViewBinding {

    @NonNull
    public final TextView rootText;

    @NonNull public final TextView secondText;

    public SubParagraphBinding(@NonNull TextView rootText,
                                      @NonNull TextView secondText) {
        this.rootText = rootText;
        this.secondText = secondText;
    }

    @NonNull
    public static SubParagraphBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                  @Nullable ViewGroup parent) {
        View root = layoutInflater.inflate(R.layout.row_paragraph_subladillo, parent, false);
        // A null inflation result becomes a NullPointerException with the message rootView.
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        // The layout root must be a TextView for this cast to succeed, so changes made through
        // either field reach the same view.
        TextView rootText = (TextView) root;

        return new SubParagraphBinding(rootText, rootText);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootText;
    }

}
