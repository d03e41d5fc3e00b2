package app.binding.myzone;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding definition with a single text.
 */
public final class TitleTextBinding implements ViewBinding {
  /**
   * View holding this binding.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView label;

  /**
   * label comes first and root second; the two types are unrelated, so a swapped call does not
   * compile.
   */
  public TitleTextBinding(@NonNull TextView label, @NonNull ConstraintLayout root) {
    this.root = root;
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

}
