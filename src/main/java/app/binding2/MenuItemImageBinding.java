/*
 * Inflates the item_menu_image layout and binds its divider, image and name views to a typed
 * holder whose root is a LinearLayout. inflate checks the required ids one at a time inside a
 * labeled block. The first missing one breaks out with id still set to it, and the code after the
 * block turns that id into a NullPointerException message.
 */
package app.binding2;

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

public final class MenuItemImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemName;

  public MenuItemImageBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView itemImage, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemImage = itemImage;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout parameters and the caller decides when
    // to add the row.
    View root = inflater.inflate(R.layout.item_menu_image, parent, false);
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(root, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(root, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(root, id);
      if (itemName == null) {
        break missingId;
      }

      // linear_image must also be present for inflate to succeed, though the binding keeps no
      // reference to it.
      id = R.id.linear_image;
      LinearLayout linearImage = ViewBindings.findChildViewById(root, id);
      if (linearImage == null) {
        break missingId;
      }

      return new MenuItemImageBinding((LinearLayout) root, divider, itemImage, itemName);
    }
    // If item_name is the first missing view, id still holds R.id.item_name here, so the message
    // names it in the package:id/item_name form that getResourceName returns.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
