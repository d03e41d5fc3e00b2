package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for row_cover_news_stories_carousel, built by StoriesCarousel from the views it finds:
 * the area header (its box and its text) over the stories list.
 */
public final class StoriesCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View llStoriesAreaHeader;

  @NonNull
  public final RecyclerView rowNewsStoriesCarouselList;

  @NonNull
  public final TextView storiesAreaHeader;

  public StoriesCarouselBinding(@NonNull ConstraintLayout rootView, @NonNull View llStoriesAreaHeader,
      @NonNull RecyclerView rowNewsStoriesCarouselList, @NonNull TextView storiesAreaHeader) {
    this.rootView = rootView;
    this.llStoriesAreaHeader = llStoriesAreaHeader;
    this.rowNewsStoriesCarouselList = rowNewsStoriesCarouselList;
    this.storiesAreaHeader = storiesAreaHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
