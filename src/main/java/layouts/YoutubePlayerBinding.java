/*
 * Gives typed access to six views of one player layout. The constructor takes views its caller has
 * already found and keeps them in public final fields, and getRoot hands back the ConstraintLayout
 * that contains them.
 */
package layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nordetor.videoplayers.views.YTWebView;

/**
 * Holds the views of the youtube_player layout. Every field is set once in the constructor.
 */
public final class YoutubePlayerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView buttonPlay;

    @NonNull
    public final View progress;

    @NonNull
    public final ImageView thumbnailView;

    @NonNull
    public final VideoView videoView;

    @NonNull
    public final YTWebView youtubeWebView;

    /**
     * Stores each argument as passed; no view is looked up or checked here.
     */
    public YoutubePlayerBinding(@NonNull ConstraintLayout root, @NonNull ImageView buttonPlay, @NonNull View progress,
                                @NonNull ImageView thumbnailView, @NonNull VideoView videoView,
                                @NonNull YTWebView youtubeWebView) {
        this.root = root;
        this.buttonPlay = buttonPlay;
        this.progress = progress;
        this.thumbnailView = thumbnailView;
        this.videoView = videoView;
        this.youtubeWebView = youtubeWebView;
    }

    /**
     * Narrows ViewBinding's View return to ConstraintLayout, so callers get the root's layout type
     * without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
