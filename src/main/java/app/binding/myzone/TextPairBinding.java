/*
 * Binds an item with two stacked texts and a footer held as a LinearPairBinding. inflate creates
 * the item, finds the texts in the root and then builds the nested binding from the custom_view
 * LinearLayout.
 */
package app.binding.myzone;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.eltavia.prisacom.as.R;

public final class TextPairBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearPairBinding customView;
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView textBottom;


    public TextPairBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text, @NonNull TextView textBottom, @NonNull LinearPairBinding customView) {
        this.rootView = rootView;
        this.customView = customView;
        this.text = text;
        this.textBottom = textBottom;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /** Inflates item_my_obde_dor: the title, the line below it and the footer's two panels. */
    @NonNull
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the item's own root; whether it joins parent is decided by
        // attachToParent below.
        View root = inflater.inflate(R.layout.item_my_obde_dor, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // second_panel is searched from custom_view, not from the item root, so a view with that
        // id outside the footer is not picked up. If custom_view is missing, custom is null and
        // the nested lookup throws NullPointerException.
        LinearLayout custom = root.findViewById(R.id.custom_view);
        return new TextPairBinding((ConstraintLayout) root, root.findViewById(R.id.text), root.findViewById(R.id.text_bottom),
                new LinearPairBinding(custom, custom.findViewById(R.id.second_panel)));
    }
}
