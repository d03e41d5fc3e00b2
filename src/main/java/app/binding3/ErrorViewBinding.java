/*
 * Wraps an inflated error layout whose root is a RelativeLayout and exposes the root and its retry
 * button. The static bind looks up four child ids in a fixed order: retry button, error image,
 * loader and message text. It builds the binding only when all four are found. The image, loader
 * and message views are looked up only to confirm they exist and are not kept.
 */
package app.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.eltavia.prisacom.as.R;

public final class ErrorViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button retryButton;

  public ErrorViewBinding(@NonNull RelativeLayout rootView, @NonNull Button retryButton) {
    this.rootView = rootView;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the first missing id is reported.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that failed,
    // so the code after the block knows which view was missing.
    missingId: {
      id = R.id.btn_retry;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.iv_error;
      AppCompatImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      // The loader id comes from a different generated R class than the other three ids, so that
      // resource must exist in that package.
      id = es.braratra.comments.R.id.pb_loader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.tv_error_messsage;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a RelativeLayout.
      return new ErrorViewBinding((RelativeLayout) rootView, retryButton);
    }
    // getResourceName renders the failing id as package:type/name for the exception message; a
    // layout without the retry button, for example, reports the btn_retry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
