/*
 * Gives typed field access to the views of one card, including a RecyclerView, without any further
 * tree searches. Whoever constructs it must supply each view, and getRoot then returns the stored
 * CardView.
 */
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
 * clContent and a RecyclerView. There is no inflate method; the constructor only stores what it is
 * given.
 */
public final class ListCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AuthorHeader authorHeader;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatImageView ivStatsHeaderAwayEmblem;

  @NonNull
  public final AppCompatImageView ivStatsHeaderLocalEmblem;

  @NonNull
  public final LinearLayoutCompat listContainer;

  /**
   * Nothing in this class configures the RecyclerView; the binding only stores the reference it
   * was given.
   */
  @NonNull
  public final RecyclerView rvStats;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvStatsHeaderTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each parameter is copied to the field of the same name. Several share a type (three TextView,
   * two AppCompatImageView), so swapping two of them still compiles but binds the wrong views.
   * image is typed ImageView, so an AppCompatImageView would also fit there.
   */
  public ListCardBinding(@NonNull CardView rootView, @NonNull AuthorHeader authorHeader,
      @NonNull ConstraintLayout clContent, @NonNull ImageView image,
      @NonNull AppCompatImageView ivStatsHeaderAwayEmblem, @NonNull AppCompatImageView ivStatsHeaderLocalEmblem,
      @NonNull LinearLayoutCompat listContainer, @NonNull RecyclerView rvStats,
      @NonNull TextView tvDescription, @NonNull TextView tvStatsHeaderTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.authorHeader = authorHeader;
    this.clContent = clContent;
    this.image = image;
    this.ivStatsHeaderAwayEmblem = ivStatsHeaderAwayEmblem;
    this.ivStatsHeaderLocalEmblem = ivStatsHeaderLocalEmblem;
    this.listContainer = listContainer;
    this.rvStats = rvStats;
    this.tvDescription = tvDescription;
    this.tvStatsHeaderTitle = tvStatsHeaderTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final CardView getRoot() {
    // Returning rootView gives ViewBinding users the card itself, the same object passed first to
    // the constructor.
    return rootView;
  }
}
