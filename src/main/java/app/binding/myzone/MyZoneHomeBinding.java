/*
 * Inflates fragment_my_zone_home and keeps its LinearLayout root with two tab labels; no other
 * view of the layout is reachable through this binding.
 */
package app.binding.myzone;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.eltavia.prisacom.as.R;

/**
 * The my-zone home: its two tabs (my news, my results) over the host of their pages.
 */
public final class MyZoneHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView newsTab;

  @NonNull
  public final TextView myZoneTab;

  /**
   * Public constructor that only stores the three views; in inflate, newsTab comes from news_tab
   * and myZoneTab from my_zone_tab.
   */
  public MyZoneHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView newsTab, @NonNull TextView myZoneTab) {
    this.root = rootView;
    this.newsTab = newsTab;
    this.myZoneTab = myZoneTab;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static MyZoneHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_zone_home, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // The root must be a LinearLayout and both tab ids must be TextViews, or the casts throw
    // ClassCastException during inflate.
    return new MyZoneHomeBinding((LinearLayout) root, root.findViewById(R.id.news_tab), root.findViewById(R.id.my_zone_tab));
  }
}
