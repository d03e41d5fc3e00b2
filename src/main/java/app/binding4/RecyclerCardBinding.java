/*
 * Holds the views of a card with a title, description, image and RecyclerView under a
 * ConstraintLayout, with a CardView as root. It only stores views supplied by the caller and
 * returns that CardView from getRoot.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView rvGroupsResults;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * tvDescription and tvTitle share a type, so swapping them still compiles but fills each field
   * with the other view.
   */
  public RecyclerCardBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clContent,
      @NonNull ImageView image, @NonNull RecyclerView rvGroupsResults, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.image = image;
    this.rvGroupsResults = rvGroupsResults;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final CardView getRoot() {
    return rootView;
  }
}
