/*
 * Per-request holder tied to its DailymotionComponentFactory; the video data and activity slots
 * start null and are set by callers afterwards.
 */
package app.videoplayer;

import es.braratra.sdosproject.videoplayer.ui.DailymotionVideoPlayerActivity;

import video.model.VideoDataVo;

public final class DailymotionInjector {

    public final DailymotionComponentFactory component;

    public VideoDataVo dataSource;

    public DailymotionVideoPlayerActivity activity;

    public DailymotionInjector(DailymotionComponentFactory component) {
        this.component = component;
    }

}
