/*
 * Inflates the row_results_cycling_item layout and binds one cycling result row: position, flag
 * with its border, player name, team, time and a separator. The two-argument inflate looks up all
 * seven children by ID inside a labeled block and builds the binding when every lookup succeeds.
 * Otherwise it throws with the resource name of the first missing ID. The three-argument overload
 * builds the binding first and only then optionally attaches the ConstraintLayout root to the
 * parent.
 */
package app.results.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.eltavia.prisacom.as.R;

/**
 * ViewBinding wrapper for row_results_cycling_item.xml.
 */
public final class RowResultsCyclingItemBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget under the cyclingFlagBorder ID satisfies the lookup without
   * a cast error.
   */
  @NonNull
  public final View cyclingFlagBorder;

  @NonNull
  public final AppCompatImageView ivResultsCyclingFlag;

  @NonNull
  public final View resultsCyclingSeparator;

  @NonNull
  public final AppCompatTextView tvResultsCyclingPlayerName;

  @NonNull
  public final AppCompatTextView tvResultsCyclingPlayerTeam;

  @NonNull
  public final AppCompatTextView tvResultsCyclingPosition;

  @NonNull
  public final AppCompatTextView tvResultsCyclingTime;

  /**
   * Parameters run in a different order from the fields: both plain Views come first, then the
   * flag image and the four texts, with the root last. The four AppCompatTextView parameters share
   * one type, so swapping two compiles and only shows as text in the wrong place.
   */
  public RowResultsCyclingItemBinding(
      @NonNull final View cyclingFlagBorder,
      @NonNull final View resultsCyclingSeparator,
      @NonNull final AppCompatImageView ivResultsCyclingFlag,
      @NonNull final AppCompatTextView tvResultsCyclingPlayerName,
      @NonNull final AppCompatTextView tvResultsCyclingPlayerTeam,
      @NonNull final AppCompatTextView tvResultsCyclingPosition,
      @NonNull final AppCompatTextView tvResultsCyclingTime,
      @NonNull final ConstraintLayout rootView
  ) {
    this.rootView = rootView;
    this.cyclingFlagBorder = cyclingFlagBorder;
    this.ivResultsCyclingFlag = ivResultsCyclingFlag;
    this.resultsCyclingSeparator = resultsCyclingSeparator;
    this.tvResultsCyclingPlayerName = tvResultsCyclingPlayerName;
    this.tvResultsCyclingPlayerTeam = tvResultsCyclingPlayerTeam;
    this.tvResultsCyclingPosition = tvResultsCyclingPosition;
    this.tvResultsCyclingTime = tvResultsCyclingTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RowResultsCyclingItemBinding inflate(
      @NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent
  ) {
    // attachToRoot false keeps the returned view as the layout's own root, so the cast to
    // ConstraintLayout below holds; parent gives only layout parameters.
    final View rootView = inflater.inflate(R.layout.row_results_cycling_item, parent, false);
    int id;
    // Lookups run in a fixed order and the first null breaks out. For example, if both
    // tvResultsCyclingPlayerName and tvResultsCyclingTime are absent, id still holds the name ID,
    // so only that one is reported.
    missingId: {
      id = R.id.cyclingFlagBorder;
      final View cyclingFlagBorder = ViewBindings.findChildViewById(rootView, id);
      if (cyclingFlagBorder == null) {
        break missingId;
      }

      id = R.id.ivResultsCyclingFlag;
      final AppCompatImageView ivResultsCyclingFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivResultsCyclingFlag == null) {
        break missingId;
      }

      id = R.id.resultsCyclingSeparator;
      final View resultsCyclingSeparator = ViewBindings.findChildViewById(rootView, id);
      if (resultsCyclingSeparator == null) {
        break missingId;
      }

      id = R.id.tvResultsCyclingPlayerName;
      final AppCompatTextView tvResultsCyclingPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvResultsCyclingPlayerName == null) {
        break missingId;
      }

      id = R.id.tvResultsCyclingPlayerTeam;
      final AppCompatTextView tvResultsCyclingPlayerTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvResultsCyclingPlayerTeam == null) {
        break missingId;
      }

      id = R.id.tvResultsCyclingPosition;
      final AppCompatTextView tvResultsCyclingPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvResultsCyclingPosition == null) {
        break missingId;
      }

      id = R.id.tvResultsCyclingTime;
      final AppCompatTextView tvResultsCyclingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvResultsCyclingTime == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the lookup order: resultsCyclingSeparator
      // comes before ivResultsCyclingFlag here.
      return new RowResultsCyclingItemBinding(
          cyclingFlagBorder,
          resultsCyclingSeparator,
          ivResultsCyclingFlag,
          tvResultsCyclingPlayerName,
          tvResultsCyclingPlayerTeam,
          tvResultsCyclingPosition,
          tvResultsCyclingTime,
          (ConstraintLayout) rootView
      );
    }
    // getResourceName yields the full package:id/entry name, so the message shows which layout ID
    // is absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RowResultsCyclingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    RowResultsCyclingItemBinding binding = inflate(inflater, parent);
    // The binding is built before attaching, and parent must be non-null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(binding.rootView);
    }
    return binding;
  }
}
