/*
 * Inflates and binds a team search result row: an icon, a title, a sport label, an add icon and an
 * options icon. inflate looks each child up in turn and fails at once with the missing view's
 * resource name, so a layout edit that drops or renames an id shows up at inflation instead of as
 * a later null. There is no attach flag; the row is never added to parent here, which only lends
 * layout params.
 */
package app.binding.myzone;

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

public final class MyZoneSearchTeamBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView advancedOptions;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView teamIcon;

  @NonNull
  public final TextView teamSport;

  @NonNull
  public final TextView teamTitle;

  public MyZoneSearchTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView advancedOptions, @NonNull ImageView imgAdd, @NonNull ImageView teamIcon,
      @NonNull TextView teamSport, @NonNull TextView teamTitle) {
    this.rootView = rootView;
    this.advancedOptions = advancedOptions;
    this.imgAdd = imgAdd;
    this.teamIcon = teamIcon;
    this.teamSport = teamSport;
    this.teamTitle = teamTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyZoneSearchTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_my_zone_search_team, parent, false);
    // id holds the id of the lookup being tried, so after a break it names the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this block to the throw below, and only a full set of views
    // reaches the return. Example: if advanced_options and img_add are found but team_icon is not,
    // the break leaves id at R.id.team_icon and the message ends with that resource's name in
    // package:id/team_icon form.
    missingId: {
      id = R.id.advanced_options;
      ImageView advancedOptions = ViewBindings.findChildViewById(rootView, id);
      if (advancedOptions == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.team_icon;
      ImageView teamIcon = ViewBindings.findChildViewById(rootView, id);
      if (teamIcon == null) {
        break missingId;
      }

      id = R.id.team_sport;
      TextView teamSport = ViewBindings.findChildViewById(rootView, id);
      if (teamSport == null) {
        break missingId;
      }

      id = R.id.team_title;
      TextView teamTitle = ViewBindings.findChildViewById(rootView, id);
      if (teamTitle == null) {
        break missingId;
      }

      return new MyZoneSearchTeamBinding((ConstraintLayout) rootView, advancedOptions, imgAdd,
          teamIcon, teamSport, teamTitle);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
