package app.binding.myzone;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * {@link ViewBinding} for image with edit text input.
 */
public final class ImageEditTextBinding implements ViewBinding {
  /**
   * {@link View} holding this layout.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Icon {@link View}.
   */
  @NonNull
  public final ImageView icon;
  /**
   * Close Icon {@link View}.
   */
  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * Input {@link View}.
   */
  @NonNull
  public final EditText input;

  /**
   * Stores the views as passed; nothing here checks that they come from one layout.
   */
  public ImageEditTextBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView icon,
      @NonNull AppCompatImageView closeIcon,
      @NonNull EditText input
  ) {
    this.root = rootView;
    this.icon = icon;
    // closeIcon is typed AppCompatImageView, unlike icon, so AppCompat-only calls compile only on
    // closeIcon.
    this.closeIcon = closeIcon;
    this.input = input;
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
