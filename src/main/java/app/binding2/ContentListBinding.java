/*
 * Holds typed references to the views of a screen layout rooted in a LinearLayout: two buttons, a
 * RecyclerView, title and subtitle text, two images and two ConstraintLayout sections. Callers
 * that already hold every view build it through the constructor, which only stores the references.
 * getRoot hands back the outer LinearLayout for use as the content view. The class has no lookup
 * or inflate method of its own, so nothing here checks that the views belong to the same
 * hierarchy.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ContentListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView subtitleText;

  public ContentListBinding(@NonNull LinearLayout rootView, @NonNull Button firstButton,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleText,
      @NonNull Button secondButton, @NonNull ImageView leftImage, @NonNull ImageView rightImage,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.secondButton = secondButton;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
