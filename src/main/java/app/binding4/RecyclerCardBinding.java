package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a card with an image, a RecyclerView and two text views. It is built by
 * passing views directly; the constructor does no lookup or null check.
 */
public final class RecyclerCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  public RecyclerCardBinding(@NonNull CardView rootView, @NonNull ConstraintLayout container,
      @NonNull ImageView image, @NonNull RecyclerView list, @NonNull TextView title,
      @NonNull TextView description) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.list = list;
    this.title = title;
    this.description = description;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
