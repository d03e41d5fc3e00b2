/*
 * Wraps one row_news_video_carousel_item view. inflate creates it and checks that both required
 * children exist. Only then does it build the binding holding the root ConstraintLayout, an
 * AppCompatImageView and a TextView.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import es.eltavia.prisacom.as.R;

public final class IconTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView labelText;

  public IconTextBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iconImage,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** A video carousel card (R.layout.row_news_video_carousel_item): its image and its title. */
  @NonNull
  public static IconTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_news_video_carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // ViewBindings.findChildViewById searches the root's descendants for each ID and returns null
    // when none matches. The check below turns that null into an exception.
    AppCompatImageView iconImage = ViewBindings.findChildViewById(root, R.id.row_news_video_carousel_item_image);
    TextView labelText = ViewBindings.findChildViewById(root, R.id.row_news_video_carousel_item_title);
    // If either child is missing, this fails at once with a NullPointerException naming the
    // layout. No binding with a null field is returned.
    if (iconImage == null || labelText == null) {
      throw new NullPointerException("Missing required view in row_news_video_carousel_item");
    }
    return new IconTextBinding((ConstraintLayout) root, iconImage, labelText);
  }
}
