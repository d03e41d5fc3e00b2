/*
 * Binds the new-comment layout, exposing fifteen child views as final typed fields: a button,
 * containers, images, a text input, labels and separators. Both inflate overloads inflate the
 * layout without letting the inflater attach it, optionally add it to the parent, and pass the
 * root to bind. Callers that already hold an inflated root call bind directly. bind looks each
 * view up in a fixed order and builds the instance only when all are present, so no field is ever
 * null. It throws on the first missing one.
 */
package es.braratra.comments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.braratra.comments.R;

public final class ActivityNewCommentBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button createCommentBtnPublish;

  /**
   * Both reply containers are required, so bind fails if the layout lacks either one, whichever
   * the screen later shows.
   */
  @NonNull
  public final ConstraintLayout createCommentContainerNewsReply;

  @NonNull
  public final ConstraintLayout createCommentContainerPersonReply;

  @NonNull
  public final LinearLayout createCommentContainerTitle;

  @NonNull
  public final ImageView createCommentImgAvatar;

  /**
   * Declared as AppCompatImageView rather than ImageView, so the view in the layout must be that
   * class or a subclass, or the lookup in bind fails with a cast error.
   */
  @NonNull
  public final AppCompatImageView createCommentImgClose;

  /**
   * The only editable view here; this class attaches no listeners or input filters, so any
   * reaction to typed text belongs to the caller.
   */
  @NonNull
  public final EditText createCommentInputText;

  @NonNull
  public final TextView createCommentLabelCharacters;

  @NonNull
  public final TextView createCommentLabelPersonName;

  @NonNull
  public final TextView createCommentLabelPersonPretitle;

  @NonNull
  public final TextView createCommentLabelPersonTitle;

  @NonNull
  public final TextView createCommentLabelPretitle;

  @NonNull
  public final TextView createCommentLabelTitle;

  /**
   * Both separators are typed as plain View, so any view class in the layout satisfies their
   * lookups.
   */
  @NonNull
  public final View createCommentSeparator1;

  @NonNull
  public final View createCommentSeparator2;

  /**
   * Private so an instance exists only after bind has found every view it receives.
   */
  private ActivityNewCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button createCommentBtnPublish,
      @NonNull ConstraintLayout createCommentContainerNewsReply,
      @NonNull ConstraintLayout createCommentContainerPersonReply,
      @NonNull LinearLayout createCommentContainerTitle, @NonNull ImageView createCommentImgAvatar,
      @NonNull AppCompatImageView createCommentImgClose, @NonNull EditText createCommentInputText,
      @NonNull TextView createCommentLabelCharacters,
      @NonNull TextView createCommentLabelPersonName,
      @NonNull TextView createCommentLabelPersonPretitle,
      @NonNull TextView createCommentLabelPersonTitle,
      @NonNull TextView createCommentLabelPretitle, @NonNull TextView createCommentLabelTitle,
      @NonNull View createCommentSeparator1, @NonNull View createCommentSeparator2) {
    this.rootView = rootView;
    this.createCommentBtnPublish = createCommentBtnPublish;
    this.createCommentContainerNewsReply = createCommentContainerNewsReply;
    this.createCommentContainerPersonReply = createCommentContainerPersonReply;
    this.createCommentContainerTitle = createCommentContainerTitle;
    this.createCommentImgAvatar = createCommentImgAvatar;
    this.createCommentImgClose = createCommentImgClose;
    this.createCommentInputText = createCommentInputText;
    this.createCommentLabelCharacters = createCommentLabelCharacters;
    this.createCommentLabelPersonName = createCommentLabelPersonName;
    this.createCommentLabelPersonPretitle = createCommentLabelPersonPretitle;
    this.createCommentLabelPersonTitle = createCommentLabelPersonTitle;
    this.createCommentLabelPretitle = createCommentLabelPretitle;
    this.createCommentLabelTitle = createCommentLabelTitle;
    this.createCommentSeparator1 = createCommentSeparator1;
    this.createCommentSeparator2 = createCommentSeparator2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the inflated or supplied root, which is already in the parent if inflate was called
    // with attachToParent true.
    return rootView;
  }

  @NonNull
  public static ActivityNewCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved and the view is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to resolve layout parameters. Attaching is left to the next
    // step so that root remains the inflated layout and not the parent the inflater would return.
    View root = inflater.inflate(R.layout.activity_new_comment, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewCommentBinding bind(@NonNull View rootView) {
    // Keeps the ID of the latest lookup, so the failure path below can name the view that was
    // missing.
    int id;
    // Every null lookup breaks out of this labeled block; only full success reaches the return
    // inside it. Example: if the close image is absent, the publish button, both reply containers,
    // the title container and the avatar are found, and the sixth lookup returns null. id then
    // holds R.id.create_comment__img__close, and that name appears in the exception.
    missingId: {
      id = R.id.create_comment__btn__publish;
      Button createCommentBtnPublish = ViewBindings.findChildViewById(rootView, id);
      if (createCommentBtnPublish == null) {
        break missingId;
      }

      id = R.id.create_comment__container__news_reply;
      ConstraintLayout createCommentContainerNewsReply = ViewBindings.findChildViewById(rootView, id);
      if (createCommentContainerNewsReply == null) {
        break missingId;
      }

      id = R.id.create_comment__container__person_reply;
      ConstraintLayout createCommentContainerPersonReply = ViewBindings.findChildViewById(rootView, id);
      if (createCommentContainerPersonReply == null) {
        break missingId;
      }

      id = R.id.create_comment__container__title;
      LinearLayout createCommentContainerTitle = ViewBindings.findChildViewById(rootView, id);
      if (createCommentContainerTitle == null) {
        break missingId;
      }

      id = R.id.create_comment__img__avatar;
      ImageView createCommentImgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (createCommentImgAvatar == null) {
        break missingId;
      }

      id = R.id.create_comment__img__close;
      // The found view is cast to AppCompatImageView on assignment, so a plain ImageView with this
      // ID throws ClassCastException instead of yielding null.
      AppCompatImageView createCommentImgClose = ViewBindings.findChildViewById(rootView, id);
      if (createCommentImgClose == null) {
        break missingId;
      }

      id = R.id.create_comment__input__text;
      EditText createCommentInputText = ViewBindings.findChildViewById(rootView, id);
      if (createCommentInputText == null) {
        break missingId;
      }

      id = R.id.create_comment__label__characters;
      TextView createCommentLabelCharacters = ViewBindings.findChildViewById(rootView, id);
      if (createCommentLabelCharacters == null) {
        break missingId;
      }

      id = R.id.create_comment__label__person_name;
      TextView createCommentLabelPersonName = ViewBindings.findChildViewById(rootView, id);
      if (createCommentLabelPersonName == null) {
        break missingId;
      }

      id = R.id.create_comment__label__person_pretitle;
      TextView createCommentLabelPersonPretitle = ViewBindings.findChildViewById(rootView, id);
      if (createCommentLabelPersonPretitle == null) {
        break missingId;
      }

      id = R.id.create_comment__label__person_title;
      TextView createCommentLabelPersonTitle = ViewBindings.findChildViewById(rootView, id);
      if (createCommentLabelPersonTitle == null) {
        break missingId;
      }

      id = R.id.create_comment__label__pretitle;
      TextView createCommentLabelPretitle = ViewBindings.findChildViewById(rootView, id);
      if (createCommentLabelPretitle == null) {
        break missingId;
      }

      id = R.id.create_comment__label__title;
      TextView createCommentLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (createCommentLabelTitle == null) {
        break missingId;
      }

      id = R.id.create_comment__separator1;
      View createCommentSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (createCommentSeparator1 == null) {
        break missingId;
      }

      id = R.id.create_comment__separator2;
      View createCommentSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (createCommentSeparator2 == null) {
        break missingId;
      }

      // The root cast assumes the layout's top-level element is a ConstraintLayout; another type
      // throws here even after all fifteen lookups succeed.
      return new ActivityNewCommentBinding((ConstraintLayout) rootView, createCommentBtnPublish,
          createCommentContainerNewsReply, createCommentContainerPersonReply,
          createCommentContainerTitle, createCommentImgAvatar, createCommentImgClose,
          createCommentInputText, createCommentLabelCharacters, createCommentLabelPersonName,
          createCommentLabelPersonPretitle, createCommentLabelPersonTitle, createCommentLabelPretitle,
          createCommentLabelTitle, createCommentSeparator1, createCommentSeparator2);
    }
    // Converts the numeric ID to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a partial binding; with several views missing, the earliest one
    // in the lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
