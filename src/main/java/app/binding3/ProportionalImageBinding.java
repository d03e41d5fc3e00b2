package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.braratra.commonresources.views.ProportionalImageView;

/**
 * A row built around imageCoverBody, a ProportionalImageView, with a title and four overlay icons.
 * Every view must be passed to the constructor; the class performs no lookup or type check of its
 * own.
 */
public final class ProportionalImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final AppCompatImageView icImageCenter;

  @NonNull
  public final AppCompatImageView icLeftSmall;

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
}
