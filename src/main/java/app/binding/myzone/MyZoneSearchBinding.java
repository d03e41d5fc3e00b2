/*
 * Inflates fragment_my_zone_search, wraps its included search_layout in a
 * PreferencesSearchBinding, and returns that together with the progress bar and result list. The
 * nested binding is built before the outer one because the outer constructor takes it as an
 * argument.
 */
package app.binding.myzone;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import es.eltavia.prisacom.as.R;

/**
 * The interest search: its query field, the loading indicator and the matching interests.
 */
public final class MyZoneSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final PreferencesSearchBinding searchLayout;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only stores the four references; the nested binding must already be built when this runs.
   */
  public MyZoneSearchBinding(@NonNull LinearLayout rootView, @NonNull PreferencesSearchBinding searchLayout, @NonNull ProgressBar loading, @NonNull RecyclerView recyclerView) {
    this.root = rootView;
    this.searchLayout = searchLayout;
    this.loading = loading;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static MyZoneSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_zone_search, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // search_layout is found in the whole tree and handed to PreferencesSearchBinding.bind, then
    // the loading bar and list are looked up; the root cast needs a LinearLayout at the top.
    return new MyZoneSearchBinding((LinearLayout) root, PreferencesSearchBinding.bind(root.findViewById(R.id.search_layout)),
        root.findViewById(R.id.loading), root.findViewById(R.id.recycler_view));
  }
}
