/*
 * Binds one story card of the stories carousel: inflate creates the row and passes it to bind,
 * which looks up the card, image and title by id and rejects a row lacking any of them, so a built
 * binding holds all three views.
 */
package stories.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.eltavia.prisacom.as.R;

/**
 * Binding for row_cover_news_stories_carousel_item: one story's image in its card over its title.
 */
public final class RowCoverNewsStoriesCarouselItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView cdStoriesImage;

  @NonNull
  public final ImageView storiesImage;

  @NonNull
  public final TextView storiesTitle;

  private RowCoverNewsStoriesCarouselItemBinding(@NonNull View rootView,
      @NonNull CardView cdStoriesImage, @NonNull ImageView storiesImage,
      @NonNull TextView storiesTitle) {
    this.rootView = rootView;
    this.cdStoriesImage = cdStoriesImage;
    this.storiesImage = storiesImage;
    this.storiesTitle = storiesTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCoverNewsStoriesCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so the parent only supplies its layout params; it is added by
    // hand when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_cover_news_stories_carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with the resource name of the first view the row lacks.
   */
  @NonNull
  public static RowCoverNewsStoriesCarouselItemBinding bind(@NonNull View rootView) {
    // ids and views share indexes, so the casts below read views[0] as the card, views[1] as the
    // image and views[2] as the title; adding a view means extending this array and the
    // constructor call in the same order.
    int[] ids = {R.id.cd_stories_image, R.id.stories_image, R.id.stories_title};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(ids[i]));
      }
    }
    return new RowCoverNewsStoriesCarouselItemBinding(rootView, (CardView) views[0],
        (ImageView) views[1], (TextView) views[2]);
  }
}
