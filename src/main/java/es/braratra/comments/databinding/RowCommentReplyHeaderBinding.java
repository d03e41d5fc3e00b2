/*
 * Binds the thirteen views of the row_comment_reply_header layout, whose root is a
 * ConstraintLayout, to final fields. inflate inflates the layout, adds it to a parent only when
 * asked, and passes the root to bind. bind finds each view by id in declaration order and either
 * builds the binding or throws a NullPointerException naming the first id it could not find. The
 * fields are assigned only in the constructor, so a binding always refers to the views it was
 * built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.braratra.comments.R;

public final class RowCommentReplyHeaderBinding implements ViewBinding {
  /**
   * Root of the row, typed as ConstraintLayout so getRoot returns that type without a cast at the
   * call site.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, guaranteed non-null because bind only reaches the constructor
   * once all lookups succeed.
   */
  @NonNull
  public final View commentsRepliesDivider;

  @NonNull
  public final View commentsRepliesDivider2;

  @NonNull
  public final TextView rowCommentReplyComments;

  @NonNull
  public final LinearLayout rowCommentReplyContainer;

  @NonNull
  public final ImageView rowCommentReplyIcComments;

  @NonNull
  public final ImageView rowCommentReplyIcShare;

  @NonNull
  public final ImageView rowCommentReplyIcon;

  @NonNull
  public final TextView rowCommentReplyMessage;

  @NonNull
  public final TextView rowCommentReplyNumComments;

  @NonNull
  public final TextView rowCommentReplyTime;

  @NonNull
  public final TextView rowCommentReplyUsername;

  @NonNull
  public final View rowCommentShadow;

  @NonNull
  public final TextView rowCommentsReplyMessageDeleted;

  /**
   * Private; bind is the only caller and passes views in the same order they are looked up.
   */
  private RowCommentReplyHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View commentsRepliesDivider, @NonNull View commentsRepliesDivider2,
      @NonNull TextView rowCommentReplyComments, @NonNull LinearLayout rowCommentReplyContainer,
      @NonNull ImageView rowCommentReplyIcComments, @NonNull ImageView rowCommentReplyIcShare,
      @NonNull ImageView rowCommentReplyIcon, @NonNull TextView rowCommentReplyMessage,
      @NonNull TextView rowCommentReplyNumComments, @NonNull TextView rowCommentReplyTime,
      @NonNull TextView rowCommentReplyUsername, @NonNull View rowCommentShadow,
      @NonNull TextView rowCommentsReplyMessageDeleted) {
    this.rootView = rootView;
    this.commentsRepliesDivider = commentsRepliesDivider;
    this.commentsRepliesDivider2 = commentsRepliesDivider2;
    this.rowCommentReplyComments = rowCommentReplyComments;
    this.rowCommentReplyContainer = rowCommentReplyContainer;
    this.rowCommentReplyIcComments = rowCommentReplyIcComments;
    this.rowCommentReplyIcShare = rowCommentReplyIcShare;
    this.rowCommentReplyIcon = rowCommentReplyIcon;
    this.rowCommentReplyMessage = rowCommentReplyMessage;
    this.rowCommentReplyNumComments = rowCommentReplyNumComments;
    this.rowCommentReplyTime = rowCommentReplyTime;
    this.rowCommentReplyUsername = rowCommentReplyUsername;
    this.rowCommentShadow = rowCommentShadow;
    this.rowCommentsReplyMessageDeleted = rowCommentsReplyMessageDeleted;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCommentReplyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the returned root has no container layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCommentReplyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, so bind searches this row rather
    // than the parent; the parent, when given, only sets layout params.
    View root = inflater.inflate(R.layout.row_comment_reply_header, parent, false);
    // When attachToParent is true, parent must not be null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCommentReplyHeaderBinding bind(@NonNull View rootView) {
    // Tracks the current id so the error message after the block names the lookup that failed.
    int id;
    // The labeled block gives one shared exit: any missing view breaks here and control goes
    // straight to the exception below.
    missingId: {
      id = R.id.comments__replies_divider;
      View commentsRepliesDivider = ViewBindings.findChildViewById(rootView, id);
      if (commentsRepliesDivider == null) {
        break missingId;
      }

      id = R.id.comments__replies_divider2;
      View commentsRepliesDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (commentsRepliesDivider2 == null) {
        break missingId;
      }

      id = R.id.row__comment__reply_comments;
      TextView rowCommentReplyComments = ViewBindings.findChildViewById(rootView, id);
      if (rowCommentReplyComments == null) {
        break missingId;
      }

      id = R.id.row__comment__reply_container;
      LinearLayout rowCommentReplyContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowCommentReplyContainer == null) {
        break missingId;
      }

      id = R.id.row__comment__reply_ic_comments;
      ImageView rowCommentReplyIcComments = ViewBindings.findChildViewById(rootView, id);
      if (rowCommentReplyIcComments == null) {
        break missingId;
      }

      id = R.id.row__comment__reply_ic_share;
      ImageView rowCommentReplyIcShare = ViewBindings.findChildViewById(rootView, id);
      if (rowCommentReplyIcShare == null) {
        break missingId;
      }

      id = R.id.row__comment__reply_icon;
      ImageView rowCommentReplyIcon = ViewBindings.findChildViewById(rootView, id);
      if (rowCommentReplyIcon == null) {
        break missingId;
      }

      id = R.id.row__comment__reply_message;
      TextView rowCommentReplyMessage = ViewBindings.findChildViewById(rootView, id);
      if (rowCommentReplyMessage == null) {
        break missingId;
      }

      id = R.id.row__comment__reply_num_comments;
      TextView rowCommentReplyNumComments = ViewBindings.findChildViewById(rootView, id);
      if (rowCommentReplyNumComments == null) {
        break missingId;
      }

      id = R.id.row__comment__reply_time;
      TextView rowCommentReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (rowCommentReplyTime == null) {
        break missingId;
      }

      id = R.id.row__comment__reply_username;
      TextView rowCommentReplyUsername = ViewBindings.findChildViewById(rootView, id);
      if (rowCommentReplyUsername == null) {
        break missingId;
      }

      // Uses the same R.id.row__comment__shadow constant that FragmentDisqusBinding looks up in
      // its own layout.
      id = R.id.row__comment__shadow;
      View rowCommentShadow = ViewBindings.findChildViewById(rootView, id);
      if (rowCommentShadow == null) {
        break missingId;
      }

      id = R.id.row__comments__reply_message_deleted;
      TextView rowCommentsReplyMessageDeleted = ViewBindings.findChildViewById(rootView, id);
      if (rowCommentsReplyMessageDeleted == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout, which holds for the root inflated
      // from row_comment_reply_header.
      return new RowCommentReplyHeaderBinding((ConstraintLayout) rootView, commentsRepliesDivider,
          commentsRepliesDivider2, rowCommentReplyComments, rowCommentReplyContainer,
          rowCommentReplyIcComments, rowCommentReplyIcShare, rowCommentReplyIcon,
          rowCommentReplyMessage, rowCommentReplyNumComments, rowCommentReplyTime,
          rowCommentReplyUsername, rowCommentShadow, rowCommentsReplyMessageDeleted);
    }
    // Converts the failing id to its package:type/entry name so the message is readable, for
    // example one ending in id/row__comment__reply_time when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
