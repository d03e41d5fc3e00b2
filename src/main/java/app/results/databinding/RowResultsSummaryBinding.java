/*
 * Holds typed references to the views of a results summary row inside a FrameLayout root. These
 * are the header, qualifier, score, status, info and athlete-name texts, two flag images, left and
 * right frames, two flag rows, a times frame and a divider. There is no inflate method here: a
 * caller finds each view and passes them positionally to the constructor, which stores them in
 * final fields, and getRoot returns the root frame.
 */
package app.results.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RowResultsSummaryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvFmtHeader;

  @NonNull
  public final TextView tvFmtQualifier;

  @NonNull
  public final TextView tvFmtScore;

  /**
   * ivFmtFlag1 and ivFmtFlag2 share a type, so nothing here tells them apart beyond argument
   * position.
   */
  @NonNull
  public final ImageView ivFmtFlag1;

  @NonNull
  public final ImageView ivFmtFlag2;

  @NonNull
  public final FrameLayout frameLeftC;

  @NonNull
  public final LinearLayout flagAndQualifierRow;

  @NonNull
  public final LinearLayout flagAndTimesRow;

  @NonNull
  public final LinearLayout containerMainInfo;

  @NonNull
  public final TextView matchInfoCompetition;

  @NonNull
  public final FrameLayout timesFrame;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final TextView tvFmtAthleteNames;

  @NonNull
  public final FrameLayout frameRightC;

  @NonNull
  public final TextView tvFmtStarsReserved;

  @NonNull
  public final TextView tvFmtInfo;

  @NonNull
  public final TextView tvFmtStatus;

  /**
   * Most parameters repeat the types TextView, FrameLayout or LinearLayout, so swapped arguments
   * of the same type compile silently. The parameter order matches the field order one to one.
   */
  public RowResultsSummaryBinding(@NonNull final FrameLayout rootView,
      @NonNull final TextView tvFmtHeader, @NonNull final TextView tvFmtQualifier,
      @NonNull final TextView tvFmtScore, @NonNull final ImageView ivFmtFlag1,
      @NonNull final ImageView ivFmtFlag2, @NonNull final FrameLayout frameLeftC,
      @NonNull final LinearLayout flagAndQualifierRow,
      @NonNull final LinearLayout flagAndTimesRow,
      @NonNull final LinearLayout containerMainInfo,
      @NonNull final TextView matchInfoCompetition,
      @NonNull final FrameLayout timesFrame, @NonNull final View viewDivider,
      @NonNull final TextView tvFmtAthleteNames,
      @NonNull final FrameLayout frameRightC,
      @NonNull final TextView tvFmtStarsReserved, @NonNull final TextView tvFmtInfo,
      @NonNull final TextView tvFmtStatus) {
    this.rootView = rootView;
    this.tvFmtHeader = tvFmtHeader;
    this.tvFmtQualifier = tvFmtQualifier;
    this.tvFmtScore = tvFmtScore;
    this.ivFmtFlag1 = ivFmtFlag1;
    this.ivFmtFlag2 = ivFmtFlag2;
    this.frameLeftC = frameLeftC;
    this.flagAndQualifierRow = flagAndQualifierRow;
    this.flagAndTimesRow = flagAndTimesRow;
    this.containerMainInfo = containerMainInfo;
    this.matchInfoCompetition = matchInfoCompetition;
    this.timesFrame = timesFrame;
    this.viewDivider = viewDivider;
    this.tvFmtAthleteNames = tvFmtAthleteNames;
    this.frameRightC = frameRightC;
    this.tvFmtStarsReserved = tvFmtStarsReserved;
    this.tvFmtInfo = tvFmtInfo;
    this.tvFmtStatus = tvFmtStatus;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the FrameLayout passed first to the constructor, the outermost view of the row.
    return rootView;
  }

}
