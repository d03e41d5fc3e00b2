/*
 * Holds the views of one stadium row, all passed in already looked up. The constructor only stores
 * them in final fields, and getRoot returns the ConstraintLayout given as root. Nothing here
 * inflates a layout or finds a view by id, so the code that constructs it decides which view lands
 * in which field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for row_data_sheet_stadium: the stadium's picture, name, capacity, address and its
 * location button.
 */
public final class StadiumRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView capacity;

  @NonNull
  public final TextView capacityTitle;

  @NonNull
  public final TextView direction;

  @NonNull
  public final TextView directionTitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Button location;

  @NonNull
  public final TextView name;

  /**
   * Four of the parameters share the TextView type, so passing them in another order still
   * compiles and only puts text in the wrong view.
   */
  public StadiumRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView capacity,
      @NonNull TextView capacityTitle, @NonNull TextView direction, @NonNull TextView directionTitle,
      @NonNull ImageView image, @NonNull Button location, @NonNull TextView name) {
    this.rootView = rootView;
    this.capacity = capacity;
    this.capacityTitle = capacityTitle;
    this.direction = direction;
    this.directionTitle = directionTitle;
    this.image = image;
    this.location = location;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
