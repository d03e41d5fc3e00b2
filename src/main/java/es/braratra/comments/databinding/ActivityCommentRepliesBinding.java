/*
 * Holds typed references to the views of the comment replies screen, whose root is a
 * ConstraintLayout. inflate creates the hierarchy and passes its root to bind, which checks eight
 * child views by id in a fixed order and builds the binding only if all exist. Any gap ends in a
 * NullPointerException naming the first missing id. Callers then use the public fields directly,
 * with the root available through getRoot().
 */
package es.braratra.comments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.braratra.comments.R;

/**
 * A view binding for activity_comment_replies.xml.
 */
public final class ActivityCommentRepliesBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot(); its ConstraintLayout type comes from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout commentsContainerNewComment;

  @NonNull
  public final TextView commentsInputNewComment;

  @NonNull
  public final TextView commentsRepliesBack;

  @NonNull
  public final View commentsRepliesDivider;

  @NonNull
  public final TextView commentsRepliesError;

  @NonNull
  public final ImageView commentsRepliesIcCross;

  @NonNull
  public final ProgressBar commentsRepliesLoader;

  @NonNull
  public final RecyclerView commentsRepliesRv;

  /**
   * Reachable only from bind, after each of the eight lookups has returned non-null.
   */
  private ActivityCommentRepliesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout commentsContainerNewComment,
      @NonNull TextView commentsInputNewComment, @NonNull TextView commentsRepliesBack,
      @NonNull View commentsRepliesDivider, @NonNull TextView commentsRepliesError,
      @NonNull ImageView commentsRepliesIcCross, @NonNull ProgressBar commentsRepliesLoader,
      @NonNull RecyclerView commentsRepliesRv) {
    this.rootView = rootView;
    this.commentsContainerNewComment = commentsContainerNewComment;
    this.commentsInputNewComment = commentsInputNewComment;
    this.commentsRepliesBack = commentsRepliesBack;
    this.commentsRepliesDivider = commentsRepliesDivider;
    this.commentsRepliesError = commentsRepliesError;
    this.commentsRepliesIcCross = commentsRepliesIcCross;
    this.commentsRepliesLoader = commentsRepliesLoader;
    this.commentsRepliesRv = commentsRepliesRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentRepliesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating without a container: the root is not attached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentRepliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed to false so inflate returns the layout root, which is what bind
    // needs; when attachToParent is set, the root is added to parent separately below.
    View root = inflater.inflate(R.layout.activity_comment_replies, parent, false);
    // parent must be non-null whenever attachToParent is true, or the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentRepliesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if comments__replies_error is absent, id still holds that entry when the break
    // runs, the icon, loader and list lookups are skipped, and only that id appears in the
    // exception.
    missingId: {
      id = R.id.comments__container__new_comment;
      ConstraintLayout commentsContainerNewComment = ViewBindings.findChildViewById(rootView, id);
      if (commentsContainerNewComment == null) {
        break missingId;
      }

      id = R.id.comments__input__new_comment;
      TextView commentsInputNewComment = ViewBindings.findChildViewById(rootView, id);
      if (commentsInputNewComment == null) {
        break missingId;
      }

      id = R.id.comments__replies_back;
      TextView commentsRepliesBack = ViewBindings.findChildViewById(rootView, id);
      if (commentsRepliesBack == null) {
        break missingId;
      }

      id = R.id.comments__replies_divider;
      View commentsRepliesDivider = ViewBindings.findChildViewById(rootView, id);
      if (commentsRepliesDivider == null) {
        break missingId;
      }

      id = R.id.comments__replies_error;
      TextView commentsRepliesError = ViewBindings.findChildViewById(rootView, id);
      if (commentsRepliesError == null) {
        break missingId;
      }

      id = R.id.comments__replies_ic_cross;
      ImageView commentsRepliesIcCross = ViewBindings.findChildViewById(rootView, id);
      if (commentsRepliesIcCross == null) {
        break missingId;
      }

      id = R.id.comments__replies_loader;
      ProgressBar commentsRepliesLoader = ViewBindings.findChildViewById(rootView, id);
      if (commentsRepliesLoader == null) {
        break missingId;
      }

      id = R.id.comments__replies_rv;
      RecyclerView commentsRepliesRv = ViewBindings.findChildViewById(rootView, id);
      if (commentsRepliesRv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException even when
      // all children were found.
      return new ActivityCommentRepliesBinding((ConstraintLayout) rootView,
          commentsContainerNewComment, commentsInputNewComment, commentsRepliesBack,
          commentsRepliesDivider, commentsRepliesError, commentsRepliesIcCross,
          commentsRepliesLoader, commentsRepliesRv);
    }
    // The readable resource name stands in for the raw int, so the failure message tells which
    // layout id was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
