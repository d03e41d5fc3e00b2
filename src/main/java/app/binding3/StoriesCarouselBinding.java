package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nordetor.storiescarousel.presentation.StoriesCarousel;

/**
 * Pairs the stories carousel with a divider under a constraint root; the divider is typed as a
 * plain View, so any view type fits.
 */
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

}
