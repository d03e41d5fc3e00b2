package app.binding.myzone;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Row pairing a SwitchCompat with its title TextView under a ConstraintLayout root; getRoot
 * returns the layout, not the switch.
 */
public final class SwitchRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SwitchCompat mySwitch;
    @NonNull
    public final TextView switchTitle;

    public SwitchRowBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchCompat mySwitch, @NonNull TextView switchTitle) {
        this.rootView = rootView;
        this.mySwitch = mySwitch;
        this.switchTitle = switchTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
