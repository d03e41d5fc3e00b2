/*
 * Pairs a ConstraintLayout row with its one Button, both passed in by the caller; getRoot returns
 * the row so it can be added to a parent while the button gets its click handling.
 */
package app.binding.myzone;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ButtonRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button action;


    public ButtonRowBinding(@NonNull ConstraintLayout rootView, @NonNull Button action) {
        this.rootView = rootView;
        this.action = action;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
