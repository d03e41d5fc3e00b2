/*
 * Wraps a LinearLayout root with a second LinearLayout panel, both stored as given; getRoot
 * returns the root layout.
 */
package app.binding.myzone;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearPairBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout secondPanel;

  public LinearPairBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout secondPanel) {
    this.root = rootView;
    this.secondPanel = secondPanel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

}
