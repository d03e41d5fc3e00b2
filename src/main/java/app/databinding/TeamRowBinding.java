/*
 * Holds the views of one team row, all passed in already looked up. The constructor stores them in
 * final fields, and getRoot returns the ConstraintLayout given as root. Coach, foundation and
 * president each have a paired title field, while country and name have none.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for row_data_sheet_team: the team's name, country, foundation, president and coach, and
 * its web button.
 */
public final class TeamRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView coach;

  @NonNull
  public final TextView coachTitle;

  @NonNull
  public final TextView country;

  @NonNull
  public final TextView foundation;

  @NonNull
  public final TextView foundationTitle;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView president;

  @NonNull
  public final TextView presidentTitle;

  @NonNull
  public final Button url;

  /**
   * Seven parameters are TextViews, so a swapped order compiles without complaint; callers must
   * follow this exact sequence.
   */
  public TeamRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView coach,
      @NonNull TextView coachTitle, @NonNull TextView country, @NonNull TextView foundation,
      @NonNull TextView foundationTitle, @NonNull TextView name, @NonNull TextView president,
      @NonNull TextView presidentTitle, @NonNull Button url) {
    this.rootView = rootView;
    this.coach = coach;
    this.coachTitle = coachTitle;
    this.country = country;
    this.foundation = foundation;
    this.foundationTitle = foundationTitle;
    this.name = name;
    this.president = president;
    this.presidentTitle = presidentTitle;
    this.url = url;
  }

  /**
   * The return type narrows ViewBinding's View to ConstraintLayout, so callers get the layout type
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
