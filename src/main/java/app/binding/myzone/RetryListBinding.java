/*
 * Groups a retry MaterialButton, a ContentLoadingProgressBar, a RecyclerView and a nested
 * PreferencesSearchBinding under a ConstraintLayout root. The caller builds the search binding,
 * for example with PreferencesSearchBinding.bind, which throws when its input is missing, and
 * passes it in with the other views.
 */
package app.binding.myzone;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class RetryListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final RecyclerView list;

  /**
   * A whole binding, so its root and input are reached through this field.
   */
  @NonNull
  public final PreferencesSearchBinding searchBar;

  public RetryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton retryButton, @NonNull ContentLoadingProgressBar progressBar,
      @NonNull RecyclerView list, @NonNull PreferencesSearchBinding searchBar) {
    this.root = rootView;
    this.retryButton = retryButton;
    this.progressBar = progressBar;
    this.list = list;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

}
