/*
 * Gives typed access to the views of a card with two LinearLayoutCompat containers, three icons
 * and several text views under a CardView root. There is no lookup or inflation here: the
 * constructor stores what it is given, and getRoot returns the CardView.
 */
package app.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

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
  public final AppCompatImageView ivPinned;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView tvAwayTeamPenalties;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final AppCompatTextView titleLabel;

  @NonNull
  public final AppCompatTextView tvLocalTeamPenalties;

  @NonNull
  public final AppCompatTextView countLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Fourteen views are stored as given. With six AppCompatTextView, three AppCompatImageView and
   * two LinearLayoutCompat parameters, a swapped pair of the same type still compiles. The call
   * site's order alone decides which view each field holds, for example leftContainer versus
   * rightContainer. AppCompatTextView arguments would also fit the two TextView slots.
   */
  public ScoreCardBinding(@NonNull CardView rootView,
      @NonNull LinearLayoutCompat leftContainer, @NonNull LinearLayoutCompat rightContainer,
      @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
      @NonNull AppCompatImageView ivPinned, @NonNull AppCompatTextView textOne,
      @NonNull AppCompatTextView tvAwayTeamPenalties, @NonNull AppCompatTextView textThree,
      @NonNull TextView tvDescription, @NonNull AppCompatTextView titleLabel,
      @NonNull AppCompatTextView tvLocalTeamPenalties, @NonNull AppCompatTextView countLabel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.ivPinned = ivPinned;
    this.textOne = textOne;
    this.tvAwayTeamPenalties = tvAwayTeamPenalties;
    this.textThree = textThree;
    this.tvDescription = tvDescription;
    this.titleLabel = titleLabel;
    this.tvLocalTeamPenalties = tvLocalTeamPenalties;
    this.countLabel = countLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final CardView getRoot() {
    // getRoot returns rootView, the CardView given first to the constructor.
    return rootView;
  }
}
