package app.videoplayer;

import com.google.android.exoplayer2.ui.PlayerView;

import es.braratra.sdosproject.videoplayer.ui.VideoPlayerActivity;

import video.model.VideoData;

/**
 * Per-player scope; dataSource, activity and playerView are public and null until assigned after
 * construction.
 */
public final class VideoPlayerInjector {

    public final VideoPlayerComponentFactory component;

    public VideoData dataSource;

    public VideoPlayerActivity activity;

    public PlayerView playerView;

    public VideoPlayerInjector(VideoPlayerComponentFactory component) {
        this.component = component;
    }

}
