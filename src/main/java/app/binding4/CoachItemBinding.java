/*
 * Binds the three text views of the coach row: inflate builds R.layout.lineup_coach_item_layout,
 * attaches it only when asked and a parent exists, and pairs the ids tvTitle, tvText and
 * tvDescription with titleText, nameText and detailText.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.eltavia.prisacom.as.R;

/**
 * The coach row of the line-up card: its label, the coach's name and the team's system (R.layout.lineup_coach_item_layout).
 */
public final class CoachItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView detailText;

  public CoachItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText, @NonNull TextView nameText, @NonNull TextView detailText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.nameText = nameText;
    this.detailText = detailText;
  }

  /**
   * Returns the ConstraintLayout type rather than View, so callers can use layout-specific calls
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoachItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.lineup_coach_item_layout, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // The ids differ from the field names, and this call is the only place that links them;
    // missing ids are not detected.
    return new CoachItemBinding((ConstraintLayout) root, root.findViewById(R.id.tvTitle), root.findViewById(R.id.tvText), root.findViewById(R.id.tvDescription));
  }
}
