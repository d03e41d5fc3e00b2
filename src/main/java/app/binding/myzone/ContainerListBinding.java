/*
 * Gives typed access to a list screen: a ConstraintLayout root with a divider, a constraint Group,
 * a frame container, a RecyclerView and a search bar that is itself an ImageEditTextBinding.
 * inflate builds the layout, attaches it only on request, then looks up the views and builds the
 * nested search bar binding as well, so one call returns both.
 */
package app.binding.myzone;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import es.eltavia.prisacom.as.R;

/**
 * {@link ViewBinding} for a layout with a list container and a search bar.
 */
public final class ContainerListBinding implements ViewBinding {
  /**
   * View holding this binding.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final Group group;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView list;

  /**
   * Search bar to insert a user input.
   */
  @NonNull
  public final ImageEditTextBinding searchBar;

  public ContainerListBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull View divider,
      @NonNull Group group,
      @NonNull FrameLayout container,
      @NonNull RecyclerView list,
      @NonNull ImageEditTextBinding searchBar
  ) {
    this.root = rootView;
    this.divider = divider;
    this.group = group;
    this.container = container;
    this.list = list;
    this.searchBar = searchBar;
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

  /** Inflates fragment_my_obde_dor, the my-zone preferences overview. */
  @NonNull
  public static ContainerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // As in the other inflate methods, the parent only lends layout params here; adding the view
    // to it is a separate, conditional step.
    View root = inflater.inflate(R.layout.fragment_my_obde_dor, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // The search bar view is fetched once because its icon, close icon and input are looked up on
    // it rather than on the root, so those ids resolve only inside the search bar. It must exist,
    // or the lookups on it throw NullPointerException.
    View searchBar = root.findViewById(R.id.search_bar);
    // Both root and searchBar are cast to ConstraintLayout, so each of those layout elements must
    // be of that type.
    return new ContainerListBinding((ConstraintLayout) root, root.findViewById(R.id.divider), root.findViewById(R.id.group),
        root.findViewById(R.id.container), root.findViewById(R.id.list),
        new ImageEditTextBinding((ConstraintLayout) searchBar, searchBar.findViewById(R.id.icon),
            searchBar.findViewById(R.id.close_icon), searchBar.findViewById(R.id.input)));
  }
}
