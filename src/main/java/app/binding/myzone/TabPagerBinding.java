/*
 * Binds a tabbed news screen: a TabLayout, a ViewPager, a content panel and a
 * ContentLoadingProgressBar under a ConstraintLayout root. inflate creates the layout, attaches it
 * only on request, then looks each view up by id and hands them to the constructor.
 */
package app.binding.myzone;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import es.eltavia.prisacom.as.R;

public final class TabPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  public TabPagerBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabs,
      @NonNull ViewPager pager, @NonNull LinearLayout contentPanel,
      @NonNull ContentLoadingProgressBar progressBar) {
    this.root = rootView;
    this.tabs = tabs;
    this.pager = pager;
    this.contentPanel = contentPanel;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  /** Inflates fragment_my_zone_my_news, my zone's news tabs. */
  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching while a non-null parent still supplies
    // layout params; with a null parent the root gets none from it.
    View root = inflater.inflate(R.layout.fragment_my_zone_my_news, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // The ids are looked up within root only, and root must be a ConstraintLayout for the cast to
    // succeed.
    return new TabPagerBinding((ConstraintLayout) root, root.findViewById(R.id.tabs), root.findViewById(R.id.pager),
        root.findViewById(R.id.content_panel), root.findViewById(R.id.progress_bar));
  }
}
