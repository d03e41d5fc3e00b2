/*
 * Binds a list-item layout whose RelativeLayout root holds an image view from the Fresco library
 * and a caption text view; getRoot returns the root for use as the item view.
 */
package app.layout;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public final class PhotoItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView text;

  // The debug view is passed in but not kept
  public PhotoItemBinding(@NonNull RelativeLayout rootView, @NonNull SimpleDraweeView image,
      @NonNull TextView text, @NonNull TextView debug) {
    // Only three of the four arguments become fields, so code that needs the fourth TextView must
    // keep its own reference from the inflated tree.
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
