/*
 * Inflates the row_vertical_video layout and wraps its LinearLayout root together with five
 * children looked up by id: image, subtitle, title, icon and container. inflate is the only
 * factory, and it passes the views to the constructor by position.
 */
package app.binding3;

import es.eltavia.prisacom.as.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import es.braratra.commonresources.views.ProportionalImageView;

public final class ScoreItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProportionalImageView image;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Parameters come in the order image, subtitle, title, icon, container, which differs from the
   * field order; the call in inflate relies on this order.
   */
  public ScoreItemBinding(@NonNull LinearLayout rootView, @NonNull ProportionalImageView image,
      @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull AppCompatImageView icon, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself rather than the parent,
    // which the LinearLayout cast below needs; attaching is then done by hand with addView.
    View root = inflater.inflate(R.layout.row_vertical_video, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // findViewById gives null for an absent id and nothing here checks it, so the layout must
    // define all five ids or the fields will hold null.
    return new ScoreItemBinding((LinearLayout) root, root.findViewById(R.id.image), root.findViewById(R.id.subtitle), root.findViewById(R.id.title), root.findViewById(R.id.icon), root.findViewById(R.id.container));
  }
}
