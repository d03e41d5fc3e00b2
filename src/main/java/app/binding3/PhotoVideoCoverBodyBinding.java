/*
 * Inflates the row_photo_video_cover_body layout and binds six required children. inflate looks
 * them up one by one below the root; the first absent one ends the search and becomes a
 * NullPointerException naming its id, otherwise all six go to the constructor with the root. The
 * parent is used only for layout params and the row is never attached here, so the caller adds
 * getRoot to a container.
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

public final class PhotoVideoCoverBodyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final View contentBackground;

  @NonNull
  public final AppCompatImageView galleryIcon;

  @NonNull
  public final AppCompatImageView ivVideoRepIcon;

  @NonNull
  public final AppCompatImageView ivVideoRepImage;

  @NonNull
  public final TextView title;

  public PhotoVideoCoverBodyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView caption,
      @NonNull View contentBackground, @NonNull AppCompatImageView galleryIcon,
      @NonNull AppCompatImageView ivVideoRepIcon, @NonNull AppCompatImageView ivVideoRepImage,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.caption = caption;
    this.contentBackground = contentBackground;
    this.galleryIcon = galleryIcon;
    this.ivVideoRepIcon = ivVideoRepIcon;
    this.ivVideoRepImage = ivVideoRepImage;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoVideoCoverBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // false keeps the returned view the layout's own root; with true, inflate would return parent
    // and the ConstraintLayout cast below would apply to it.
    View rootView = inflater.inflate(R.layout.row_photo_video_cover_body, parent, false);
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the throw with id still holding the failed lookup's id.
    // For example, if caption and content_bg are found but ic_gallery is not, the message names
    // ic_gallery.
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.content_bg;
      View contentBackground = ViewBindings.findChildViewById(rootView, id);
      if (contentBackground == null) {
        break missingId;
      }

      id = R.id.ic_gallery;
      AppCompatImageView galleryIcon = ViewBindings.findChildViewById(rootView, id);
      if (galleryIcon == null) {
        break missingId;
      }

      id = R.id.ic_video;
      AppCompatImageView ivVideoRepIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoRepIcon == null) {
        break missingId;
      }

      // This id and the next come from other packages' R classes rather than the imported one; the
      // lookup matches by the numeric id alone.
      id = com.facebook.R.id.image;
      AppCompatImageView ivVideoRepImage = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoRepImage == null) {
        break missingId;
      }

      id = com.comscore.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PhotoVideoCoverBodyBinding((ConstraintLayout) rootView, caption, contentBackground,
          galleryIcon, ivVideoRepIcon, ivVideoRepImage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
