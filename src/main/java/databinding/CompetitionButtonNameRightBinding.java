/*
 * Holds the inflated right-column button and its root. The private constructor leaves inflate as
 * the only way to build one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.eltavia.prisacom.as.R;

/**
 * Binding for competition_button_name_right: one button of the competition hub's grid, in the right column.
 */
public final class CompetitionButtonNameRightBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button bItem;

  private CompetitionButtonNameRightBinding(@NonNull View rootView, @NonNull Button bItem) {
    this.rootView = rootView;
    this.bItem = bItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompetitionButtonNameRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the button layout's root instead of the parent. Attaching
    // happens by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.competition_button_name_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    Button bItem = ViewBindings.findChildViewById(root, R.id.bItem);
    // If the layout lacks bItem, the call stops here and names the missing id, so a binding never
    // holds a null button.
    if (bItem == null) {
      throw new NullPointerException("Missing required view with ID: "
          + root.getResources().getResourceName(R.id.bItem));
    }
    return new CompetitionButtonNameRightBinding(root, bItem);
  }
}
