/*
 * Binds the row_dorsal_player layout. inflate looks up each required child by id and throws with
 * the resource name of the first one that is absent. Otherwise it keeps eight of the children in
 * final fields beside the root ConstraintLayout, which getRoot returns for the caller to attach.
 */
package app.binding;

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

public final class DorsalPlayerRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView newsButton;

  @NonNull
  public final View infoContainer;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView demarcationText;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final ImageView teamImage;

  @NonNull
  public final TextView teamNameText;

  @NonNull
  public final View separatorView;

  public DorsalPlayerRowBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView newsButton, @NonNull View infoContainer, @NonNull TextView labelText,
      @NonNull TextView demarcationText, @NonNull TextView countryText,
      @NonNull ImageView teamImage, @NonNull TextView teamNameText,
      @NonNull View separatorView) {
    this.rootLayout = rootLayout;
    this.newsButton = newsButton;
    this.infoContainer = infoContainer;
    this.labelText = labelText;
    this.demarcationText = demarcationText;
    this.countryText = countryText;
    this.teamImage = teamImage;
    this.teamNameText = teamNameText;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DorsalPlayerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent only supplies layout params; the row is never added to it, so the caller must
    // attach getRoot itself.
    View root = inflater.inflate(R.layout.row_dorsal_player, parent, false);
    // id is set before each lookup, so after a break it names exactly the view that was not found.
    int id;
    // One break from this labelled block skips the return, so leaving the block always means a
    // view was missing. Lookups run in a fixed order, so only the first absent view is reported.
    // For example, if btn_file_statistics and player_team_img are both missing, the message names
    // btn_file_statistics.
    missingId: {
      id = R.id.btn_file_news;
      TextView newsButton = ViewBindings.findChildViewById(root, id);
      if (newsButton == null) {
        break missingId;
      }

      // required in the layout, but not kept in the binding
      id = R.id.btn_file_statistics;
      TextView newsButton2 = ViewBindings.findChildViewById(root, id);
      if (newsButton2 == null) {
        break missingId;
      }

      id = R.id.constraint_lyt__info_container;
      View infoContainer = ViewBindings.findChildViewById(root, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.detail__label__dorsal_player;
      TextView labelText = ViewBindings.findChildViewById(root, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.player_demarcation;
      TextView demarcationText = ViewBindings.findChildViewById(root, id);
      if (demarcationText == null) {
        break missingId;
      }

      id = R.id.player_team_country_text;
      TextView countryText = ViewBindings.findChildViewById(root, id);
      if (countryText == null) {
        break missingId;
      }

      id = R.id.player_team_img;
      ImageView teamImage = ViewBindings.findChildViewById(root, id);
      if (teamImage == null) {
        break missingId;
      }

      id = R.id.player_team_name;
      TextView teamNameText = ViewBindings.findChildViewById(root, id);
      if (teamNameText == null) {
        break missingId;
      }

      id = R.id.view_separator_player_dorsal;
      View separatorView = ViewBindings.findChildViewById(root, id);
      if (separatorView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast assumes the layout's root is a
      // ConstraintLayout.
      return new DorsalPlayerRowBinding((ConstraintLayout) root, newsButton, infoContainer,
          labelText, demarcationText, countryText, teamImage, teamNameText, separatorView);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view
    // rather than a number.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
