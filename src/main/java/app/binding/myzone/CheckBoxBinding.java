/*
 * Wraps a checkbox row: a ConstraintLayout root with a frame container, a CheckBox and its label.
 * inflate creates the layout and fills the binding from it, while the constructor lets callers
 * pass views they already found.
 */
package app.binding.myzone;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import es.eltavia.prisacom.as.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A binding that keeps a checkbox and a text label.
 */
public final class CheckBoxBinding implements ViewBinding {
  /**
   * View holding this binding.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView label;

  public CheckBoxBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container,
      @NonNull CheckBox checkBox,
      @NonNull TextView label
  ) {
    this.root = rootView;
    this.container = container;
    this.checkBox = checkBox;
    this.label = label;
  }

  /**
   * Get View holding this layout.
   * @return {@link View} holding this layout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }


  @NonNull
  public static CheckBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false, so a non-null parent only supplies layout params;
    // attaching happens in the next step, and only if the caller asked and a parent exists.
    View root = inflater.inflate(R.layout.my_zone_check_box, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // The cast needs the layout's top element to be a ConstraintLayout; each child is then found
    // by id within that inflated root.
    return new CheckBoxBinding((ConstraintLayout) root, root.findViewById(R.id.check_container),
        root.findViewById(R.id.check_box), root.findViewById(R.id.check_label));
  }
}
