package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one panel layout. Every field is a final reference set once by the
 * constructor, and getRoot always returns the ConstraintLayout passed first.
 */
public final class ActionPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final Group footerGroup;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button tertiaryButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  public ActionPanelBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button primaryButton,
      @NonNull Group contentGroup, @NonNull Group footerGroup, @NonNull ImageView logoImage,
      @NonNull Button secondaryButton, @NonNull TextView titleText, @NonNull Button tertiaryButton,
      @NonNull TextView subtitleText, @NonNull TextView captionText) {
    this.rootLayout = rootLayout;
    this.primaryButton = primaryButton;
    this.contentGroup = contentGroup;
    this.footerGroup = footerGroup;
    this.logoImage = logoImage;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.tertiaryButton = tertiaryButton;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
