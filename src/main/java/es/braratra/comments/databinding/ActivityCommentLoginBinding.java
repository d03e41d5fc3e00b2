/*
 * Holds typed references to the views of the comment login layout, whose root is a
 * NestedScrollView. inflate builds the view hierarchy and hands its root to bind, which looks up
 * eleven child views by id in a fixed order and constructs the binding only when all are found.
 * Otherwise bind throws a NullPointerException naming the first missing id. Callers reach the
 * views through the public final fields and the root through getRoot().
 */
package es.braratra.comments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.braratra.comments.R;

/**
 * A view binding for activity_comment_login.xml.
 */
public final class ActivityCommentLoginBinding implements ViewBinding {
  /**
   * Not a public field; exposed only through getRoot(), whose covariant return type lets callers
   * use it as a NestedScrollView without casting.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView commentImgParagraph1;

  @NonNull
  public final AppCompatImageView commentImgParagraph2;

  @NonNull
  public final AppCompatImageView commentImgParagraph3;

  @NonNull
  public final Button commentLabelButtonLogin;

  @NonNull
  public final TextView commentLabelParagraph1;

  @NonNull
  public final TextView commentLabelParagraph2;

  @NonNull
  public final TextView commentLabelParagraph3;

  @NonNull
  public final AppCompatImageView commentLoginImgClose;

  @NonNull
  public final TextView commentLoginLabelSubtitle;

  @NonNull
  public final TextView commentLoginLabelTitle;

  @NonNull
  public final View commentLoginSeparator;

  private ActivityCommentLoginBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView commentImgParagraph1,
      @NonNull AppCompatImageView commentImgParagraph2,
      @NonNull AppCompatImageView commentImgParagraph3, @NonNull Button commentLabelButtonLogin,
      @NonNull TextView commentLabelParagraph1, @NonNull TextView commentLabelParagraph2,
      @NonNull TextView commentLabelParagraph3, @NonNull AppCompatImageView commentLoginImgClose,
      @NonNull TextView commentLoginLabelSubtitle, @NonNull TextView commentLoginLabelTitle,
      @NonNull View commentLoginSeparator) {
    this.rootView = rootView;
    this.commentImgParagraph1 = commentImgParagraph1;
    this.commentImgParagraph2 = commentImgParagraph2;
    this.commentImgParagraph3 = commentImgParagraph3;
    this.commentLabelButtonLogin = commentLabelButtonLogin;
    this.commentLabelParagraph1 = commentLabelParagraph1;
    this.commentLabelParagraph2 = commentLabelParagraph2;
    this.commentLabelParagraph3 = commentLabelParagraph3;
    this.commentLoginImgClose = commentLoginImgClose;
    this.commentLoginLabelSubtitle = commentLoginLabelSubtitle;
    this.commentLoginLabelTitle = commentLoginLabelTitle;
    this.commentLoginSeparator = commentLoginSeparator;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root stays detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout root itself rather than the parent,
    // which is what bind needs; passing parent still lets the root get layout params suited to
    // that container.
    View root = inflater.inflate(R.layout.activity_comment_login, parent, false);
    // Precondition: attachToParent set to true requires a non-null parent, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if both paragraph images exist but comment_img__paragraph3 does not, the break
    // leaves id set to that entry, the remaining eight lookups never run, and the message names
    // only that one id.
    missingId: {
      id = R.id.comment_img__paragraph1;
      AppCompatImageView commentImgParagraph1 = ViewBindings.findChildViewById(rootView, id);
      if (commentImgParagraph1 == null) {
        break missingId;
      }

      id = R.id.comment_img__paragraph2;
      AppCompatImageView commentImgParagraph2 = ViewBindings.findChildViewById(rootView, id);
      if (commentImgParagraph2 == null) {
        break missingId;
      }

      id = R.id.comment_img__paragraph3;
      AppCompatImageView commentImgParagraph3 = ViewBindings.findChildViewById(rootView, id);
      if (commentImgParagraph3 == null) {
        break missingId;
      }

      id = R.id.comment_label__button__login;
      Button commentLabelButtonLogin = ViewBindings.findChildViewById(rootView, id);
      if (commentLabelButtonLogin == null) {
        break missingId;
      }

      id = R.id.comment_label__paragraph1;
      TextView commentLabelParagraph1 = ViewBindings.findChildViewById(rootView, id);
      if (commentLabelParagraph1 == null) {
        break missingId;
      }

      id = R.id.comment_label__paragraph2;
      TextView commentLabelParagraph2 = ViewBindings.findChildViewById(rootView, id);
      if (commentLabelParagraph2 == null) {
        break missingId;
      }

      id = R.id.comment_label__paragraph3;
      TextView commentLabelParagraph3 = ViewBindings.findChildViewById(rootView, id);
      if (commentLabelParagraph3 == null) {
        break missingId;
      }

      id = R.id.comment_login__img__close;
      AppCompatImageView commentLoginImgClose = ViewBindings.findChildViewById(rootView, id);
      if (commentLoginImgClose == null) {
        break missingId;
      }

      id = R.id.comment_login__label__subtitle;
      TextView commentLoginLabelSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (commentLoginLabelSubtitle == null) {
        break missingId;
      }

      id = R.id.comment_login__label__title;
      TextView commentLoginLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentLoginLabelTitle == null) {
        break missingId;
      }

      id = R.id.comment_login__separator;
      View commentLoginSeparator = ViewBindings.findChildViewById(rootView, id);
      if (commentLoginSeparator == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a NestedScrollView; a root of another type throws
      // ClassCastException here, after every child lookup has succeeded.
      return new ActivityCommentLoginBinding((NestedScrollView) rootView, commentImgParagraph1,
          commentImgParagraph2, commentImgParagraph3, commentLabelButtonLogin,
          commentLabelParagraph1, commentLabelParagraph2, commentLabelParagraph3,
          commentLoginImgClose, commentLoginLabelSubtitle, commentLoginLabelTitle,
          commentLoginSeparator);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form, so the
    // exception message points at the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
