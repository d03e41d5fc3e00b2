/*
 * Holds a source holder, container and repository provider, and builds a ContentDataSource
 * provider from the service modules. Two small providers read the motor and local modules from
 * ServiceModules and feed a ProviderFactory. DoubleCheck wraps that factory so its value is
 * created on first request and then reused. getRepository wraps this instance in a new
 * ComponentWrapper.
 */
package app.viewmodel;

import app.data.content.ContentDataSource;
import app.di.components.RepositoryContainer;
import app.di4.ServiceModules;
import app.playback.messages.SourceHolder;
import app.util.AppUtils;
import dagger.internal.DoubleCheck;
import data.service.CalendarFlowSource;
import data.service.CompetitionService;

public final class MainComponent
        implements RepositoryProvider
{
    /**
     * This instance, passed to each ComponentWrapper that getRepository creates.
     */
    public final MainComponent self = this;

    public final RepositoryContainer preferences;

    public final app.di.data.RepositoryProvider settingsStore;

    public final SourceHolder apiService;

    public final dagger.internal.Provider<ContentDataSource> navigatorProvider;

    public MainComponent(SourceHolder apiService, ServiceModules serviceModules, RepositoryContainer preferences, app.di.data.RepositoryProvider settingsStore)
    {
        this.apiService = apiService;

        this.settingsStore = settingsStore;

        this.preferences = preferences;

        SessionProvider motorServiceProvider = new SessionProvider(serviceModules);
        ConfigProvider localServiceProvider = new ConfigProvider(serviceModules);

        ProviderFactory factory = new ProviderFactory(
            motorServiceProvider,
            localServiceProvider,
            0
        );

        // DoubleCheck.provider caches the first value from the factory, giving one instance per
        // component, created thread-safely.
        navigatorProvider = DoubleCheck.provider(factory);
    }

    @Override
    public ComponentWrapper getRepository()
    {
        MainComponent component = self;

        return new ComponentWrapper(component);
    }

    /**
     * Reads the motor module from ServiceModules on every get and caches nothing itself.
     */
    public static final class SessionProvider
            implements dagger.internal.Provider<CalendarFlowSource>
    {
        public final ServiceModules serviceModules;

        public SessionProvider(ServiceModules serviceModules)
        {
            this.serviceModules = serviceModules;
        }

        @Override
        public CalendarFlowSource get()
        {
            CalendarFlowSource motorModule = serviceModules.getMotorModule();

            AppUtils.requireNonNullReturn(motorModule);

            return motorModule;
        }
    }

    public static final class ConfigProvider
            implements dagger.internal.Provider<CompetitionService>
    {
        public final ServiceModules serviceModules;

        public ConfigProvider(ServiceModules serviceModules)
        {
            this.serviceModules = serviceModules;
        }

        /**
         * Same pattern as SessionProvider, for the local module.
         */
        @Override
        public CompetitionService get()
        {
            CompetitionService localModule = serviceModules.getLocalModule();

            AppUtils.requireNonNullReturn(localModule);

            return localModule;
        }
    }
}
