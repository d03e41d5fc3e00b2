package app.binding4;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.nordetor.les.presentation.customviews.AuthorHeader;

/**
 * Holds the views of one card whose root is a CardView. It has no inflate method, so whoever
 * builds it must pass views already found in the same tree.
 */
public final class WebContentBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AuthorHeader authorHeader;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView pinned;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final WebView webView;

  public WebContentBinding(@NonNull CardView rootView, @NonNull AuthorHeader authorHeader,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView pinned,
      @NonNull View separator, @NonNull TextView title, @NonNull TextView date,
      @NonNull TextView description, @NonNull WebView webView) {
    this.rootView = rootView;
    this.authorHeader = authorHeader;
    this.icon = icon;
    this.pinned = pinned;
    this.separator = separator;
    this.title = title;
    this.date = date;
    this.description = description;
    this.webView = webView;
  }

  /**
   * Returns the card itself, the view a caller adds to a parent.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
