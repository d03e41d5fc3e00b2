/*
 * Inflates fragment_my_zone_advanced_config and keeps the name label, the content list and the
 * save button reachable from one object. The constructor is private, so inflate is the only way to
 * get an instance and the views always come from that one layout.
 */
package app.binding.myzone;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import es.eltavia.prisacom.as.R;

/**
 * The advanced config bottom sheet: the interest's name, its rows and the save button.
 */
public final class AdvancedConfigBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final Button btnSave;

  private AdvancedConfigBinding(@NonNull LinearLayout root, @NonNull TextView tvItemName,
      @NonNull RecyclerView rvContent, @NonNull Button btnSave) {
    this.root = root;
    this.tvItemName = tvItemName;
    this.rvContent = rvContent;
    this.btnSave = btnSave;
  }

  /**
   * Narrows the return type to LinearLayout so callers can use linear-layout methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdvancedConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_zone_advanced_config, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // Each lookup searches the whole inflated tree; the root cast needs the layout's top view to
    // be a LinearLayout.
    return new AdvancedConfigBinding((LinearLayout) root, root.findViewById(R.id.tv_item_name),
        root.findViewById(R.id.rv_content), root.findViewById(R.id.btn_save));
  }
}
