/*
 * Pairs a FrameLayout root with the CompactPlayerView inside it. There is no inflate method, so
 * the caller passes both views already found, and getRoot returns the frame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import es.braratra.mediaplayer.ui.CompactPlayerView;

public final class CompactPlayerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CompactPlayerView playerView;

  public CompactPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull CompactPlayerView playerView) {
    this.rootView = rootView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
