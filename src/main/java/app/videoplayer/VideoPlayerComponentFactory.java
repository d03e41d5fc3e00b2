/*
 * Keeps a RepositoryProvider and, as a TrackerProvider, returns a new VideoPlayerInjector bound to
 * itself from each getTracker call; no injector is cached.
 */
package app.videoplayer;

import app.di.data.RepositoryProvider;

public final class VideoPlayerComponentFactory implements TrackerProvider {

    public final VideoPlayerComponentFactory self = this;

    public final RepositoryProvider appModule;

    public VideoPlayerComponentFactory(RepositoryProvider appModule) {
        this.appModule = appModule;
    }

    @Override
    public final VideoPlayerInjector getTracker() {
        return new VideoPlayerInjector(self);
    }

}
