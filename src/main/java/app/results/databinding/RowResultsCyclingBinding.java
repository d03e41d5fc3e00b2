/*
 * Gives typed access to the seven child views of an inflated row_results_cycling. bind looks them
 * up one by one beneath the root and, at the first id not found, throws naming that id. inflate
 * creates the row and hands it to bind.
 */
package app.results.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.eltavia.prisacom.as.R;

/**
 * Binding for row_results_cycling: a stage (its route, length, kilometres left and progress bar, or its state).
 */
public final class RowResultsCyclingBinding implements ViewBinding {
  /**
   * The layout's root, cast in bind, so a root of any other class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView teamText;

  @NonNull
  public final TextView tvResultsCyclingKMsToFinish2;

  @NonNull
  public final View resultsCyclingProgressBar;

  @NonNull
  public final View resultsCyclingProgressBarSeparator;

  private RowResultsCyclingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon,
      @NonNull TextView nameText,
      @NonNull TextView timeText,
      @NonNull TextView teamText,
      @NonNull TextView tvResultsCyclingKMsToFinish2,
      @NonNull View resultsCyclingProgressBar,
      @NonNull View resultsCyclingProgressBarSeparator) {
    this.rootView = rootView;
    this.icon = icon;
    this.nameText = nameText;
    this.timeText = timeText;
    this.teamText = teamText;
    this.tvResultsCyclingKMsToFinish2 = tvResultsCyclingKMsToFinish2;
    this.resultsCyclingProgressBar = resultsCyclingProgressBar;
    this.resultsCyclingProgressBarSeparator = resultsCyclingProgressBarSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowResultsCyclingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The row is inflated detached and added by hand, so bind receives the row and not the parent.
    // With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.row_results_cycling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowResultsCyclingBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so after a break it names the missing view.
    int id;
    // Every null lookup breaks out of this block, skipping the constructor and landing on the
    // throw.
    missingId: {
      id = R.id.icon;
      // Searches the root's descendants, not the root itself. The result is cast to the declared
      // type, so a view of another class under this id throws ClassCastException.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.team_text;
      TextView teamText = ViewBindings.findChildViewById(rootView, id);
      if (teamText == null) {
        break missingId;
      }

      // Example: if this lookup returns null, the four before it succeeded, id holds this id, and
      // the message ends with its name in package:id/entry form.
      id = R.id.tv_results_cycling_kms_to_finish2;
      TextView tvResultsCyclingKMsToFinish2 = ViewBindings.findChildViewById(rootView, id);
      if (tvResultsCyclingKMsToFinish2 == null) {
        break missingId;
      }

      id = R.id.results_cycling_progress_bar;
      View resultsCyclingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (resultsCyclingProgressBar == null) {
        break missingId;
      }

      id = R.id.results_cycling_progress_bar_separator;
      View resultsCyclingProgressBarSeparator = ViewBindings.findChildViewById(rootView, id);
      if (resultsCyclingProgressBarSeparator == null) {
        break missingId;
      }

      return new RowResultsCyclingBinding((ConstraintLayout) rootView, icon, nameText, timeText, teamText, tvResultsCyclingKMsToFinish2, resultsCyclingProgressBar, resultsCyclingProgressBarSeparator);
    }
    // getResourceName gives the full package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
