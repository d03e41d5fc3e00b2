package app.binding.myzone;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding definition with a single text.
 */
public final class LabelTextBinding implements ViewBinding {
  /**
   * View holding this binding.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView label;

  /**
   * Same argument order as TitleTextBinding: label first, root second. Passing them the other way
   * round is a compile error.
   */
  public LabelTextBinding(@NonNull TextView label, @NonNull ConstraintLayout root) {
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
