/*
 * Keeps the even player data row's root LinearLayout and its two TextViews together, so a caller
 * can set the title and value text without searching the view tree again. Both inflate methods
 * build the layout, look up tv_title and tv_value in the new root and pass all three views to the
 * private constructor. Only the three-argument form takes a parent.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.eltavia.prisacom.as.R;

/**
 * View binding of layout/item_player_data_even.xml: a player data row's title and value.
 */
public final class ItemPlayerDataEvenBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvValue;

    private ItemPlayerDataEvenBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated with no parent, so the root's layout_ attributes from the XML are not
     * turned into layout params. The caller must add and size the view itself.
     */
    @NonNull
    public static ItemPlayerDataEvenBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.item_player_data_even, null, false);
        return new ItemPlayerDataEvenBinding((LinearLayout) root, root.findViewById(R.id.tv_title), root.findViewById(R.id.tv_value));
    }

    @NonNull
    public static ItemPlayerDataEvenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_player_data_even, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemPlayerDataEvenBinding((LinearLayout) root, root.findViewById(R.id.tv_title), root.findViewById(R.id.tv_value));
    }
}
