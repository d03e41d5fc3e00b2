/*
 * Binds a small dialog layout, whose root is a ScrollView, to typed fields for its two buttons and
 * two text labels. Callers inflate through either overload, which passes the inflated root to
 * bind, or call bind on a root they already hold. bind finds the close button, the continue
 * button, the content label and the title label in that order. It either returns a fully populated
 * instance or throws naming the first missing view.
 */
package es.braratra.comments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.braratra.comments.R;

public final class DialogNewCommentCloseBinding implements ViewBinding {
  /**
   * Unlike the other screens, the root here is a ScrollView, and bind casts to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button dialogCommentBtnClose;

  @NonNull
  public final Button dialogCommentBtnContinue;

  @NonNull
  public final TextView dialogCommentLabelContent;

  @NonNull
  public final TextView dialogCommentLabelTitle;

  private DialogNewCommentCloseBinding(@NonNull ScrollView rootView,
      @NonNull Button dialogCommentBtnClose, @NonNull Button dialogCommentBtnContinue,
      @NonNull TextView dialogCommentLabelContent, @NonNull TextView dialogCommentLabelTitle) {
    this.rootView = rootView;
    this.dialogCommentBtnClose = dialogCommentBtnClose;
    this.dialogCommentBtnContinue = dialogCommentBtnContinue;
    this.dialogCommentLabelContent = dialogCommentLabelContent;
    this.dialogCommentLabelTitle = dialogCommentLabelTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewCommentCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewCommentCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attaching happens next and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_new_comment_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewCommentCloseBinding bind(@NonNull View rootView) {
    int id;
    // Example: if the content label is absent, both button lookups succeed and the third returns
    // null. The break leaves id at R.id.dialog_comment__label__content, which the exception then
    // names.
    missingId: {
      id = R.id.dialog_comment__btn__close;
      Button dialogCommentBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommentBtnClose == null) {
        break missingId;
      }

      id = R.id.dialog_comment__btn__continue;
      Button dialogCommentBtnContinue = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommentBtnContinue == null) {
        break missingId;
      }

      id = R.id.dialog_comment__label__content;
      TextView dialogCommentLabelContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommentLabelContent == null) {
        break missingId;
      }

      id = R.id.dialog_comment__label__title;
      TextView dialogCommentLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommentLabelTitle == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; a root that is not a ScrollView throws
      // ClassCastException here.
      return new DialogNewCommentCloseBinding((ScrollView) rootView, dialogCommentBtnClose,
          dialogCommentBtnContinue, dialogCommentLabelContent, dialogCommentLabelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first view not found, so callers never receive
    // an instance with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
