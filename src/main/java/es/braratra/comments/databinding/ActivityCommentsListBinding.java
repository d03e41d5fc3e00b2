/*
 * Maps the comments-list layout onto typed final fields, so callers reach each child view without
 * repeated lookups. A caller either inflates the layout through one of the inflate overloads,
 * which both end in bind, or passes an already inflated root straight to bind. bind resolves
 * fifteen child views by resource ID in a fixed order. It constructs the object only once every
 * one is found, so each public field is non-null for the life of the instance. The instance holds
 * view references and no other state.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.braratra.comments.R;

public final class ActivityCommentsListBinding implements ViewBinding {
  /**
   * The inflated or supplied root, kept private and exposed through getRoot; bind casts it to
   * ConstraintLayout before this field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout commentsContainerNewComment;

  @NonNull
  public final TextView commentsInputNewComment;

  @NonNull
  public final TextView commentsListComments;

  /**
   * A ConstraintLayout helper rather than a drawn view; changing its visibility changes the
   * visibility of the views it references in the layout.
   */
  @NonNull
  public final Group commentsListCommentsGroup;

  @NonNull
  public final View commentsListDivider;

  @NonNull
  public final TextView commentsListError;

  @NonNull
  public final ImageView commentsListIcComments;

  @NonNull
  public final ImageView commentsListIcCross;

  @NonNull
  public final ConstraintLayout commentsListIcToolbar;

  @NonNull
  public final ProgressBar commentsListLoader;

  @NonNull
  public final TextView commentsListNumComments;

  /**
   * Only looked up here; this class sets no adapter, so the caller must attach one before any rows
   * appear.
   */
  @NonNull
  public final RecyclerView commentsListRv;

  @NonNull
  public final TextView commentsListTitle;

  @NonNull
  public final SwipeRefreshLayout commentsSwipe;

  @NonNull
  public final View rowCommentShadow;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityCommentsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout commentsContainerNewComment,
      @NonNull TextView commentsInputNewComment, @NonNull TextView commentsListComments,
      @NonNull Group commentsListCommentsGroup, @NonNull View commentsListDivider,
      @NonNull TextView commentsListError, @NonNull ImageView commentsListIcComments,
      @NonNull ImageView commentsListIcCross, @NonNull ConstraintLayout commentsListIcToolbar,
      @NonNull ProgressBar commentsListLoader, @NonNull TextView commentsListNumComments,
      @NonNull RecyclerView commentsListRv, @NonNull TextView commentsListTitle,
      @NonNull SwipeRefreshLayout commentsSwipe, @NonNull View rowCommentShadow) {
    this.rootView = rootView;
    this.commentsContainerNewComment = commentsContainerNewComment;
    this.commentsInputNewComment = commentsInputNewComment;
    this.commentsListComments = commentsListComments;
    this.commentsListCommentsGroup = commentsListCommentsGroup;
    this.commentsListDivider = commentsListDivider;
    this.commentsListError = commentsListError;
    this.commentsListIcComments = commentsListIcComments;
    this.commentsListIcCross = commentsListIcCross;
    this.commentsListIcToolbar = commentsListIcToolbar;
    this.commentsListLoader = commentsListLoader;
    this.commentsListNumComments = commentsListNumComments;
    this.commentsListRv = commentsListRv;
    this.commentsListTitle = commentsListTitle;
    this.commentsSwipe = commentsSwipe;
    this.rowCommentShadow = rowCommentShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout attributes resolve against it, but never lets the
    // inflater attach. Attaching is done separately below so that root stays the inflated layout;
    // when the inflater attaches, it returns the parent instead.
    View root = inflater.inflate(R.layout.activity_comments_list, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentsListBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so after a break it names exactly the view that was not
    // found.
    int id;
    // Each lookup breaks out of this labeled block at the first missing view, and the code after
    // the block runs only on failure. Example: if the divider is absent, four lookups succeed and
    // the fifth returns null. id still holds R.id.comments__list_divider, and the thrown message
    // ends with that ID's resource name.
    missingId: {
      id = R.id.comments__container__new_comment;
      // Searches the views under rootView and returns null when none has this ID. The result is
      // cast to the variable's type, so a view of another class fails with ClassCastException
      // rather than null.
      ConstraintLayout commentsContainerNewComment = ViewBindings.findChildViewById(rootView, id);
      if (commentsContainerNewComment == null) {
        break missingId;
      }

      id = R.id.comments__input__new_comment;
      TextView commentsInputNewComment = ViewBindings.findChildViewById(rootView, id);
      if (commentsInputNewComment == null) {
        break missingId;
      }

      id = R.id.comments__list_comments;
      TextView commentsListComments = ViewBindings.findChildViewById(rootView, id);
      if (commentsListComments == null) {
        break missingId;
      }

      id = R.id.comments__list_comments_group;
      Group commentsListCommentsGroup = ViewBindings.findChildViewById(rootView, id);
      if (commentsListCommentsGroup == null) {
        break missingId;
      }

      id = R.id.comments__list_divider;
      View commentsListDivider = ViewBindings.findChildViewById(rootView, id);
      if (commentsListDivider == null) {
        break missingId;
      }

      id = R.id.comments__list_error;
      TextView commentsListError = ViewBindings.findChildViewById(rootView, id);
      if (commentsListError == null) {
        break missingId;
      }

      id = R.id.comments__list_ic_comments;
      ImageView commentsListIcComments = ViewBindings.findChildViewById(rootView, id);
      if (commentsListIcComments == null) {
        break missingId;
      }

      id = R.id.comments__list_ic_cross;
      ImageView commentsListIcCross = ViewBindings.findChildViewById(rootView, id);
      if (commentsListIcCross == null) {
        break missingId;
      }

      id = R.id.comments__list_ic_toolbar;
      ConstraintLayout commentsListIcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commentsListIcToolbar == null) {
        break missingId;
      }

      id = R.id.comments__list_loader;
      ProgressBar commentsListLoader = ViewBindings.findChildViewById(rootView, id);
      if (commentsListLoader == null) {
        break missingId;
      }

      id = R.id.comments__list_num_comments;
      TextView commentsListNumComments = ViewBindings.findChildViewById(rootView, id);
      if (commentsListNumComments == null) {
        break missingId;
      }

      id = R.id.comments__list_rv;
      RecyclerView commentsListRv = ViewBindings.findChildViewById(rootView, id);
      if (commentsListRv == null) {
        break missingId;
      }

      id = R.id.comments__list_title;
      TextView commentsListTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentsListTitle == null) {
        break missingId;
      }

      id = R.id.comments__swipe;
      SwipeRefreshLayout commentsSwipe = ViewBindings.findChildViewById(rootView, id);
      if (commentsSwipe == null) {
        break missingId;
      }

      id = R.id.row__comment__shadow;
      View rowCommentShadow = ViewBindings.findChildViewById(rootView, id);
      if (rowCommentShadow == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast requires the layout's top-level
      // element to be a ConstraintLayout, or it throws even though every child was found.
      return new ActivityCommentsListBinding((ConstraintLayout) rootView,
          commentsContainerNewComment, commentsInputNewComment, commentsListComments,
          commentsListCommentsGroup, commentsListDivider, commentsListError,
          commentsListIcComments, commentsListIcCross, commentsListIcToolbar, commentsListLoader,
          commentsListNumComments, commentsListRv, commentsListTitle, commentsSwipe,
          rowCommentShadow);
    }
    // Turns the numeric ID into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object; when
    // several views are missing, the lookup order above decides which one is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
