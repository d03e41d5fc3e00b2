/*
 * Gives callers typed references to the views of the row_comments_header layout so they need no
 * lookups of their own. inflate builds the view tree and fills every field, and getRoot returns
 * the ConstraintLayout at its top.
 */
package app.binding;

import es.eltavia.prisacom.as.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class ActionPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final Group footerGroup;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button tertiaryButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  public ActionPanelBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button primaryButton,
      @NonNull Group contentGroup, @NonNull Group footerGroup, @NonNull ImageView logoImage,
      @NonNull Button secondaryButton, @NonNull TextView titleText, @NonNull Button tertiaryButton,
      @NonNull TextView subtitleText, @NonNull TextView captionText) {
    this.rootLayout = rootLayout;
    this.primaryButton = primaryButton;
    this.contentGroup = contentGroup;
    this.footerGroup = footerGroup;
    this.logoImage = logoImage;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.tertiaryButton = tertiaryButton;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActionPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent. The
    // ConstraintLayout cast and getRoot rely on that, while the parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.row_comments_header, parent, false);
    // Attaching is done by hand, and only when asked for. With a null parent and attachToParent
    // true, the row is simply returned detached.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // Arguments match the constructor by position, and that order maps ids onto fields: publish to
    // primaryButton, group_logged to contentGroup, group_not_logged to footerGroup, login to
    // secondaryButton, register to tertiaryButton, community_rules to subtitleText and tv_comments
    // to captionText. Reordering either side binds the wrong view without any error.
    return new ActionPanelBinding((ConstraintLayout) root, root.findViewById(R.id.comments_header_publish),
        root.findViewById(R.id.comments_header_group_logged), root.findViewById(R.id.comments_header_group_not_logged),
        root.findViewById(R.id.comments_header_ic_comments), root.findViewById(R.id.comments_header_login),
        root.findViewById(R.id.comments_header_text), root.findViewById(R.id.comments_header_register),
        root.findViewById(R.id.comments_header_community_rules), root.findViewById(R.id.comments_header_tv_comments));
  }
}
