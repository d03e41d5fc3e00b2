package app.videoplayer;

import es.braratra.sdosproject.videoplayer.ui.VideoPlayerActivity;

import androidx.compose.runtime.a_2;
import app.util.AppUtils;
import app.di.data.RepositoryProvider;
import app.share.KeyValueStore;
import app.config2.AppConfig;
import app.tracking.TrackingSession;
import analytics.AnalyticsTracker;
import dailymotion.VideoTracker;
import video.model.VideoData;

/**
 * Factory class that creates the {@link VideoTracker} for a
 * {@link VideoData} object.
 */
public final class VideoPlayerPresenterFactory {

    public final VideoPlayerComponentFactory component;
    public final VideoPlayerActivity activity;
    public final VideoData dataSource;

    public VideoPlayerPresenterFactory(VideoPlayerComponentFactory component, VideoPlayerActivity activity,
                                       VideoData dataSource) {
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
        // Config is derived from the same store that the tracking session reads.
        AppConfig config = a_2.f(preferences);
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
