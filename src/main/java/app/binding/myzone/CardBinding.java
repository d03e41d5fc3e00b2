/*
 * Holds typed references to the views of a card layout: a ConstraintLayout root, an action button,
 * a frame container, a title and subtitle text view, and left and right icons. The constructor
 * only stores the references it is given, so whoever builds it must find the views first; getRoot
 * then returns the stored root.
 */
package app.binding.myzone;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  public CardBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull FrameLayout container, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon) {
    this.root = rootView;
    this.actionButton = actionButton;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same ConstraintLayout passed in as rootView, typed as View to meet the
    // ViewBinding contract.
    return root;
  }

}
