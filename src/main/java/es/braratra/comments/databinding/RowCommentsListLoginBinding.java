/*
 * Binds the login row layout, two buttons and a title label under a ConstraintLayout root, to
 * typed final fields. Callers inflate it through inflate, which optionally adds the row to a
 * parent and then calls bind, or call bind on an existing root. bind checks the three ids in order
 * and throws a NullPointerException naming the first one missing.
 */
package es.braratra.comments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.braratra.comments.R;

public final class RowCommentsListLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button rowCommentsListLoginBtnLogin;

  @NonNull
  public final Button rowCommentsListLoginBtnRegister;

  @NonNull
  public final TextView rowCommentsListLoginLabelTitle;

  private RowCommentsListLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button rowCommentsListLoginBtnLogin, @NonNull Button rowCommentsListLoginBtnRegister,
      @NonNull TextView rowCommentsListLoginLabelTitle) {
    this.rootView = rootView;
    this.rowCommentsListLoginBtnLogin = rowCommentsListLoginBtnLogin;
    this.rowCommentsListLoginBtnRegister = rowCommentsListLoginBtnRegister;
    this.rowCommentsListLoginLabelTitle = rowCommentsListLoginLabelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCommentsListLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCommentsListLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the row root that bind searches and
    // casts; adding to the parent is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_comments_list_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCommentsListLoginBinding bind(@NonNull View rootView) {
    int id;
    // Any of the three lookups returning null leaves this block early, and the id variable then
    // names the view that was not found.
    missingId: {
      id = R.id.row_comments_list_login__btn_login;
      Button rowCommentsListLoginBtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (rowCommentsListLoginBtnLogin == null) {
        break missingId;
      }

      id = R.id.row_comments_list_login__btn_register;
      Button rowCommentsListLoginBtnRegister = ViewBindings.findChildViewById(rootView, id);
      if (rowCommentsListLoginBtnRegister == null) {
        break missingId;
      }

      id = R.id.row_comments_list_login__label__title;
      TextView rowCommentsListLoginLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowCommentsListLoginLabelTitle == null) {
        break missingId;
      }

      // Built only after the login button, register button and title were all found; the cast
      // needs rootView to be a ConstraintLayout, as the root of row_comments_list_login is.
      return new RowCommentsListLoginBinding((ConstraintLayout) rootView,
          rowCommentsListLoginBtnLogin, rowCommentsListLoginBtnRegister,
          rowCommentsListLoginLabelTitle);
    }
    // The numeric id becomes a package:type/entry name for the message, so a missing register
    // button shows a name ending in id/row_comments_list_login__btn_register.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
