/*
 * Inflates the row_normal_new_cover layout and keeps its root, five icon views and two text views
 * as final fields. inflate builds the tree without attaching, adds it to the parent only when the
 * flag is set and a parent exists, then fetches every child by id and passes them to the
 * constructor in declared order.
 */
package app.binding3;

import es.eltavia.prisacom.as.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IconsTextRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The five icon fields are bound to icon_first through icon_fifth in that order; the constructor
   * takes them in the same order, so swapped arguments would swap icons silently.
   */
  @NonNull
  public final AppCompatImageView iconFirst;

  @NonNull
  public final AppCompatImageView iconSecond;

  @NonNull
  public final AppCompatImageView iconThird;

  @NonNull
  public final AppCompatImageView iconFourth;

  @NonNull
  public final AppCompatImageView iconFifth;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public IconsTextRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconFirst, @NonNull AppCompatImageView iconSecond,
      @NonNull AppCompatImageView iconThird, @NonNull AppCompatImageView iconFourth,
      @NonNull AppCompatImageView iconFifth, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.iconFourth = iconFourth;
    this.iconFifth = iconFifth;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
  @NonNull
  public static IconsTextRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_normal_new_cover, parent, false);
    // A true flag with a null parent returns an unattached row instead of failing.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new IconsTextRowBinding((ConstraintLayout) root, root.findViewById(R.id.icon_first), root.findViewById(R.id.icon_second), root.findViewById(R.id.icon_third), root.findViewById(R.id.icon_fourth), root.findViewById(R.id.icon_fifth), root.findViewById(R.id.title_text), root.findViewById(R.id.subtitle_text));
  }
}
