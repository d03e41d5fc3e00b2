/*
 * Inflates row_header_audio, can add it to the parent, and binds the root FrameLayout and the
 * PlayerView found under video_player_player_view.
 */
package app.binding;

import es.eltavia.prisacom.as.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import es.braratra.mediaplayer.ui.PlayerView;

public final class VideoPlayerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final PlayerView playerView;

    public VideoPlayerBinding(@NonNull FrameLayout rootView, @NonNull PlayerView playerView) {
        this.rootView = rootView;
        this.playerView = playerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * The root is added to the parent here only when attachToParent is true and parent is
     * non-null; otherwise the caller must add it.
     */
    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_header_audio, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The root must be a FrameLayout; the player view is fetched with findViewById and is not
        // checked before construction.
        return new VideoPlayerBinding((FrameLayout) root, root.findViewById(R.id.video_player_player_view));
    }
}
