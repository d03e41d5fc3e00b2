/*
 * Binds the views of R.layout.row_header_opinion: inflate creates the tree, attaches it to parent
 * only on request, and looks up the avatar, name, title and date by id for the constructor to
 * store.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.eltavia.prisacom.as.R;

/**
 * The opening opinion of a cover: the author's photo and name, the title and the publish date.
 */
public final class AuthorRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView authorAvatar;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView publishDate;

  public AuthorRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView authorAvatar,
      @NonNull TextView authorName, @NonNull TextView title, @NonNull TextView publishDate) {
    this.rootView = rootView;
    this.authorAvatar = authorAvatar;
    this.authorName = authorName;
    this.title = title;
    this.publishDate = publishDate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
  @NonNull
  public static AuthorRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent still sizes the root through its layout params;
    // with a null parent the root's own layout params are not applied.
    View root = inflater.inflate(R.layout.row_header_opinion, parent, false);
    // Both checks are needed: a true flag with a null parent adds nothing, and the binding is
    // still returned.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // The root must be a ConstraintLayout, and each id must exist under it, since the results go
    // unchecked into the constructor's non-null parameters.
    return new AuthorRowBinding((ConstraintLayout) root, root.findViewById(R.id.author_avatar), root.findViewById(R.id.author_name), root.findViewById(R.id.title), root.findViewById(R.id.publish_date));
  }
}
