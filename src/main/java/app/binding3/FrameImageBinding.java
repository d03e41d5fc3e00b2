/*
 * Inflates row_cover_cross_link_banner and keeps its FrameLayout root and the ImageView found by
 * the image_view ID. getRoot returns the FrameLayout.
 */
package app.binding3;

import es.eltavia.prisacom.as.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  public FrameImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_cover_cross_link_banner, parent, false);
    // The row is attached only when the caller asked and a parent exists. Otherwise the returned
    // root stays detached and the caller must add it.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // This cast succeeds only if the layout's top element is a FrameLayout.
    return new FrameImageBinding((FrameLayout) root, root.findViewById(R.id.image_view));
  }
}
