/*
 * Inflates the row_big_new_cover layout and exposes its ten child views as final fields beside the
 * root: three TextViews, the CoverPlayerView, a ProportionalImageView, four AppCompatImageViews
 * and an inner ConstraintLayout. inflate is the class's only factory. It inflates the row,
 * attaches it when asked, then resolves every child by ID in one constructor call.
 */
package app.binding3;

import es.eltavia.prisacom.as.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.braratra.commonresources.views.ProportionalImageView;
import es.braratra.mediaplayer.ui.CoverPlayerView;

public final class CoverPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CoverPlayerView coverPlayer;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ProportionalImageView posterImage;

  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final ConstraintLayout playerContainer;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  /**
   * Arguments are positional and several share a type: three TextViews, four AppCompatImageViews
   * and two ConstraintLayouts. Swapping two of the same type still compiles but binds the wrong
   * view, so the order in inflate must match this signature.
   */
  public CoverPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull CoverPlayerView coverPlayer, @NonNull AppCompatImageView backButton,
      @NonNull ProportionalImageView posterImage, @NonNull AppCompatImageView shareButton,
      @NonNull ConstraintLayout playerContainer, @NonNull AppCompatImageView closeButton,
      @NonNull AppCompatImageView logoImage, @NonNull TextView subtitleText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.coverPlayer = coverPlayer;
    this.backButton = backButton;
    this.posterImage = posterImage;
    this.shareButton = shareButton;
    this.playerContainer = playerContainer;
    this.closeButton = closeButton;
    this.logoImage = logoImage;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CoverPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row gets the parent's layout params without being added.
    // Attaching is left to the check below, which is skipped when parent is null.
    View root = inflater.inflate(R.layout.row_big_new_cover, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // The root cast requires the layout's top element to be a ConstraintLayout. Each generic
    // findViewById result takes the type of the parameter it fills, so a view of another class
    // under that ID fails here with ClassCastException.
    return new CoverPlayerBinding((ConstraintLayout) root, root.findViewById(R.id.title_text), root.findViewById(R.id.cover_player), root.findViewById(R.id.back_button), root.findViewById(R.id.poster_image), root.findViewById(R.id.share_button), root.findViewById(R.id.player_container), root.findViewById(R.id.close_button), root.findViewById(R.id.logo_image), root.findViewById(R.id.subtitle_text), root.findViewById(R.id.time_text));
  }
}
