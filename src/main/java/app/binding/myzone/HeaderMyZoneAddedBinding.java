/*
 * Turns header_my_zone_added into a binding of its FrameLayout root and one TextView, so a header
 * row can set its text through label.
 */
package app.binding.myzone;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.eltavia.prisacom.as.R;

public final class HeaderMyZoneAddedBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView label;

  /**
   * Public constructor that stores the given views with no check, so the presence guarantee holds
   * only for instances made by inflate.
   */
  public HeaderMyZoneAddedBinding(@NonNull FrameLayout rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates header_my_zone_added and requires its label; a missing one raises NullPointerException naming it.
   */
  @NonNull
  public static HeaderMyZoneAddedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.header_my_zone_added, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(rootView);
    }
    TextView label = ViewBindings.findChildViewById(rootView, R.id.label);
    if (label == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.label)));
    }
    // The root is cast only after the label is found, so a missing label is reported before any
    // ClassCastException from a root that is not a FrameLayout.
    return new HeaderMyZoneAddedBinding((FrameLayout) rootView, label);
  }
}
