/*
 * Serves as a LiveRepository that hands out remote-config providers. Each getter calls get() on
 * exactly one injected provider field and returns the result, so whether callers share an instance
 * depends on the provider stored in that field.
 */
package app.datasource;

import app.remoteconfig.AdsConfigProvider;
import app.remoteconfig.EditionsProvider;
import app.remoteconfig.FeaturedProvider;
import app.remoteconfig.GeneralConfigProvider;
import app.remoteconfig.NavigationProvider;
import app.remoteconfig.NotificationProvider;
import app.remoteconfig.SurveyProvider;

public final class ProviderComponent implements LiveRepository {

    /**
     * The seven provider fields are public and are not set here. Each must be assigned before its
     * getter runs, or that getter fails with a NullPointerException.
     */
    public dagger.internal.Provider<AdsConfigProvider> accountProvider;

    public dagger.internal.Provider<GeneralConfigProvider> sessionProvider;

    public dagger.internal.Provider<SurveyProvider> tokenProvider;

    public dagger.internal.Provider<FeaturedProvider> eventProvider;

    public dagger.internal.Provider<NotificationProvider> storageProvider;

    public dagger.internal.Provider<NavigationProvider> themeProvider;

    public dagger.internal.Provider<EditionsProvider> settingsProvider;

    /**
     * Each getter reads the single field named in its body, and getter names do not follow field
     * names: getSettings reads settingsProvider, while getSummary reads accountProvider.
     */
    @Override
    public final EditionsProvider getSettings() {
        return this.settingsProvider.get();
    }

    @Override
    public final AdsConfigProvider getSummary() {
        return this.accountProvider.get();
    }

    @Override
    public final NavigationProvider getTimeline() {
        return this.themeProvider.get();
    }

    @Override
    public final SurveyProvider getRoster() {
        return this.tokenProvider.get();
    }

    @Override
    public final FeaturedProvider getStats() {
        return this.eventProvider.get();
    }

    @Override
    public final NotificationProvider getLineup() {
        return this.storageProvider.get();
    }

    @Override
    public final GeneralConfigProvider getHighlights() {
        return this.sessionProvider.get();
    }
}
