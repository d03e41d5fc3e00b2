/*
 * Holds views for a loading list: a RecyclerView, a LinearLayout panel, an empty-state child
 * binding and a ContentLoadingProgressBar under a ConstraintLayout root, all supplied by the
 * caller and stored as given.
 */
package app.binding.myzone;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout panel;

  /**
   * A nested binding of its own, so its views are reached through this field rather than directly.
   */
  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  public RecyclerProgressBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull LinearLayout panel, @NonNull EmptyStateBinding emptyState,
      @NonNull ContentLoadingProgressBar progressBar) {
    this.root = rootView;
    this.list = list;
    this.panel = panel;
    this.emptyState = emptyState;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

}
