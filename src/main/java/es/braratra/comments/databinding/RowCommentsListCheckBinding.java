/*
 * Binds the three views of the row_comments_list_check layout, an image, a message label and a
 * CommentView, to final fields under a LinearLayout root. inflate produces the row and calls bind;
 * bind looks the views up by id and throws a NullPointerException naming the first one missing,
 * otherwise builds the binding.
 */
package es.braratra.comments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.braratra.comments.R;
import es.braratra.commonresources.views.CommentView;

public final class RowCommentsListCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commentsListCheckImgInfo;

  @NonNull
  public final TextView commentsListCheckLabelMessage;

  /**
   * Typed by the lookup in bind, so a view with this id of any other class fails there with a
   * ClassCastException.
   */
  @NonNull
  public final CommentView rowCommentsListCheckCommentView;

  private RowCommentsListCheckBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commentsListCheckImgInfo, @NonNull TextView commentsListCheckLabelMessage,
      @NonNull CommentView rowCommentsListCheckCommentView) {
    this.rootView = rootView;
    this.commentsListCheckImgInfo = commentsListCheckImgInfo;
    this.commentsListCheckLabelMessage = commentsListCheckLabelMessage;
    this.rowCommentsListCheckCommentView = rowCommentsListCheckCommentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCommentsListCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCommentsListCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row itself, which bind needs; a parent
    // passed here only provides layout params.
    View root = inflater.inflate(R.layout.row_comments_list_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCommentsListCheckBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any of the three lookups breaks out of this block, skipping the return
    // and reaching the error below with id still set.
    missingId: {
      id = R.id.comments_list_check__img__info;
      ImageView commentsListCheckImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (commentsListCheckImgInfo == null) {
        break missingId;
      }

      id = R.id.comments_list_check__label__message;
      TextView commentsListCheckLabelMessage = ViewBindings.findChildViewById(rootView, id);
      if (commentsListCheckLabelMessage == null) {
        break missingId;
      }

      id = R.id.row_comments_list_check__comment_view;
      CommentView rowCommentsListCheckCommentView = ViewBindings.findChildViewById(rootView, id);
      if (rowCommentsListCheckCommentView == null) {
        break missingId;
      }

      // Runs only when all three views exist; the cast requires the root of
      // row_comments_list_check to be a LinearLayout.
      return new RowCommentsListCheckBinding((LinearLayout) rootView, commentsListCheckImgInfo,
          commentsListCheckLabelMessage, rowCommentsListCheckCommentView);
    }
    // getResourceName yields the full package:type/entry name, so a missing info image is reported
    // with a name ending in id/comments_list_check__img__info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
