/*
 * Inflates row_cover_stories and binds the StoriesCarousel and the divider View found in it,
 * together with the ConstraintLayout root that getRoot returns.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nordetor.storiescarousel.presentation.StoriesCarousel;

import es.eltavia.prisacom.as.R;

public final class StoriesCarouselBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StoriesCarousel storiesCarousel;

  @NonNull
  public final View divider;

  public StoriesCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull StoriesCarousel storiesCarousel, @NonNull View divider) {
    this.rootView = rootView;
    this.storiesCarousel = storiesCarousel;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The cover's stories row (row_cover_stories): the carousel over its divider. */
  @NonNull
  public static StoriesCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_cover_stories, parent, false);
    // Whether to attach depends on attachToParent alone. When it is true, the caller must pass a
    // non-null parent for addView to succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both children are found with findViewById and passed positionally, carousel second and
    // divider third, matching the constructor. A view of another class under the carousel ID fails
    // here with ClassCastException.
    return new StoriesCarouselBinding((ConstraintLayout) root,
        root.findViewById(R.id.stories_carousel), root.findViewById(R.id.stories_divider));
  }
}
