/*
 * Gives typed access to the seventeen child views of an inflated row_results_motor, from the outer
 * container down to the divider. bind looks them up in a fixed order beneath the root and stops at
 * the first id that is not found, throwing with that id's name; only when all are found does it
 * build the binding. inflate creates the row and routes it through bind, so both entry points
 * apply the same checks.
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
 * Binding for row_results_motor: one session of a race (its place and start before it, its laps or period while on, its state).
 */
public final class RowResultsMotorBinding implements ViewBinding {
  /**
   * Cast from the bound view in bind, so a root that is not a LinearLayout throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView venueText;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView timeZoneText;

  @NonNull
  public final TextView hourText;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView sessionText;

  @NonNull
  public final TextView positionView;

  @NonNull
  public final TextView lapsText;

  /**
   * Typed as TextView, so the view under abandoned_layout in the layout must be a TextView or bind
   * throws ClassCastException.
   */
  @NonNull
  public final TextView abandonedLayout;

  @NonNull
  public final View divider;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, which is what lets
   * each field be non-null.
   */
  private RowResultsMotorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container,
      @NonNull ImageView imageView,
      @NonNull LinearLayout detailLayout,
      @NonNull TextView nameText,
      @NonNull TextView venueText,
      @NonNull LinearLayout statusLayout,
      @NonNull TextView statusText,
      @NonNull TextView extraText,
      @NonNull TextView timeZoneText,
      @NonNull TextView hourText,
      @NonNull TextView tvText,
      @NonNull LinearLayout resultLayout,
      @NonNull TextView sessionText,
      @NonNull TextView positionView,
      @NonNull TextView lapsText,
      @NonNull TextView abandonedLayout,
      @NonNull View divider) {
    this.rootView = rootView;
    this.container = container;
    this.imageView = imageView;
    this.detailLayout = detailLayout;
    this.nameText = nameText;
    this.venueText = venueText;
    this.statusLayout = statusLayout;
    this.statusText = statusText;
    this.extraText = extraText;
    this.timeZoneText = timeZoneText;
    this.hourText = hourText;
    this.tvText = tvText;
    this.resultLayout = resultLayout;
    this.sessionText = sessionText;
    this.positionView = positionView;
    this.lapsText = lapsText;
    this.abandonedLayout = abandonedLayout;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowResultsMotorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The row is inflated detached and then added by hand, so the row itself reaches bind rather
    // than the parent. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.row_results_motor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowResultsMotorBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the block is left by a break it still holds the id that
    // failed.
    int id;
    // A labelled block: any null lookup breaks to the throw after it, skipping the remaining
    // lookups and the constructor.
    missingId: {
      id = R.id.container;
      // Searches only beneath the root, not the root itself. The generic result is cast on
      // assignment, so a view of another class under this id throws ClassCastException instead of
      // being treated as missing.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Example: with venue_text absent, container, image_view, detail_layout and name_text are
      // found first, id is left at R.id.venue_text, and the message reads "Missing required view
      // with ID: " followed by its package:id/venue_text name.
      id = R.id.venue_text;
      TextView venueText = ViewBindings.findChildViewById(rootView, id);
      if (venueText == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.extra_text;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.time_zone_text;
      TextView timeZoneText = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneText == null) {
        break missingId;
      }

      id = R.id.hour_text;
      TextView hourText = ViewBindings.findChildViewById(rootView, id);
      if (hourText == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.result_layout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.session_text;
      TextView sessionText = ViewBindings.findChildViewById(rootView, id);
      if (sessionText == null) {
        break missingId;
      }

      id = R.id.position_view;
      TextView positionView = ViewBindings.findChildViewById(rootView, id);
      if (positionView == null) {
        break missingId;
      }

      id = R.id.laps_text;
      TextView lapsText = ViewBindings.findChildViewById(rootView, id);
      if (lapsText == null) {
        break missingId;
      }

      id = R.id.abandoned_layout;
      TextView abandonedLayout = ViewBindings.findChildViewById(rootView, id);
      if (abandonedLayout == null) {
        break missingId;
      }

      // The last of the seventeen lookups, so reaching the return below means every field has a
      // view.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, so it is the only view not checked for null.
      return new RowResultsMotorBinding((LinearLayout) rootView, container, imageView, detailLayout, nameText, venueText, statusLayout, statusText, extraText, timeZoneText, hourText, tvText, resultLayout, sessionText, positionView, lapsText, abandonedLayout, divider);
    }
    // getResourceName gives the id's full package:type/entry name, which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
