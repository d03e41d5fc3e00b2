/*
 * Binds a LinearLayout row containing top and bottom ConstraintLayout sections, a divider, a title
 * and a RecyclerView list. bind first checks that every required id resolves under the root, then
 * fetches each view and passes them to the constructor; getRoot returns the row. The constructor
 * alone does no checking, so code that calls it directly must supply the views itself.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.eltavia.prisacom.as.R;

public final class ListContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView list;

  public ListContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout bottomLayout,
      @NonNull View divider, @NonNull TextView title, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.divider = divider;
    this.title = title;
    this.list = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


  /**
   * Binds an inflated row (a LinearLayout holding top_layout, bottom_layout, divider, title and
   * list).
   */
  @NonNull
  public static ListContainerBinding bind(@NonNull View root) {
    // The array order decides which id is reported: if both title and list are missing, the
    // message names title, because the loop stops at the first failure.
    int[] ids = {R.id.top_layout, R.id.bottom_layout, R.id.divider, R.id.title, R.id.list};
    for (int id : ids) {
      if (ViewBindings.findChildViewById(root, id) == null) {
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
      }
    }
    // Each view is looked up a second time here with findViewById, whose generic return type is
    // inferred from the matching constructor parameter. The cast of root throws ClassCastException
    // if it is not a LinearLayout.
    return new ListContainerBinding((LinearLayout) root, root.findViewById(R.id.top_layout),
        root.findViewById(R.id.bottom_layout), root.findViewById(R.id.divider),
        root.findViewById(R.id.title), root.findViewById(R.id.list));
  }
}
