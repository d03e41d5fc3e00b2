/*
 * Pairs a ConstraintLayout root with one Button. There is no inflate method, so callers must find
 * both views themselves and pass them in, and getRoot returns the layout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ButtonPanelBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button button;

    public ButtonPanelBinding(@NonNull ConstraintLayout rootLayout,
                              @NonNull Button button) {
        this.rootLayout = rootLayout;
        this.button = button;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
