package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordetor.les.presentation.customviews.AuthorHeader;

/**
 * Holds the views of a card with an author header, an image, left and right icons, a list
 * container and a RecyclerView. There is no inflate method; the constructor only stores what it is
 * given.
 */
public final class ListCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AuthorHeader authorHeader;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatImageView iconLeft;

  @NonNull
  public final AppCompatImageView iconRight;

  @NonNull
  public final LinearLayoutCompat listContainer;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  /**
   * Fields are final, so each instance stays tied to the views passed here; a new view tree needs
   * a new binding.
   */
  public ListCardBinding(@NonNull CardView rootView, @NonNull AuthorHeader authorHeader,
      @NonNull ConstraintLayout container, @NonNull ImageView image,
      @NonNull AppCompatImageView iconLeft, @NonNull AppCompatImageView iconRight,
      @NonNull LinearLayoutCompat listContainer, @NonNull RecyclerView recycler,
      @NonNull TextView title, @NonNull TextView date, @NonNull TextView description) {
    this.rootView = rootView;
    this.authorHeader = authorHeader;
    this.container = container;
    this.image = image;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.listContainer = listContainer;
    this.recycler = recycler;
    this.title = title;
    this.date = date;
    this.description = description;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
