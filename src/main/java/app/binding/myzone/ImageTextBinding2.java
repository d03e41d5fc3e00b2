/*
 * Pairs an icon and a label under a ConstraintLayout root for callers that look those views up
 * themselves.
 */
package app.binding.myzone;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  /**
   * Unlike most bindings here, the root comes last in the parameter list.
   */
  public ImageTextBinding2(@NonNull ImageView icon, @NonNull TextView label,
      @NonNull ConstraintLayout root) {
    this.root = root;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

}
