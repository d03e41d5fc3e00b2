/*
 * Inflates the generic_jjoo_les_layout card, looks up each required child view in a fixed order,
 * and returns a binding holding them. If a view is absent, it throws an exception naming the first
 * such view. The constructor just stores its arguments, and getRoot returns the CardView root. The
 * inflated card is never attached to parent here, so the caller must add it to a container itself.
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

public final class JjooLesItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AuthorHeader authorHeader;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout content;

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
  public final TextView title;

  /**
   * Nothing here checks the arguments, so a binding made directly through this constructor is only
   * as complete as what the caller passes.
   */
  public JjooLesItemBinding(@NonNull CardView rootView, @NonNull AuthorHeader authorHeader,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout content,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView pinned,
      @NonNull View separator, @NonNull TextView date, @NonNull TextView description,
      @NonNull TextView min, @NonNull TextView title) {
    this.rootView = rootView;
    this.authorHeader = authorHeader;
    this.container = container;
    this.content = content;
    this.icon = icon;
    this.pinned = pinned;
    this.separator = separator;
    this.date = date;
    this.description = description;
    this.min = min;
    this.title = title;
  }

  @Override
  @NonNull
  public final CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static JjooLesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent is supplied only so the root's layout parameters are generated for that parent; with
    // attachToRoot false the view stays detached.
    View rootView = inflater.inflate(R.layout.generic_jjoo_les_layout, parent, false);
    // id is set before every lookup, so whenever a check breaks out of the block, id still names
    // the view that came back null.
    int id;
    // The block is left either through the return at its end, when every lookup succeeded, or by a
    // break on the first null. Only a failed lookup reaches the throw below.
    missingId: {
      id = R.id.author_header;
      AuthorHeader authorHeader = ViewBindings.findChildViewById(rootView, id);
      if (authorHeader == null) {
        break missingId;
      }

      id = R.id.clContainer;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      // tvTitle is taken from the es.braratra.comments R class, so the layout's title view must carry
      // that id.
      id = es.braratra.comments.R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView. Arguments go by position, so
      // container receives the clContainer view and content receives the clContent view;
      // reordering these arguments would swap them silently.
      return new JjooLesItemBinding((CardView) rootView, authorHeader, container, content, icon,
          pinned, separator, date, description, min, title);
    }
    // getResourceName turns the numeric id into its full package:id/name form. For example, if
    // tvDate is absent, the block breaks with id equal to R.id.tvDate, and the message ends in
    // id/tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means this method never hands a caller a binding
    // with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
