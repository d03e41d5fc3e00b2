/*
 * Inflates the row_photo_big_new_match layout and keeps its root plus six children, one of them a
 * ProportionalImageView, as final fields. inflate builds the tree detached, attaches it when the
 * flag is set, then looks up each child by id for the constructor.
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

import es.braratra.commonresources.views.ProportionalImageView;

public final class ProportionalImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final AppCompatImageView icImageCenter;

  @NonNull
  public final AppCompatImageView icLeftSmall;

  /**
   * Bound to image_cover_body; the layout element must be of this type, since the generic
   * findViewById result is cast where it is passed to the constructor.
   */
  @NonNull
  public final ProportionalImageView imageCoverBody;

  @NonNull
  public final AppCompatImageView photoGalleryIcon;

  @NonNull
  public final AppCompatImageView videoGalleryIcon;

  public ProportionalImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTitle, @NonNull AppCompatImageView icImageCenter,
      @NonNull AppCompatImageView icLeftSmall,
      @NonNull ProportionalImageView imageCoverBody,
      @NonNull AppCompatImageView photoGalleryIcon,
      @NonNull AppCompatImageView videoGalleryIcon) {
    this.rootView = rootView;
    this.contentTitle = contentTitle;
    this.icImageCenter = icImageCenter;
    this.icLeftSmall = icLeftSmall;
    this.imageCoverBody = imageCoverBody;
    this.photoGalleryIcon = photoGalleryIcon;
    this.videoGalleryIcon = videoGalleryIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
  @NonNull
  public static ProportionalImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_photo_big_new_match, parent, false);
    // Only the flag is checked, so passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Children are fetched in the constructor's parameter order; the root cast needs the layout's
    // top element to be a ConstraintLayout.
    return new ProportionalImageBinding((ConstraintLayout) root, root.findViewById(R.id.content_title), root.findViewById(R.id.ic_image_center), root.findViewById(R.id.ic_left_small), root.findViewById(R.id.image_cover_body), root.findViewById(R.id.photo_gallery_icon), root.findViewById(R.id.video_gallery_icon));
  }
}
