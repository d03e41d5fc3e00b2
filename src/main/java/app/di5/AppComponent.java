/*
 * Acts as a repository container. Each interface getter reads one public Provider2 field and
 * returns whatever that provider's get() yields. None of these fields is set in this class, so the
 * assembling code must assign them before any getter runs, or the getter throws
 * NullPointerException. The nested provider classes each wrap a repository, fetch one config
 * object from it on every get() call, pass it through AppUtils.requireNonNullReturn and return it
 * as a plain Object. They keep no copy between calls.
 */
package app.di5;

import api.ListProvider;
import audio.source.AudioSource;
import app.di.components.RepositoryContainer;
import app.datasource.LiveRepository;
import app.fetch.StringFetcher;
import items.ItemSource;
import app.menu.MenuRepository;
import app.model2.MatchInfo;
import app.myzone.MyZoneConfigMapper;
import app.myzone.MyZoneRepository;
import app.playback.models.ContentModel;
import provider.Provider2;
import app.remoteconfig.AdsConfigProvider;
import app.remoteconfig.EditionsProvider;
import app.remoteconfig.FeaturedProvider;
import app.remoteconfig.GeneralConfigProvider;
import app.remoteconfig.NavigationProvider;
import app.remoteconfig.NotificationProvider;
import app.remoteconfig.SurveyProvider;
import app.share.KeyValueStore;
import app.util.AppUtils;

import es.braratra.sdosproject.data.AppRoomDatabase;

public final class AppComponent implements RepositoryContainer {
    public Provider2<MenuRepository> profileProvider;

    public Provider2<MatchInfo> prefsProvider;

    public Provider2<StringFetcher> networkProvider;

    public Provider2<ListProvider> gatewayProvider;
    public Provider2<MyZoneConfigMapper> loggerProvider;
    public Provider2<MyZoneRepository> settingsProvider;
    public Provider2<ContentModel> userProvider;
    public Provider2<AudioSource> interactorProvider;
    public Provider2<ItemSource> cacheProvider;
    /**
     * Typed as the nested SessionProvider, which yields the KeyValueStore from the data-layer
     * repository provider. No getter in this class reads this field, configProvider or
     * repositoryProvider.
     */
    public SessionProvider sessionProvider;
    public Provider2<AppRoomDatabase> roomDatabaseProvider;
    public ConfigProvider configProvider;
    public RepositoryProvider repositoryProvider;


    /**
     * Implements the raw Provider2 type, so get() returns Object. The EditionsProvider taken from
     * liveRepository.getSettings() reaches callers without a static type.
     */
    public static final class CacheProvider implements Provider2 {
        public final LiveRepository liveRepository;

        public CacheProvider(LiveRepository liveRepository) {
            this.liveRepository = liveRepository;
        }

        @Override
        public final Object get() {
            EditionsProvider settings = liveRepository.getSettings();
            AppUtils.requireNonNullReturn(settings);
            return settings;
        }
    }

    /**
     * Wraps app.di.data.RepositoryProvider, a different type from the nested RepositoryProvider
     * below despite the shared simple name. That is why it is written fully qualified here.
     */
    public static final class SessionProvider implements Provider2 {
        public final app.di.data.RepositoryProvider repositoryProvider;

        public SessionProvider(app.di.data.RepositoryProvider repositoryProvider) {
            this.repositoryProvider = repositoryProvider;
        }

        @Override
        public final Object get() {
            KeyValueStore preferences = repositoryProvider.getPreferencesRepository();
            AppUtils.requireNonNullReturn(preferences);
            return preferences;
        }
    }

    /**
     * Yields the GeneralConfigProvider that liveRepository.getHighlights() returns, fetched anew
     * on each call.
     */
    public static final class ConfigProvider implements Provider2 {
        public final LiveRepository liveRepository;

        public ConfigProvider(LiveRepository liveRepository) {
            this.liveRepository = liveRepository;
        }

        @Override
        public final Object get() {
            GeneralConfigProvider highlights = liveRepository.getHighlights();
            AppUtils.requireNonNullReturn(highlights);
            return highlights;
        }
    }

    /**
     * Yields the AdsConfigProvider returned by liveRepository.getSummary(). This nested class is
     * the type of the repositoryProvider field, not the data-layer one.
     */
    public static final class RepositoryProvider implements Provider2 {
        public final LiveRepository liveRepository;

        public RepositoryProvider(LiveRepository liveRepository) {
            this.liveRepository = liveRepository;
        }

        @Override
        public final Object get() {
            AdsConfigProvider summary = liveRepository.getSummary();
            AppUtils.requireNonNullReturn(summary);
            return summary;
        }
    }

    /**
     * Yields the NotificationProvider returned by liveRepository.getLineup() on each get() call.
     */
    public static final class UserProvider implements Provider2 {
        public final LiveRepository liveRepository;

        public UserProvider(LiveRepository liveRepository) {
            this.liveRepository = liveRepository;
        }

        @Override
        public final Object get() {
            NotificationProvider lineup = liveRepository.getLineup();
            AppUtils.requireNonNullReturn(lineup);
            return lineup;
        }
    }

    /**
     * Yields the SurveyProvider returned by liveRepository.getRoster() on each get() call.
     */
    public static final class ProfileProvider implements Provider2 {
        public final LiveRepository liveRepository;

        public ProfileProvider(LiveRepository liveRepository) {
            this.liveRepository = liveRepository;
        }

        @Override
        public final Object get() {
            SurveyProvider roster = liveRepository.getRoster();
            AppUtils.requireNonNullReturn(roster);
            return roster;
        }
    }

    /**
     * Yields the FeaturedProvider returned by liveRepository.getStats() on each get() call.
     */
    public static final class SettingsProvider implements Provider2 {
        public final LiveRepository liveRepository;

        public SettingsProvider(LiveRepository liveRepository) {
            this.liveRepository = liveRepository;
        }

        @Override
        public final Object get() {
            FeaturedProvider stats = liveRepository.getStats();
            AppUtils.requireNonNullReturn(stats);
            return stats;
        }
    }

    /**
     * Yields the NavigationProvider returned by liveRepository.getTimeline() on each get() call.
     */
    public static final class LoggerProvider implements Provider2 {
        public final LiveRepository liveRepository;

        public LoggerProvider(LiveRepository liveRepository) {
            this.liveRepository = liveRepository;
        }

        @Override
        public final Object get() {
            NavigationProvider timeline = liveRepository.getTimeline();
            AppUtils.requireNonNullReturn(timeline);
            return timeline;
        }
    }

    /**
     * Every getter below asks its provider again on each call. Whether two calls return the same
     * instance is decided by that provider, not here.
     */
    @Override
    public final ItemSource getItemSource() {
        return cacheProvider.get();
    }

    @Override
    public final MatchInfo getMatchInfo() {
        return prefsProvider.get();
    }

    @Override
    public final MenuRepository getMenuRepository() {
        return profileProvider.get();
    }

    @Override
    public final ListProvider getListProvider() {
        return gatewayProvider.get();
    }

    @Override
    public final MyZoneConfigMapper getMyZoneConfigMapper() {
        return loggerProvider.get();
    }

    @Override
    public final StringFetcher getStringFetcher() {
        return networkProvider.get();
    }

    @Override
    public final MyZoneRepository getMyZoneRepository() {
        // Served by the field named settingsProvider, whose declared type is
        // Provider2<MyZoneRepository>.
        return settingsProvider.get();
    }

    @Override
    public final ContentModel getContentModel() {
        return userProvider.get();
    }

    @Override
    public final AudioSource getAudioSource() {
        return interactorProvider.get();
    }
}
