/*
 * Inflates the row_normal_opinion_cover layout and keeps its root, an icon and three text views as
 * final fields. inflate creates the tree detached, attaches it only when the flag is set and
 * parent is non-null, then looks up the four children by id.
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

public final class IconTextRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  public IconTextRowBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
  @NonNull
  public static IconTextRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root and uses parent only for layout params, so
    // the cast below applies to the row itself.
    View root = inflater.inflate(R.layout.row_normal_opinion_cover, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new IconTextRowBinding((ConstraintLayout) root, root.findViewById(R.id.icon), root.findViewById(R.id.title_text), root.findViewById(R.id.subtitle_text), root.findViewById(R.id.time_text));
  }
}
