/*
 * Inflates the row_cover_empty_layout layout and holds typed references to its root
 * ConstraintLayout and to the FrameLayout found by the container ID, so callers reach both without
 * further lookups. getRoot hands back the root to whoever places it in a view hierarchy.
 */
package app.binding3;

import es.eltavia.prisacom.as.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  public ConstraintContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout params,
    // while the step below decides separately whether to attach.
    View root = inflater.inflate(R.layout.row_cover_empty_layout, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new ConstraintContainerBinding((ConstraintLayout) root, root.findViewById(R.id.container));
  }
}
