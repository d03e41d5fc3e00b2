/*
 * Inflates the generic_nfl_les_layout card and binds its required child views, including a
 * red-zone text view. inflate runs its lookups in a fixed order inside a labeled block. Success
 * returns the binding, while the first null lookup leads to a NullPointerException naming that
 * view. getRoot returns the CardView root passed to the constructor.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordetor.les.presentation.customviews.AuthorHeader;

import es.eltavia.prisacom.as.R;

public final class NflLesItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AuthorHeader authorHeader;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView pinned;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView min;

  @NonNull
  public final TextView redZone;

  @NonNull
  public final TextView title;

  /**
   * Eleven views are stored exactly as given. Five parameters are TextView, so their order must
   * match the constructor call at the end of inflate.
   */
  public NflLesItemBinding(@NonNull CardView rootView, @NonNull AuthorHeader authorHeader,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView pinned, @NonNull View separator, @NonNull TextView date,
      @NonNull TextView description, @NonNull TextView min, @NonNull TextView redZone,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.authorHeader = authorHeader;
    this.container = container;
    this.icon = icon;
    this.pinned = pinned;
    this.separator = separator;
    this.date = date;
    this.description = description;
    this.min = min;
    this.redZone = redZone;
    this.title = title;
  }

  @Override
  @NonNull
  public final CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NflLesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent only shapes the root's layout parameters; attachToRoot is false and no addView
    // follows, so the card comes back detached.
    View rootView = inflater.inflate(R.layout.generic_nfl_les_layout, parent, false);
    int id;
    // Each break abandons the remaining lookups, so only the first absent view is reported even
    // when several are absent.
    missingId: {
      id = R.id.author_header;
      AuthorHeader authorHeader = ViewBindings.findChildViewById(rootView, id);
      if (authorHeader == null) {
        break missingId;
      }

      id = R.id.clContainer;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.clContent;
      // The container field is filled from this clContent lookup, not from the clContainer view
      // checked just above.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.clIcon;
      ConstraintLayout clIcon = ViewBindings.findChildViewById(rootView, id);
      if (clIcon == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivPinned;
      AppCompatImageView pinned = ViewBindings.findChildViewById(rootView, id);
      if (pinned == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tvMin;
      TextView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      // tvRedZone is checked between tvMin and tvTitle. This order decides which id is reported
      // when more than one view is absent; for instance, if both tvRedZone and tvTitle are absent,
      // tvRedZone is the one named.
      id = R.id.tvRedZone;
      TextView redZone = ViewBindings.findChildViewById(rootView, id);
      if (redZone == null) {
        break missingId;
      }

      // tvTitle comes from the es.braratra.comments R class, so the layout must use that id.
      id = es.braratra.comments.R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The layout's root element must be a CardView for this cast; the arguments follow the
      // constructor's parameter order one by one.
      return new NflLesItemBinding((CardView) rootView, authorHeader, container, icon, pinned,
          separator, date, description, min, redZone, title);
    }
    // id still holds the last assigned resource, the one whose lookup returned null;
    // getResourceName turns it into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
