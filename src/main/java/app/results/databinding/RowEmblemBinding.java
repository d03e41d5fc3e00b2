/*
 * Inflates the row_emblem layout and binds two emblem images and a title inside a
 * ConstraintLayout. inflate builds the hierarchy and adds it to the parent when asked and a parent
 * exists. It then finds each child with findViewById and hands them to the constructor.
 */
package app.results.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import es.eltavia.prisacom.as.R;

public final class RowEmblemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView emblemImgLeft;

  @NonNull
  public final AppCompatImageView emblemImgRight;

  /**
   * inflate passes the same ConstraintLayout here as for rootView, so both fields refer to one
   * view.
   */
  @NonNull
  public final ConstraintLayout rowEmbled;

  @NonNull
  public final TextView title;

  public RowEmblemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView emblemImgLeft,
      @NonNull final AppCompatImageView emblemImgRight,
      @NonNull final ConstraintLayout rowEmbled, @NonNull final TextView title) {
    this.rootView = rootView;
    this.emblemImgLeft = emblemImgLeft;
    this.emblemImgRight = emblemImgRight;
    this.rowEmbled = rowEmbled;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }


  /**
   * Inflates row_emblem; the row itself is the clickable container.
   */
  @NonNull
  public static RowEmblemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_emblem, parent, false);
    // A null parent with attachToParent true skips attaching rather than throwing.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // The cast assumes the layout's top view is a ConstraintLayout; any other type throws
    // ClassCastException.
    ConstraintLayout row = (ConstraintLayout) root;
    return new RowEmblemBinding(row, root.findViewById(R.id.emblem_img_left), root.findViewById(R.id.emblem_img_right), row,
        root.findViewById(R.id.title));
  }
}
