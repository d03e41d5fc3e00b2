/*
 * Holder tied to the VideoPlayerComponentFactory that made it; its video data, activity and player
 * view slots start null and are assigned after construction.
 */
package app.videoplayer;

import com.google.android.exoplayer2.ui.PlayerView;

import es.braratra.sdosproject.videoplayer.ui.VideoPlayerActivity;

import video.model.VideoDataVo;

public final class VideoPlayerInjector {

    public final VideoPlayerComponentFactory component;

    public VideoDataVo dataSource;

    public VideoPlayerActivity activity;

    public PlayerView playerView;

    public VideoPlayerInjector(VideoPlayerComponentFactory component) {
        this.component = component;
    }

}
