/*
 * Inflates the row_opinion_cover_body layout and holds its root and six child views, two of them
 * plain View fields, in final fields. inflate creates the tree detached, adds it to the parent
 * when the flag is set, then looks up the children by id for the constructor.
 */
package app.binding3;

import es.eltavia.prisacom.as.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DividerIconRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View iconBackground;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView value;

  public DividerIconRowBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View iconBackground, @NonNull AppCompatImageView icon, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull TextView value) {
    this.rootView = rootView;
    this.divider = divider;
    this.iconBackground = iconBackground;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
  @NonNull
  public static DividerIconRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_opinion_cover_body, parent, false);
    // Only the flag is tested here, so a caller passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is cast to ConstraintLayout, and children are fetched by id in the constructor's
    // parameter order.
    return new DividerIconRowBinding((ConstraintLayout) root, root.findViewById(R.id.divider), root.findViewById(R.id.icon_background), root.findViewById(R.id.icon), root.findViewById(R.id.title), root.findViewById(R.id.subtitle), root.findViewById(R.id.value));
  }
}
