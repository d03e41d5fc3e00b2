/*
 * Holds the views of one ranking row: an emblem image, team number, team name and two points
 * texts, plus top and bottom divider views. There is no inflate here; a caller builds it through
 * the constructor, and getRoot returns the ConstraintLayout root.
 */
package app.results.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RowRankingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView emblemImg;

  @NonNull
  public final View rowDividerBottom;

  @NonNull
  public final View rowDividerTop;

  @NonNull
  public final AppCompatTextView teamName;

  @NonNull
  public final AppCompatTextView teamNumber;

  @NonNull
  public final AppCompatTextView teamPoints_played;

  @NonNull
  public final AppCompatTextView teamPoints_won;

  /**
   * Parameter order differs from field order: the dividers come first and the root comes last.
   * Both divider parameters share the type View and the four texts share AppCompatTextView, so
   * swapped arguments compile without error.
   */
  public RowRankingBinding(@NonNull final View rowDividerBottom,
      @NonNull final View rowDividerTop,
      @NonNull final AppCompatImageView emblemImg, @NonNull final AppCompatTextView teamName,
      @NonNull final AppCompatTextView teamNumber,
      @NonNull final AppCompatTextView teamPointsPlayed,
      @NonNull final AppCompatTextView teamPointsWon,
      @NonNull final ConstraintLayout rootView) {
    this.rootView = rootView;
    this.emblemImg = emblemImg;
    this.rowDividerBottom = rowDividerBottom;
    this.rowDividerTop = rowDividerTop;
    this.teamName = teamName;
    this.teamNumber = teamNumber;
    this.teamPoints_played = teamPointsPlayed;
    this.teamPoints_won = teamPointsWon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
