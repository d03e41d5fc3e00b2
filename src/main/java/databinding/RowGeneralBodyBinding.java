/*
 * Holds a match row's root, score text and the two penalty texts. bind finds the views under the
 * root, and the private constructor makes bind the only way to build one.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.eltavia.prisacom.as.R;

/**
 * Binding for row_general_body: a match's score and the two penalty counts.
 */
public final class RowGeneralBodyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView localPenalties;

  @NonNull
  public final TextView visitorPenalties;

  private RowGeneralBodyBinding(@NonNull View rootView, @NonNull TextView score,
      @NonNull TextView localPenalties, @NonNull TextView visitorPenalties) {
    this.rootView = rootView;
    this.score = score;
    this.localPenalties = localPenalties;
    this.visitorPenalties = visitorPenalties;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Fails with the resource name of the first view the row lacks.
   */
  @NonNull
  public static RowGeneralBodyBinding bind(@NonNull View rootView) {
    // The order of the ids decides the fields: index 0 becomes score, 1 localPenalties and 2
    // visitorPenalties, matching the constructor call below.
    int[] ids = {R.id.score, R.id.local_penalties, R.id.visitor_penalties};
    TextView[] views = new TextView[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // A missing view throws at once with its resource name. With both penalty views absent, only
      // local_penalties is reported, since it is checked first.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(ids[i]));
      }
    }
    return new RowGeneralBodyBinding(rootView, views[0], views[1], views[2]);
  }
}
