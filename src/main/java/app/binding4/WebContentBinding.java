/*
 * Groups the views of a card that combines an author header, pin icons, text views and a WebView
 * under a CardView root. The constructor only stores the given views, and getRoot returns that
 * root. Nothing here loads content into the WebView or looks views up.
 */
package app.binding4;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.nordetor.les.presentation.customviews.AuthorHeader;

public final class WebContentBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AuthorHeader authorHeader;

  @NonNull
  public final AppCompatImageView ivPinned;

  @NonNull
  public final AppCompatImageView pinned;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView description;

  @NonNull
  public final WebView wvFacebook;

  /**
   * Nine views are stored as passed. ivPinned and pinned share a type, as do the three TextView
   * parameters, so the caller's argument order alone decides which view lands in which field.
   */
  public WebContentBinding(@NonNull CardView rootView, @NonNull AuthorHeader authorHeader,
      @NonNull AppCompatImageView ivPinned, @NonNull AppCompatImageView pinned,
      @NonNull View separator, @NonNull TextView title, @NonNull TextView tvDescription,
      @NonNull TextView description, @NonNull WebView wvFacebook) {
    this.rootView = rootView;
    this.authorHeader = authorHeader;
    this.ivPinned = ivPinned;
    this.pinned = pinned;
    this.separator = separator;
    this.title = title;
    this.tvDescription = tvDescription;
    this.description = description;
    this.wvFacebook = wvFacebook;
  }

  @Override
  @NonNull
  public final CardView getRoot() {
    return rootView;
  }
}
