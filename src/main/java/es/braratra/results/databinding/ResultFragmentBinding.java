/*
 * Holds typed references to the result_fragment layout's views, so a screen can reach them without
 * looking each one up. The static inflate inflates the layout and finds eleven views by id in a
 * fixed order. It passes that array to the private constructor, which casts each slot to its field
 * type and gives the three distinct lists their layout managers. The id array in inflate and the
 * constructor's indexes share one order, so adding or moving a view means changing both together.
 */
package es.braratra.results.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.eltavia.prisacom.as.R;

/**
 * Binding for result_fragment: the title bar with its sport filter, the day bar, the results list
 * under a pull-to-refresh, and the loading and empty views. The day bar is bound both as
 * coverTabDays and as recyclerMain, the loader both as pbLoader and as progressBar.
 */
public final class ResultFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerSportList;

  @NonNull
  public final RecyclerView coverTabDays;

  @NonNull
  public final ImageView iconGoBack;

  @NonNull
  public final ImageView iconTriangleDown;

  @NonNull
  public final TextView layoutEmpty;

  @NonNull
  public final ImageView menuExitIcon;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerMain;

  @NonNull
  public final RecyclerView recyclerSecond;

  @NonNull
  public final TextView resultTitle;

  @NonNull
  public final RecyclerView sportRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * views must hold the eleven views in the id order used by inflate. A view of another class in a
   * slot throws ClassCastException here.
   */
  private ResultFragmentBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.containerSportList = (LinearLayout) views[0];
    this.coverTabDays = (RecyclerView) views[1];
    this.recyclerMain = coverTabDays;
    this.iconGoBack = (ImageView) views[2];
    this.iconTriangleDown = (ImageView) views[3];
    this.layoutEmpty = (TextView) views[4];
    this.menuExitIcon = (ImageView) views[5];
    this.pbLoader = (ProgressBar) views[6];
    this.progressBar = pbLoader;
    this.recyclerSecond = (RecyclerView) views[7];
    this.resultTitle = (TextView) views[8];
    this.sportRecycler = (RecyclerView) views[9];
    this.swipeRefresh = (SwipeRefreshLayout) views[10];
    // The lists' layout managers (the layout names none).
    coverTabDays.setLayoutManager(new LinearLayoutManager(rootView.getContext(), RecyclerView.HORIZONTAL, false));
    sportRecycler.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
    recyclerSecond.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the returned view is the layout's own root. A
    // non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.result_fragment, parent, false);
    // A true flag with a null parent is ignored instead of failing.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    int[] ids = {R.id.container_sport_list, R.id.cover_tab_days, R.id.icon_go_back,
        R.id.icon_triangle_down, R.id.layout_empty, R.id.menu_exit_icon, R.id.pb_loader,
        R.id.recycler_second, R.id.result_title, R.id.sport_recycler, R.id.swipe_refresh};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // The search covers root and its subtree. A null result means the layout has no view with
      // that id.
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        // The check stops at the first missing id and names its resource, so only one absent view
        // is reported even if several are missing.
        throw new NullPointerException("Missing required view with ID: "
            + root.getResources().getResourceName(ids[i]));
      }
    }
    // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
    return new ResultFragmentBinding((LinearLayout) root, views);
  }
}
