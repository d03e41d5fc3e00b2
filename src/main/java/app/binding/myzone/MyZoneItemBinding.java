/*
 * Binds a my-zone item made of an icon and a name inside a ConstraintLayout. inflate creates it
 * from my_zone_item and finds both children by id; note that this constructor takes the root last,
 * after icon and name.
 */
package app.binding.myzone;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import es.eltavia.prisacom.as.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MyZoneItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView name;

    public MyZoneItemBinding(@NonNull ImageView icon, @NonNull TextView name, @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.icon = icon;
        this.name = name;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static MyZoneItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps inflate returning the item's root, not parent; a RecyclerView adapter
    // must leave attachToParent false, since the RecyclerView adds its rows itself.
    View root = inflater.inflate(R.layout.my_zone_item, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new MyZoneItemBinding(root.findViewById(R.id.my_zone_item_icon), root.findViewById(R.id.my_zone_item_name),
        (ConstraintLayout) root);
  }
}
