/*
 * Holds an honors row's root and its three text views. bind finds them under the root, and the
 * private constructor makes bind the only way to build one.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.eltavia.prisacom.as.R;

/**
 * Binding for row_data_sheet_honors: a competition, how many times the team won it and the years.
 */
public final class HonorsRowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView competition;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView list;

  private HonorsRowBinding(@NonNull View rootView, @NonNull TextView competition,
      @NonNull TextView num, @NonNull TextView list) {
    this.rootView = rootView;
    this.competition = competition;
    this.num = num;
    this.list = list;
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
  public static HonorsRowBinding bind(@NonNull View rootView) {
    // The order of the ids fixes the fields: index 0 becomes competition, 1 num and 2 list, as
    // passed at the constructor call below.
    int[] ids = {R.id.row_honors_competition, R.id.row_honors_num, R.id.row_honors_list};
    TextView[] views = new TextView[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // findChildViewById searches the root's descendants. Because the first miss throws, a row
      // that lacks two views reports only the earlier id.
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(ids[i]));
      }
    }
    return new HonorsRowBinding(rootView, views[0], views[1], views[2]);
  }
}
