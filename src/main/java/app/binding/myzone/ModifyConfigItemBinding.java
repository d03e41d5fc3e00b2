/*
 * Inflates my_zone_modify_config_item and keeps the five child views of one editable list row with
 * its LinearLayout root. The constructor is private, so every instance comes from inflate, and
 * each id carries a modify_ prefix that the field names drop.
 */
package app.binding.myzone;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.eltavia.prisacom.as.R;

/**
 * A row of the modify-config list: position, title, the advanced options, removal and the drag
 * handle.
 */
public final class ModifyConfigItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView itemPosition;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView advancedOptions;

  @NonNull
  public final ImageView imgRemove;

  @NonNull
  public final ImageView imgDrag;

  private ModifyConfigItemBinding(@NonNull LinearLayout root, @NonNull TextView itemPosition,
      @NonNull TextView itemTitle, @NonNull ImageView advancedOptions, @NonNull ImageView imgRemove,
      @NonNull ImageView imgDrag) {
    this.root = root;
    this.itemPosition = itemPosition;
    this.itemTitle = itemTitle;
    this.advancedOptions = advancedOptions;
    this.imgRemove = imgRemove;
    this.imgDrag = imgDrag;
  }

  /**
   * Returns the LinearLayout type so the root can be used as one without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModifyConfigItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_zone_modify_config_item, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // Field names drop the modify_ prefix of their ids; for example, itemPosition comes from
    // R.id.modify_item_position and imgDrag from R.id.modify_img_drag.
    return new ModifyConfigItemBinding((LinearLayout) root, root.findViewById(R.id.modify_item_position),
        root.findViewById(R.id.modify_item_title), root.findViewById(R.id.modify_advanced_options),
        root.findViewById(R.id.modify_img_remove), root.findViewById(R.id.modify_img_drag));
  }
}
