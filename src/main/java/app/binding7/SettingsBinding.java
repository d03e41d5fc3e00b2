/*
 * Holds references to the views of a screen rooted in a linear layout: two Material switches, a
 * header frame, profile and action constraint layouts, name, email, bio and status texts, an
 * avatar image, two recycler views, a nested scroll view, a footer, a loading bar and a bottom
 * layout. Nothing is looked up or checked; the class only stores the seventeen views it receives
 * and exposes them as final fields.
 */
package app.binding7;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SwitchMaterial notificationSwitch;

  @NonNull
  public final SwitchMaterial emailSwitch;

  @NonNull
  public final FrameLayout headerFrame;

  @NonNull
  public final ConstraintLayout profileLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final RecyclerView secondRecycler;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView bioText;

  @NonNull
  public final ContentLoadingProgressBar loadingBar;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Arguments are matched purely by position. Swapping two of the same type, such as the two
   * switches, the two recyclers or any of the four text views, still compiles but binds each field
   * to the wrong widget.
   */
  public SettingsBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial notificationSwitch, @NonNull SwitchMaterial emailSwitch,
      @NonNull FrameLayout headerFrame, @NonNull ConstraintLayout profileLayout,
      @NonNull TextView nameText, @NonNull TextView emailText,
      @NonNull ConstraintLayout actionLayout, @NonNull RecyclerView listRecycler,
      @NonNull RecyclerView secondRecycler, @NonNull LinearLayout footerLayout,
      @NonNull NestedScrollView scrollView, @NonNull ImageView avatarImage,
      @NonNull TextView bioText, @NonNull ContentLoadingProgressBar loadingBar,
      @NonNull TextView statusText, @NonNull ConstraintLayout bottomLayout) {
    this.rootLayout = rootView;
    this.notificationSwitch = notificationSwitch;
    this.emailSwitch = emailSwitch;
    this.headerFrame = headerFrame;
    this.profileLayout = profileLayout;
    this.nameText = nameText;
    this.emailText = emailText;
    this.actionLayout = actionLayout;
    this.listRecycler = listRecycler;
    this.secondRecycler = secondRecycler;
    this.footerLayout = footerLayout;
    this.scrollView = scrollView;
    this.avatarImage = avatarImage;
    this.bioText = bioText;
    this.loadingBar = loadingBar;
    this.statusText = statusText;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the LinearLayout given as rootView, rather than scrollView or any inner layout.
    return rootLayout;
  }
}
