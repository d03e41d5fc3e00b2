/*
 * Binds a row made of a SwitchCompat and its title inside a ConstraintLayout; inflate builds it
 * from my_zone_switch_row and finds both children by id, while the constructor accepts views found
 * elsewhere.
 */
package app.binding.myzone;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import es.eltavia.prisacom.as.R;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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

  @NonNull
  public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the row's own root for the cast below; the row is
    // added to parent by hand only when attachToParent is true and parent exists.
    View root = inflater.inflate(R.layout.my_zone_switch_row, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // switch_row_switch feeds mySwitch and switch_row_title feeds switchTitle; findViewById
    // searches the root and all its descendants.
    return new SwitchRowBinding((ConstraintLayout) root, root.findViewById(R.id.switch_row_switch),
        root.findViewById(R.id.switch_row_title));
  }
}
