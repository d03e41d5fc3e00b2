/*
 * Binds the fragment_disqus layout to typed final fields, so callers reach each view without their
 * own lookups. Callers get an instance from either inflate overload, which inflates the layout and
 * hands its root to bind, or by calling bind on a view they already inflated. bind looks up
 * fifteen views by id in a fixed order and hands them, with the root cast to LinearLayout, to the
 * private constructor. If a view is absent it throws a NullPointerException naming the first
 * missing id. The instance holds no other state.
 */
package es.braratra.comments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.braratra.comments.R;

public final class FragmentDisqusBinding implements ViewBinding {
  /**
   * Root of the inflated layout; callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is set once by the constructor from a non-null lookup result in bind,
   * so callers can use it without a null check for the life of the binding.
   */
  @NonNull
  public final Button btnCommentLogin;

  @NonNull
  public final Button btnCommentsRegister;

  @NonNull
  public final ConstraintLayout clCommentsLogin;

  @NonNull
  public final ConstraintLayout clCommentsNoName;

  @NonNull
  public final ConstraintLayout clNewCommentContainer;

  @NonNull
  public final TextView commentsHeaderCommunityRules;

  @NonNull
  public final ConstraintLayout commentsListToolbar;

  @NonNull
  public final WebView disqusWebView;

  @NonNull
  public final ImageView ivCommentsClose;

  @NonNull
  public final View rowCommentShadow;

  @NonNull
  public final LinearLayout rowCommentsListMessageContainer;

  @NonNull
  public final TextView tvCommentsLabelTitle;

  @NonNull
  public final TextView tvCommentsListTitle;

  @NonNull
  public final TextView tvCommentsNoNameMessage;

  @NonNull
  public final TextView tvNewComment;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found.
   */
  private FragmentDisqusBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommentLogin,
      @NonNull Button btnCommentsRegister, @NonNull ConstraintLayout clCommentsLogin,
      @NonNull ConstraintLayout clCommentsNoName, @NonNull ConstraintLayout clNewCommentContainer,
      @NonNull TextView commentsHeaderCommunityRules, @NonNull ConstraintLayout commentsListToolbar,
      @NonNull WebView disqusWebView, @NonNull ImageView ivCommentsClose,
      @NonNull View rowCommentShadow, @NonNull LinearLayout rowCommentsListMessageContainer,
      @NonNull TextView tvCommentsLabelTitle, @NonNull TextView tvCommentsListTitle,
      @NonNull TextView tvCommentsNoNameMessage, @NonNull TextView tvNewComment) {
    this.rootView = rootView;
    this.btnCommentLogin = btnCommentLogin;
    this.btnCommentsRegister = btnCommentsRegister;
    this.clCommentsLogin = clCommentsLogin;
    this.clCommentsNoName = clCommentsNoName;
    this.clNewCommentContainer = clNewCommentContainer;
    this.commentsHeaderCommunityRules = commentsHeaderCommunityRules;
    this.commentsListToolbar = commentsListToolbar;
    this.disqusWebView = disqusWebView;
    this.ivCommentsClose = ivCommentsClose;
    this.rowCommentShadow = rowCommentShadow;
    this.rowCommentsListMessageContainer = rowCommentsListMessageContainer;
    this.tvCommentsLabelTitle = tvCommentsLabelTitle;
    this.tvCommentsListTitle = tvCommentsListTitle;
    this.tvCommentsNoNameMessage = tvCommentsNoNameMessage;
    this.tvNewComment = tvNewComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisqusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached; the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisqusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout params
    // and inflate returns the layout's own root rather than the parent, which bind needs to search
    // and cast.
    View root = inflater.inflate(R.layout.fragment_disqus, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisqusBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    // A null lookup breaks out of this block and skips the return, falling through to the error
    // path; only the first missing id in this order is reported.
    missingId: {
      id = R.id.btnCommentLogin;
      // The generic result is cast to the declared type on assignment, so a view of another class
      // with this id fails with a ClassCastException, not a null.
      Button btnCommentLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnCommentLogin == null) {
        break missingId;
      }

      id = R.id.btnCommentsRegister;
      Button btnCommentsRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnCommentsRegister == null) {
        break missingId;
      }

      id = R.id.clCommentsLogin;
      ConstraintLayout clCommentsLogin = ViewBindings.findChildViewById(rootView, id);
      if (clCommentsLogin == null) {
        break missingId;
      }

      id = R.id.clCommentsNoName;
      ConstraintLayout clCommentsNoName = ViewBindings.findChildViewById(rootView, id);
      if (clCommentsNoName == null) {
        break missingId;
      }

      id = R.id.clNewCommentContainer;
      ConstraintLayout clNewCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clNewCommentContainer == null) {
        break missingId;
      }

      id = R.id.comments_header_community_rules;
      TextView commentsHeaderCommunityRules = ViewBindings.findChildViewById(rootView, id);
      if (commentsHeaderCommunityRules == null) {
        break missingId;
      }

      id = R.id.commentsListToolbar;
      ConstraintLayout commentsListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commentsListToolbar == null) {
        break missingId;
      }

      id = R.id.disqus_web_view;
      WebView disqusWebView = ViewBindings.findChildViewById(rootView, id);
      if (disqusWebView == null) {
        break missingId;
      }

      id = R.id.ivCommentsClose;
      ImageView ivCommentsClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentsClose == null) {
        break missingId;
      }

      id = R.id.row__comment__shadow;
      View rowCommentShadow = ViewBindings.findChildViewById(rootView, id);
      if (rowCommentShadow == null) {
        break missingId;
      }

      id = R.id.row__comments__list_message_container;
      LinearLayout rowCommentsListMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowCommentsListMessageContainer == null) {
        break missingId;
      }

      id = R.id.tvCommentsLabelTitle;
      TextView tvCommentsLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsLabelTitle == null) {
        break missingId;
      }

      id = R.id.tvCommentsListTitle;
      TextView tvCommentsListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsListTitle == null) {
        break missingId;
      }

      id = R.id.tvCommentsNoNameMessage;
      TextView tvCommentsNoNameMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsNoNameMessage == null) {
        break missingId;
      }

      id = R.id.tvNewComment;
      TextView tvNewComment = ViewBindings.findChildViewById(rootView, id);
      if (tvNewComment == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast needs rootView to be a
      // LinearLayout, as the root inflated from fragment_disqus is.
      return new FragmentDisqusBinding((LinearLayout) rootView, btnCommentLogin, btnCommentsRegister,
          clCommentsLogin, clCommentsNoName, clNewCommentContainer, commentsHeaderCommunityRules,
          commentsListToolbar, disqusWebView, ivCommentsClose, rowCommentShadow,
          rowCommentsListMessageContainer, tvCommentsLabelTitle, tvCommentsListTitle,
          tvCommentsNoNameMessage, tvNewComment);
    }
    // getResourceName turns the numeric id into its full name, package:type/entry, so a missing
    // tvNewComment shows a name ending in id/tvNewComment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
