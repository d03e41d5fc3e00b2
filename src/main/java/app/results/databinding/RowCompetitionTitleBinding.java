/*
 * Inflates the row_competition_title layout and binds its arrow image and title text. The
 * two-argument inflate finds both children by ID and builds the binding only when both exist;
 * otherwise it throws with the missing ID's resource name. The three-argument overload calls it
 * and may then add the root to the parent.
 */
package app.results.databinding;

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

public final class RowCompetitionTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView title;

  public RowCompetitionTitleBinding(@NonNull final ImageView arrow,
      @NonNull final TextView title, @NonNull final ConstraintLayout rootView) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCompetitionTitleBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent) {
    // attachToRoot is false, so the returned view is the layout's own root, which the
    // ConstraintLayout cast relies on; parent only supplies layout parameters.
    final View rootView = inflater.inflate(R.layout.row_competition_title, parent, false);
    int id;
    // A failed lookup breaks out with id still set to the missing ID, so the throw below names
    // that one.
    missingId: {
      id = R.id.result_competition_arrow;
      final ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.result_competition_title;
      final TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RowCompetitionTitleBinding(arrow, title, (ConstraintLayout) rootView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RowCompetitionTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    RowCompetitionTitleBinding binding = inflate(inflater, parent);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(binding.rootView);
    }
    return binding;
  }
}
