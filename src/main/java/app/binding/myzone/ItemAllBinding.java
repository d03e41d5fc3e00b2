/*
 * Inflates item_all, a LinearLayout row with two icons and two text views, and builds the binding
 * only when every one of those views is present. inflate tries the ids in a fixed order inside a
 * labelled block and leaves it at the first miss, so one throw site serves all four checks.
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
import androidx.viewbinding.ViewBindings;

import es.eltavia.prisacom.as.R;

public final class ItemAllBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView advancedOptions;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemType;

  public ItemAllBinding(@NonNull LinearLayout rootView, @NonNull ImageView advancedOptions,
      @NonNull ImageView imgAdd, @NonNull TextView itemTitle, @NonNull TextView itemType) {
    this.rootView = rootView;
    this.advancedOptions = advancedOptions;
    this.imgAdd = imgAdd;
    this.itemTitle = itemTitle;
    this.itemType = itemType;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates item_all and requires all four child views; a missing one raises
   * NullPointerException naming its resource.
   */
  @NonNull
  public static ItemAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.item_all, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(rootView);
    }
    // Holds the id currently being looked up; after a break it names the view that was missing.
    int id;
    // Breaking out of this block skips the return and falls through to the throw below; for
    // example, if advanced_options is found but img_add is not, id is R.id.img_add and item_title
    // and item_type are never looked up.
    missingId: {
      id = R.id.advanced_options;
      ImageView advancedOptions = ViewBindings.findChildViewById(rootView, id);
      if (advancedOptions == null) {
        break missingId;
      }
      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }
      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }
      id = R.id.item_type;
      TextView itemType = ViewBindings.findChildViewById(rootView, id);
      if (itemType == null) {
        break missingId;
      }
      // Reached only when all four lookups succeeded; the root cast needs a LinearLayout at the
      // top of item_all.
      return new ItemAllBinding((LinearLayout) rootView, advancedOptions, imgAdd, itemTitle, itemType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
