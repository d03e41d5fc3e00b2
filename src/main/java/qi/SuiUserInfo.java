/*
 * Keeps typed references to the four views of one squad-player row, which are passed in already
 * found, and returns the row's ConstraintLayout as its root.
 */
package qi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding for row_team_player: a squad player's picture, name and shirt number. */
public final class SuiUserInfo implements ViewBinding {
  @NonNull
  public final ConstraintLayout rowTeamPlayer;

  @NonNull
  public final ImageView plantillaImagePlayer;

  @NonNull
  public final TextView plantillaLabelName;

  @NonNull
  public final TextView plantillaLabelNumber;

  /**
   * Stores each view as passed; nothing is looked up or checked here.
   */
  public SuiUserInfo(@NonNull ConstraintLayout rowTeamPlayer, @NonNull ImageView plantillaImagePlayer,
      @NonNull TextView plantillaLabelName, @NonNull TextView plantillaLabelNumber) {
    this.rowTeamPlayer = rowTeamPlayer;
    this.plantillaImagePlayer = plantillaImagePlayer;
    this.plantillaLabelName = plantillaLabelName;
    this.plantillaLabelNumber = plantillaLabelNumber;
  }

  /**
   * Returns the same ConstraintLayout kept in rowTeamPlayer, typed as a plain View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rowTeamPlayer;
  }
}
