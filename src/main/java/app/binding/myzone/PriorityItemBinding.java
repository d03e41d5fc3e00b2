/*
 * Inflates my_zone_priority_item and returns its LinearLayout root, a title and three choice
 * buttons in one binding. Only inflate can create it, since the constructor is private; how a
 * choice is marked is left to the caller.
 */
package app.binding.myzone;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.eltavia.prisacom.as.R;

/**
 * The advanced config's priority row: its title and the three importance buttons.
 */
public final class PriorityItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button btnAll;

  @NonNull
  public final Button btnImportants;

  @NonNull
  public final Button btnNone;

  private PriorityItemBinding(@NonNull LinearLayout root, @NonNull TextView title, @NonNull Button btnAll,
      @NonNull Button btnImportants, @NonNull Button btnNone) {
    this.root = root;
    this.title = title;
    this.btnAll = btnAll;
    this.btnImportants = btnImportants;
    this.btnNone = btnNone;
  }

  /**
   * Declared to return LinearLayout so callers get the row's own type back.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PriorityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_zone_priority_item, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // The title comes from priority_title while the button ids match their fields; each result is
    // cast to its parameter type, so a view that is not a Button under a button id throws
    // ClassCastException.
    return new PriorityItemBinding((LinearLayout) root, root.findViewById(R.id.priority_title),
        root.findViewById(R.id.btn_all), root.findViewById(R.id.btn_importants), root.findViewById(R.id.btn_none));
  }
}
