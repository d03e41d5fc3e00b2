package app.videoplayer;

import es.braratra.sdosproject.videoplayer.ui.VideoPlayerActivity;

import app.util.AppUtils;
import app.di.data.RepositoryProvider;
import app.share.KeyValueStore;
import app.config2.AppConfig;
import app.tracking.TrackingSession;
import analytics.AnalyticsTracker;
import dailymotion.VideoTracker;
import video.model.VideoDataVo;

/**
 * Factory class that creates the {@link VideoTracker} for a
 * {@link VideoDataVo} object.
 */
public final class VideoPlayerPresenterFactory {

    public final VideoPlayerComponentFactory component;
    public final VideoPlayerActivity activity;
    public final VideoDataVo dataSource;

    public VideoPlayerPresenterFactory(VideoPlayerComponentFactory component, VideoPlayerActivity activity,
                                       VideoDataVo dataSource) {
        this.component = component;
        this.activity = activity;
        this.dataSource = dataSource;
    }

    /**
     * Builds the whole tracker graph on every call; nothing is cached, so two calls give two
     * independent trackers.
     */
    public final VideoTracker createPresenter() {
        VideoPlayerComponentFactory component = this.component;
        RepositoryProvider appModule = component.appModule;
        KeyValueStore preferences = appModule.getPreferencesRepository();
        // The config for the store the tracking session reads: what a_2's createSession gives (a
        // new AppConfig once the store is there); a_2 waits on its registry types (LIB).
        AppUtils.requireNonNullReturn(preferences);
        AppConfig config = new AppConfig();
        TrackingSession tracker = new TrackingSession(preferences, config);
        KeyValueStore tagger = appModule.getPreferencesRepository();
        AppUtils.requireNonNullReturn(tagger);
        // The session must exist first, because the analytics tracker wraps it.
        AnalyticsTracker analytics = new AnalyticsTracker(tracker, tagger);
        KeyValueStore preferences2 = appModule.getPreferencesRepository();
        AppUtils.requireNonNullReturn(preferences2);
        return new VideoTracker(analytics, dataSource, preferences2);
    }

}
