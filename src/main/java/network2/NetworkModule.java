package network2;

import okhttp3.Interceptor;

/**
 * Wires the network object graph in its constructor; only three providers are kept as fields.
 */
public final class NetworkModule {
    public final app.di.components.RepositoryContainer moduleComponent;
    /**
     * Holds the preferences repository provider; SessionFactory reads the key-value store from it.
     */
    public final app.di.data.RepositoryProvider networkModule;
    public final routing.NavigationComponentProvider scheduler;
    /**
     * Holds the event bus registry component passed to the constructor.
     */
    public final injection.ComponentProvider loggerModule;
    public final InterceptorFactory interceptorFactory;
    public final qd.d<data.remote.api.ConfigurationApi> apiProvider;
    public final CacheFactory storageFactory;

    public NetworkModule(app.di.data.RepositoryProvider repositoryProvider,
                         routing.NavigationComponentProvider schedulerComponent,
                         app.network6.HttpModule httpModule,
                         app.di.components.RepositoryContainer repositoryContainer,
                         injection.ComponentProvider eventBusRegistryComponent) {
        this.moduleComponent = repositoryContainer;
        this.networkModule = repositoryProvider;
        this.scheduler = schedulerComponent;
        this.loggerModule = eventBusRegistryComponent;
        // Built first because the service, data and converter providers below all take it.
        this.interceptorFactory = new InterceptorFactory(httpModule);
        qd.d<data.remote.api.ConfigurationApi> apiFactoryProvider = qd.a_2.b(new di.WebServiceProvider(qd.a_2.b(new app.network3.ServiceFactory(interceptorFactory, 1)), 0));
        this.apiProvider = apiFactoryProvider;
        qd.d cartController = qd.a_2.b(new di.CartFactory(qd.a_2.b(new app.di.data.DataModule(interceptorFactory, 2)), 0));
        // Needs both the API provider and the cart controller, so those are built just above.
        qd.d servicesProvider = qd.a_2.b(new app.network4.ServicesProvider(apiFactoryProvider, cartController));
        // These factories fetch from their source on each get(), not at construction.
        SessionFactory sessionFactory = new SessionFactory(repositoryProvider);
        AuthFactory authFactory = new AuthFactory(repositoryContainer);
        // Kept as a field because the repository provider and the config provider both use it.
        this.storageFactory = new CacheFactory(repositoryContainer);
        EventFactory eventFactory = new EventFactory(repositoryContainer);
        SettingsFactory settingsFactory = new SettingsFactory(repositoryContainer);
        PreferenceFactory preferenceFactory = new PreferenceFactory(repositoryContainer);
        qd.a_2.b(new di.RepositoryProvider(servicesProvider, sessionFactory, authFactory, storageFactory, eventFactory, settingsFactory, preferenceFactory));

        qd.d itemFactory = qd.a_2.b(new app.di.ProviderFactory(qd.a_2.b(new converter.ConverterModule(interceptorFactory, 3)), 1));
        qd.d configProvider = qd.a_2.b(new di.ServiceProvider(itemFactory, storageFactory, 0));
        qd.a_2.b(new di.SummaryProvider(configProvider, 0));
    }

    public static final class InterceptorFactory implements qd.d {
        public final app.network6.HttpModule module;

        public InterceptorFactory(app.network6.HttpModule httpModule) {
            this.module = httpModule;
        }

        /**
         * Asks the HTTP module for its interceptor on every call; nothing is stored here.
         */
        @Override
        public final Object get() {
            Interceptor interceptor = module.getInterceptor();
            e7.a_2.g(interceptor);
            return interceptor;
        }
    }

    /**
     * Supplies the key-value store from the preferences repository provider.
     */
    public static final class SessionFactory implements qd.d {
        public final app.di.data.RepositoryProvider module;

        public SessionFactory(app.di.data.RepositoryProvider repositoryProvider) {
            this.module = repositoryProvider;
        }

        @Override
        public final Object get() {
            app.share.KeyValueStore store = module.getPreferencesRepository();
            e7.a_2.g(store);
            return store;
        }
    }

    /**
     * Supplies the container's item source on each get.
     */
    public static final class AuthFactory implements qd.d {
        public final app.di.components.RepositoryContainer module;

        public AuthFactory(app.di.components.RepositoryContainer repositoryContainer) {
            this.module = repositoryContainer;
        }

        @Override
        public final Object get() {
            items.ItemSource source = module.getItemSource();
            e7.a_2.g(source);
            return source;
        }
    }

    /**
     * Supplies the container's match info on each get.
     */
    public static final class CacheFactory implements qd.d {
        public final app.di.components.RepositoryContainer module;

        public CacheFactory(app.di.components.RepositoryContainer repositoryContainer) {
            this.module = repositoryContainer;
        }

        @Override
        public final Object get() {
            app.model2.MatchInfo info = module.getMatchInfo();
            e7.a_2.g(info);
            return info;
        }
    }

    /**
     * Supplies the container's my-zone repository.
     */
    public static final class EventFactory implements qd.d {
        public final app.di.components.RepositoryContainer module;

        public EventFactory(app.di.components.RepositoryContainer repositoryContainer) {
            this.module = repositoryContainer;
        }

        @Override
        public final Object get() {
            app.myzone.MyZoneRepository repository = module.getMyZoneRepository();
            e7.a_2.g(repository);
            return repository;
        }
    }

    /**
     * Supplies the container's my-zone config mapper.
     */
    public static final class SettingsFactory implements qd.d {
        public final app.di.components.RepositoryContainer module;

        public SettingsFactory(app.di.components.RepositoryContainer repositoryContainer) {
            this.module = repositoryContainer;
        }

        @Override
        public final Object get() {
            app.myzone.MyZoneConfigMapper mapper = module.getMyZoneConfigMapper();
            e7.a_2.g(mapper);
            return mapper;
        }
    }

    /**
     * Supplies the container's menu repository.
     */
    public static final class PreferenceFactory implements qd.d {
        public final app.di.components.RepositoryContainer module;

        public PreferenceFactory(app.di.components.RepositoryContainer repositoryContainer) {
            this.module = repositoryContainer;
        }

        @Override
        public final Object get() {
            app.menu.MenuRepository repository = module.getMenuRepository();
            e7.a_2.g(repository);
            return repository;
        }
    }
}
