package app.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a card with left and right containers, three icons, three texts and several
 * labels. The text fields mix TextView and AppCompatTextView, so the constructor needs exactly
 * those types.
 */
public final class ScoreCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final LinearLayoutCompat leftContainer;

  @NonNull
  public final LinearLayoutCompat rightContainer;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final AppCompatTextView minLabel;

  @NonNull
  public final AppCompatTextView titleLabel;

  @NonNull
  public final AppCompatTextView countLabel;

  @NonNull
  public final TextView footer;

  public ScoreCardBinding(@NonNull CardView rootView,
      @NonNull LinearLayoutCompat leftContainer, @NonNull LinearLayoutCompat rightContainer,
      @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
      @NonNull AppCompatImageView iconThree, @NonNull AppCompatTextView textOne,
      @NonNull AppCompatTextView textTwo, @NonNull AppCompatTextView textThree,
      @NonNull TextView dateLabel, @NonNull AppCompatTextView minLabel,
      @NonNull AppCompatTextView titleLabel, @NonNull AppCompatTextView countLabel,
      @NonNull TextView footer) {
    this.rootView = rootView;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.dateLabel = dateLabel;
    this.minLabel = minLabel;
    this.titleLabel = titleLabel;
    this.countLabel = countLabel;
    this.footer = footer;
  }

  /**
   * Returns the CardView root, the view callers attach.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
