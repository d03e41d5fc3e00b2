/*
 * View binding for a filter panel. It holds a constraint-layout root, apply, reset and close
 * buttons, a title, three checkboxes, two lists and a divider. Each field is final, so the binding
 * keeps the same views for its whole life.
 */
package app.binding5;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FilterListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button applyButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatCheckBox optionOneCheckBox;

    @NonNull
    public final AppCompatCheckBox optionTwoCheckBox;

    @NonNull
    public final AppCompatCheckBox optionThreeCheckBox;

    @NonNull
    public final RecyclerView primaryList;

    @NonNull
    public final RecyclerView secondaryList;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final Button resetButton;

    @NonNull
    public final Button closeButton;

    public FilterListBinding(
            @NonNull ConstraintLayout root,
            @NonNull Button applyButton,
            @NonNull TextView titleText,
            @NonNull AppCompatCheckBox optionOneCheckBox,
            @NonNull AppCompatCheckBox optionTwoCheckBox,
            @NonNull AppCompatCheckBox optionThreeCheckBox,
            @NonNull RecyclerView primaryList,
            @NonNull RecyclerView secondaryList,
            @NonNull View divider,
            @NonNull Button resetButton,
            @NonNull Button closeButton
    ) {
        this.root = root;
        this.applyButton = applyButton;
        this.titleText = titleText;
        this.optionOneCheckBox = optionOneCheckBox;
        this.optionTwoCheckBox = optionTwoCheckBox;
        this.optionThreeCheckBox = optionThreeCheckBox;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.divider = divider;
        this.resetButton = resetButton;
        this.closeButton = closeButton;
    }

    /**
     * Returns the constraint layout as the root, typed as plain View to satisfy ViewBinding.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
