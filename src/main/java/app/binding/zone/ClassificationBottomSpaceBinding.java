/*
 * Inflates classification_bottom_space, a layout whose root is a single Space, and wraps it;
 * nothing is attached to parent, which only supplies layout params.
 */
package app.binding.zone;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.eltavia.prisacom.as.R;

public final class ClassificationBottomSpaceBinding implements ViewBinding {
  @NonNull
  public final Space rootView;

  public ClassificationBottomSpaceBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassificationBottomSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.classification_bottom_space, parent, false);
    // Turns a null result into a NullPointerException naming rootView before the cast; a root that
    // is not a Space fails the cast with ClassCastException instead.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    return new ClassificationBottomSpaceBinding((Space) root);
  }
}
