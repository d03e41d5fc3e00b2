/*
 * Lets code reach each view of a card through a field instead of searching the view tree. The
 * constructor only stores the views it is handed, and getRoot returns the stored CardView. Nothing
 * here inflates a layout or looks views up, so whoever builds the binding must already hold every
 * view.
 */
package app.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nordetor.les.presentation.customviews.AuthorHeader;

/**
 * Holds the views of a card with an author header, an ivPinned, a ivSrc image and three text views.
 * Unlike WebContentBinding, it has no separator.
 */
public final class AuthorCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AuthorHeader authorHeader;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView ivPinned;

  @NonNull
  public final AppCompatImageView ivSrc;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  public AuthorCardBinding(@NonNull CardView rootView, @NonNull AuthorHeader authorHeader,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView ivPinned,
      @NonNull AppCompatImageView ivSrc, @NonNull TextView title, @NonNull TextView date,
      @NonNull TextView description) {
    this.rootView = rootView;
    this.authorHeader = authorHeader;
    this.clContent = clContent;
    this.ivPinned = ivPinned;
    this.ivSrc = ivSrc;
    this.title = title;
    this.date = date;
    this.description = description;
  }

  @Override
  @NonNull
  public final CardView getRoot() {
    return rootView;
  }
}
