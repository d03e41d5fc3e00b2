/*
 * Inflates the image card layout and wraps its CardView root and its image view in a binding;
 * getRoot gives back the same root that inflate stored.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import es.eltavia.prisacom.as.R;

public final class ImageCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView image;

  public ImageCardBinding(@NonNull CardView rootView, @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public final CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters suited to that
    // parent without adding it. The addView below attaches it only when attachToParent is true and
    // parent is non-null, so a null parent always yields a detached card.
    View root = inflater.inflate(R.layout.image_card_les_layout, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // The cast needs the layout's root element to be a CardView; any other root type throws
    // ClassCastException here.
    return new ImageCardBinding((CardView) root, root.findViewById(R.id.image));
  }
}
