/*
 * Inflates row_cover_news_video_carousel_list and binds its ConstraintLayout root and the
 * RecyclerView found by the recycler_view ID, giving callers one typed object for the row.
 */
package app.binding3;

import es.eltavia.prisacom.as.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public ListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_cover_news_video_carousel_list, parent, false);
    // The row is added to parent only when attachToParent is true and parent is non-null. In every
    // other case the caller must attach getRoot itself.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new ListBinding((ConstraintLayout) root, root.findViewById(R.id.recycler_view));
  }
}
