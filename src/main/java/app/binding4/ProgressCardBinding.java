/*
 * Inflates the stats_compare_item_les layout and wraps its ConstraintLayout root, two progress
 * bars and five text views in one binding. inflate optionally attaches the root to parent, then
 * hands each found view to the constructor by position.
 */
package app.binding4;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.eltavia.prisacom.as.R;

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

  /**
   * getRoot is declared to return View, so code needing ConstraintLayout methods should read the
   * rootView field instead of casting.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false while passing parent gives the root layout parameters for
    // that parent. Attaching happens in the next step, and only when attachToParent is true and
    // parent is non-null.
    View root = inflater.inflate(R.layout.stats_compare_item_les, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // The root must be a ConstraintLayout for this cast. The lookups are matched to the
    // constructor by position, so the ids must stay in parameter order: progressBar before
    // progressBarSecondary, then titleText, subtitle, labelText, leftText and rightText.
    return new ProgressCardBinding((ConstraintLayout) root, root.findViewById(R.id.progressBar), root.findViewById(R.id.progressBarSecondary), root.findViewById(R.id.titleText), root.findViewById(R.id.subtitle), root.findViewById(R.id.labelText), root.findViewById(R.id.leftText), root.findViewById(R.id.rightText));
  }
}
