/*
 * Keeps a RepositoryProvider and, as a PlayerControllerProvider, returns a new DailymotionInjector
 * bound to itself on every getPlayerController call, so all injectors share one module.
 */
package app.videoplayer;

import app.di.data.RepositoryProvider;

public final class DailymotionComponentFactory implements PlayerControllerProvider {

    public final DailymotionComponentFactory self = this;

    public final RepositoryProvider appModule;

    public DailymotionComponentFactory(RepositoryProvider appModule) {
        this.appModule = appModule;
    }

    @Override
    public final DailymotionInjector getPlayerController() {
        return new DailymotionInjector(self);
    }

}
