/*
 * Holds references to a list screen built on a frame layout: an inner frame, an image, a title, a
 * content-loading progress bar and a recycler view. All are stored as given and exposed as final
 * fields.
 */
package app.binding7;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout frameRoot;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  /**
   * A ContentLoadingProgressBar, which AndroidX shows and hides through show() and hide() with a
   * short delay and a minimum display time, so brief loads do not flash it.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  public ListLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameContainer,
      @NonNull ImageView imageView, @NonNull TextView titleText,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull RecyclerView recyclerView) {
    this.frameRoot = rootView;
    this.frameContainer = frameContainer;
    this.imageView = imageView;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the frame received as rootView, not the inner frameContainer.
    return frameRoot;
  }
}
