/*
 * Holds the views of one inflated pilot row so callers reach them without looking each one up
 * again. inflate builds the row layout and passes its root to bind. bind finds each required child
 * by id in a fixed order and builds the binding only when every one is present; otherwise it
 * throws, naming the missing id. The root must be a LinearLayout, and the private constructor sets
 * every field once.
 */
package app.results.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.eltavia.prisacom.as.R;

/**
 * Binding for row_results_pilot: one driver of a session's classification.
 */
public final class RowResultsPilotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView positionView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView teamView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final View divider;

  private RowResultsPilotBinding(@NonNull LinearLayout rootView,
      @NonNull TextView positionView,
      @NonNull ImageView image,
      @NonNull TextView nameText,
      @NonNull TextView teamView,
      @NonNull TextView timeView,
      @NonNull View divider) {
    this.rootView = rootView;
    this.positionView = positionView;
    this.image = image;
    this.nameText = nameText;
    this.teamView = teamView;
    this.timeView = timeView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowResultsPilotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for its layout params and attaching is always false here, so the
    // returned view is the row itself rather than the parent, and bind receives the row.
    View root = inflater.inflate(R.layout.row_results_pilot, parent, false);
    if (attachToParent) {
      // Adding the row by hand dereferences parent, so attachToParent true needs a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowResultsPilotBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.position_view;
      TextView positionView = ViewBindings.findChildViewById(rootView, id);
      if (positionView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.team_view;
      TextView teamView = ViewBindings.findChildViewById(rootView, id);
      if (teamView == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Casting the root means a layout whose top view is not a LinearLayout fails here with
      // ClassCastException.
      return new RowResultsPilotBinding((LinearLayout) rootView, positionView, image, nameText, teamView, timeView, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
