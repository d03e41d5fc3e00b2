/*
 * Binds a my-zone title row: a ConstraintLayout with one TextView, found by the id title_label
 * when built through inflate from my_zone_title, or passed directly to the constructor.
 */
package app.binding.myzone;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import es.eltavia.prisacom.as.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView title;

    public TitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false inflate returns the row's root for the cast; parent, if given,
    // supplies layout params here and receives the row through addView only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.my_zone_title, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new TitleBinding((ConstraintLayout) root, root.findViewById(R.id.title_label));
  }
}
