package app.binding4;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds two progress bars and several text views. Unlike the card bindings here, its root is a
 * ConstraintLayout, and getRoot returns that.
 */
public final class ProgressCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarSecondary;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  /**
   * Stores the views as given, without lookup or null checks; callers must pass views from one
   * tree.
   */
  public ProgressCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarSecondary,
      @NonNull AppCompatTextView titleText, @NonNull TextView subtitle,
      @NonNull AppCompatTextView labelText, @NonNull TextView leftText,
      @NonNull TextView rightText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressBarSecondary = progressBarSecondary;
    this.titleText = titleText;
    this.subtitle = subtitle;
    this.labelText = labelText;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
