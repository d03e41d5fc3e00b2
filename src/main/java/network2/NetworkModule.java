/*
 * Wires a provider graph by hand with Dagger's internal Provider and DoubleCheck types. The
 * constructor turns the HttpModule's interceptor into a provider and builds three cached chains on
 * it: configuration API, cart and converter. It then joins them with six factories that each fetch
 * one object from a component. Of these, only interceptorFactory, apiProvider and storageFactory
 * stay reachable through fields.
 */
package network2;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import okhttp3.Interceptor;

public final class NetworkModule {
    /**
     * moduleComponent keeps the RepositoryContainer, networkModule the RepositoryProvider,
     * scheduler the NavigationComponentProvider and loggerModule the ComponentProvider argument.
     * The constructor wires from its parameters, not from these fields.
     */
    public final app.di.components.RepositoryContainer moduleComponent;
    public final app.di.data.RepositoryProvider networkModule;
    public final routing.NavigationComponentProvider scheduler;
    public final injection.ComponentProvider loggerModule;
    public final InterceptorFactory interceptorFactory;
    /**
     * This is the same cached object that servicesProvider receives, so both share one
     * ConfigurationApi instance once it is created.
     */
    public final dagger.internal.Provider<data.remote.api.ConfigurationApi> apiProvider;
    /**
     * Not cached: each get() asks the RepositoryContainer for its MatchInfo again. The repository
     * provider and the ServiceProvider chain share this one factory.
     */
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
        // Built first because the three chains below all take it as their source.
        this.interceptorFactory = new InterceptorFactory(httpModule);
        // Two DoubleCheck layers. The inner one caches what ServiceFactory builds from the
        // interceptor, and the outer one caches the WebServiceProvider result.
        // DoubleCheck.provider runs the wrapped get() once and returns that value on every later
        // call.
        dagger.internal.Provider<data.remote.api.ConfigurationApi> apiFactoryProvider = DoubleCheck.provider((dagger.internal.Provider) new di.WebServiceProvider(DoubleCheck.provider(new app.network3.ServiceFactory(interceptorFactory, 1)), 0));
        this.apiProvider = apiFactoryProvider;
        // Cart chain of the same shape, starting from DataModule over the interceptor.
        dagger.internal.Provider cartController = DoubleCheck.provider(new di.CartFactory(DoubleCheck.provider(new app.di.data.DataModule(interceptorFactory, 2)), 0));
        // Combines the cached API and cart providers into one cached provider.
        dagger.internal.Provider servicesProvider = DoubleCheck.provider(new app.network4.ServicesProvider(apiFactoryProvider, cartController));
        // The six factories from here on are uncached, so each get() calls its component again.
        SessionFactory sessionFactory = new SessionFactory(repositoryProvider);
        AuthFactory authFactory = new AuthFactory(repositoryContainer);
        this.storageFactory = new CacheFactory(repositoryContainer);
        EventFactory eventFactory = new EventFactory(repositoryContainer);
        SettingsFactory settingsFactory = new SettingsFactory(repositoryContainer);
        PreferenceFactory preferenceFactory = new PreferenceFactory(repositoryContainer);
        // Joins the cached services with the six uncached factories into one cached repository
        // provider.
        DoubleCheck.provider(new di.RepositoryProvider(servicesProvider, sessionFactory, authFactory, storageFactory, eventFactory, settingsFactory, preferenceFactory));

        // Third chain, built over ConverterModule the same way as the two above.
        dagger.internal.Provider itemFactory = DoubleCheck.provider(new app.di.ProviderFactory(DoubleCheck.provider(new converter.ConverterModule(interceptorFactory, 3)), 1));
        // Uses storageFactory, which is assigned above this line.
        dagger.internal.Provider configProvider = DoubleCheck.provider(new di.ServiceProvider(itemFactory, storageFactory, 0));
        DoubleCheck.provider(new di.SummaryProvider(configProvider, 0));
    }

    /**
     * Supplies the HttpModule's interceptor. Preconditions.checkNotNullFromComponent throws a
     * NullPointerException when the module returns null, so a null fails inside get() and not
     * later in the chain. The raw Provider returns Object, so callers cast the result.
     */
    public static final class InterceptorFactory implements dagger.internal.Provider {
        public final app.network6.HttpModule module;

        public InterceptorFactory(app.network6.HttpModule httpModule) {
            this.module = httpModule;
        }

        @Override
        public final Object get() {
            Interceptor interceptor = module.getInterceptor();
            Preconditions.checkNotNullFromComponent(interceptor);
            return interceptor;
        }
    }

    /**
     * Supplies the KeyValueStore from getPreferencesRepository, with the same null check.
     */
    public static final class SessionFactory implements dagger.internal.Provider {
        public final app.di.data.RepositoryProvider module;

        public SessionFactory(app.di.data.RepositoryProvider repositoryProvider) {
            this.module = repositoryProvider;
        }

        @Override
        public final Object get() {
            app.share.KeyValueStore store = module.getPreferencesRepository();
            Preconditions.checkNotNullFromComponent(store);
            return store;
        }
    }

    /**
     * Supplies the container's ItemSource and throws a NullPointerException on null.
     */
    public static final class AuthFactory implements dagger.internal.Provider {
        public final app.di.components.RepositoryContainer module;

        public AuthFactory(app.di.components.RepositoryContainer repositoryContainer) {
            this.module = repositoryContainer;
        }

        @Override
        public final Object get() {
            items.ItemSource source = module.getItemSource();
            Preconditions.checkNotNullFromComponent(source);
            return source;
        }
    }

    /**
     * Supplies the container's MatchInfo, null-checked on each get().
     */
    public static final class CacheFactory implements dagger.internal.Provider {
        public final app.di.components.RepositoryContainer module;

        public CacheFactory(app.di.components.RepositoryContainer repositoryContainer) {
            this.module = repositoryContainer;
        }

        @Override
        public final Object get() {
            app.model2.MatchInfo info = module.getMatchInfo();
            Preconditions.checkNotNullFromComponent(info);
            return info;
        }
    }

    /**
     * Supplies the container's MyZoneRepository, null-checked on each get().
     */
    public static final class EventFactory implements dagger.internal.Provider {
        public final app.di.components.RepositoryContainer module;

        public EventFactory(app.di.components.RepositoryContainer repositoryContainer) {
            this.module = repositoryContainer;
        }

        @Override
        public final Object get() {
            app.myzone.MyZoneRepository repository = module.getMyZoneRepository();
            Preconditions.checkNotNullFromComponent(repository);
            return repository;
        }
    }

    /**
     * Supplies the container's MyZoneConfigMapper, null-checked on each get().
     */
    public static final class SettingsFactory implements dagger.internal.Provider {
        public final app.di.components.RepositoryContainer module;

        public SettingsFactory(app.di.components.RepositoryContainer repositoryContainer) {
            this.module = repositoryContainer;
        }

        @Override
        public final Object get() {
            app.myzone.MyZoneConfigMapper mapper = module.getMyZoneConfigMapper();
            Preconditions.checkNotNullFromComponent(mapper);
            return mapper;
        }
    }

    /**
     * Supplies the container's MenuRepository, null-checked on each get().
     */
    public static final class PreferenceFactory implements dagger.internal.Provider {
        public final app.di.components.RepositoryContainer module;

        public PreferenceFactory(app.di.components.RepositoryContainer repositoryContainer) {
            this.module = repositoryContainer;
        }

        @Override
        public final Object get() {
            app.menu.MenuRepository repository = module.getMenuRepository();
            Preconditions.checkNotNullFromComponent(repository);
            return repository;
        }
    }
}
