/*
 * Wraps an inflated row_result_empty_layout. The row has no child views to look up, so bind only
 * stores the root.
 */
package app.results.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.eltavia.prisacom.as.R;

/**
 * Binding for row_result_empty_layout: a blank spacer row.
 */
public final class RowResultEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private RowResultEmptyLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RowResultEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The row is inflated detached and added by hand, so the row itself is returned rather than
    // the parent. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.row_result_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowResultEmptyLayoutBinding bind(@NonNull View rootView) {
    // Any view is accepted, since no ids are checked.
    return new RowResultEmptyLayoutBinding(rootView);
  }
}
