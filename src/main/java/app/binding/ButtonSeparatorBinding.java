/*
 * Holds a ConstraintLayout root with a Button and a separator View supplied by the caller. With no
 * inflate method, the caller locates each view, and getRoot returns the layout rather than either
 * child.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ButtonSeparatorBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button button;

    @NonNull
    public final View separator;

    /**
     * The arguments are stored as given, in the same order as the fields are declared.
     */
    public ButtonSeparatorBinding(@NonNull ConstraintLayout rootLayout,
                                   @NonNull Button button,
                                   @NonNull View separator) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.separator = separator;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
