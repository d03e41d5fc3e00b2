/*
 * Builds the object graph behind UjComponent by hand. The constructor's inputs are wrapped in
 * small Provider adapters that each fetch one dependency and throw on null. The init block chains
 * these adapters into memoising DoubleCheck providers for the web service, the my-zone data source
 * and repository, the search data source and the remote source. inject() fills a
 * MyZoneDeletePreferencesFragment, and the other accessors wrap this component in new objects.
 * Properties initialise in declaration order, so interceptorProvider is already set when init
 * runs.
 */
package di

import android.content.Context
import app.myzone.MyZoneRepository as ConfigurationLocalDataSource
import app.myzone.MyZoneConfigMapper
import converter.ConverterModule
import app.di.data.DataModule
import app.di.data.RepositoryProvider as PreferencesComponent
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider
import items.ItemSource
import app.model2.MatchInfo
import es.braratra.myzone.ui.configuration.removePreferences.MyZoneDeletePreferencesFragment
import es.braratra.myzone.ui.configuration.removePreferences.MyZoneDeletePreferencesViewModel
import app.di.ProviderFactory
import app.network.api.FormService
import app.network6.HttpModule
import injection.ComponentProvider
import myzone.MyZoneRepository
import data.remote.api.ConfigurationApi as MyZoneWebServices
import app.menu.MenuRepository
import app.myzone2.MyZoneDataSource
import network2.NetworkModule
import okhttp3.Interceptor
import app.remote.RemoteSource
import app.di.components.RepositoryContainer
import routing.NavigationComponentProvider
import competition.search.SearchDataSource
import app.network3.ServiceFactory
import app.share.KeyValueStore
import app.network4.ServicesProvider
import app.network4.SportsStoreComponent
import app.tracking.TrackingSession

/**
 * httpModule and sportsStoreComponent are not kept as properties; they live on only inside
 * InterceptorProvider and DataSourceProvider.
 */
class AppComponent(
    val preferencesComponent: PreferencesComponent,
    val navigationComponentProvider: NavigationComponentProvider,
    val componentProvider: ComponentProvider,
    httpModule: HttpModule,
    sportsStoreComponent: SportsStoreComponent,
    val repositoryContainer: RepositoryContainer,
    val networkModule: NetworkModule,
    val context: Context,
) : UjComponent {

    companion object {
        /**
         * Throws through checkNotNullFromComponent if the preferences component has no repository;
         * no other dependency is checked here.
         */
        @JvmStatic
        fun checkDependencies(component: AppComponent) {
            Preconditions.checkNotNullFromComponent(component.preferencesComponent.getPreferencesRepository())
        }
    }

    val self = this

    /**
     * Not memoised, so each get() asks httpModule for the interceptor again.
     */
    val interceptorProvider = InterceptorProvider(httpModule)

    val webServiceProvider: Provider<MyZoneWebServices>

    @JvmField
    val myZoneDataSourceProvider: Provider<MyZoneDataSource>

    /**
     * Shared by RepositoryProvider and ServiceProvider; it is a plain provider, so each get()
     * calls repositoryContainer.getMatchInfo() again.
     */
    val editionProvider: FenraNixProvider

    /**
     * Through DoubleCheck, the first get() runs RepositoryProvider and its seven lookups, and
     * later calls return that same repository.
     */
    val repositoryProvider: Provider<MyZoneRepository>

    /**
     * Holds LoginRegisterProvider's type 0 output: a SearchDataSourceImpl over the sports store's
     * FormService.
     */
    val summaryProvider: Provider<SearchDataSource>

    /**
     * Holds SummaryProvider's type 0 output, a RemoteSourceImpl over ServiceProvider's type 0
     * MatchesDataSourceImpl, which is built from providerFactory's MyZoneApi and editionProvider's
     * MatchInfo.
     */
    val deletePreferencesProvider: Provider<RemoteSource>

    /**
     * Each provider is built before the one that takes it, and every val declared above is
     * assigned exactly once here. The trailing int picks what a factory builds: for example,
     * ServiceProvider(…, 0) makes a MatchesDataSourceImpl rather than a
     * MyZoneConfigurationParamsMapper.
     */
    init {
        val retrofitProvider = DoubleCheck.provider(ServiceFactory(interceptorProvider, 1))
        // The cast only fixes the static type; a wrong object would fail with ClassCastException
        // wherever get() is used.
        webServiceProvider = DoubleCheck.provider(WebServiceProvider(retrofitProvider, 0)) as Provider<MyZoneWebServices>
        val dataModule = DoubleCheck.provider(DataModule(interceptorProvider, 2))
        val cartFactory = DoubleCheck.provider(CartFactory(dataModule, 0))
        myZoneDataSourceProvider = DoubleCheck.provider(ServicesProvider(webServiceProvider, cartFactory)) as Provider<MyZoneDataSource>

        val sessionDataProvider = SessionDataProvider(preferencesComponent)
        val chatProvider = ChatProvider(repositoryContainer)
        editionProvider = FenraNixProvider(repositoryContainer)
        val configurationProvider = ConfigurationProvider(repositoryContainer)
        val featuredProvider = FeaturedProvider(repositoryContainer)
        val navigationProvider = NavigationProvider(repositoryContainer)

        // Arguments must follow RepositoryProvider's constructor order: data source, session data,
        // ItemSource, MatchInfo, configuration source, config mapper, menu repository.
        repositoryProvider = DoubleCheck.provider(RepositoryProvider(myZoneDataSourceProvider, sessionDataProvider, chatProvider, editionProvider, configurationProvider, featuredProvider, navigationProvider))
        val dataSourceProvider = DataSourceProvider(sportsStoreComponent)
        summaryProvider = DoubleCheck.provider(LoginRegisterProvider(dataSourceProvider, 0)) as Provider<SearchDataSource>
        val conditionProvider = DoubleCheck.provider(ConverterModule(interceptorProvider, 3))
        val providerFactory = DoubleCheck.provider(ProviderFactory(conditionProvider, 1))
        val serviceProvider = DoubleCheck.provider(ServiceProvider(providerFactory, editionProvider, 0))
        deletePreferencesProvider = DoubleCheck.provider(SummaryProvider(serviceProvider, 0)) as Provider<RemoteSource>
    }

    /**
     * Every call builds a new TrackingSession and gives the same preferences repository both to it
     * and to createSession.
     */
    fun dataSourceDeps(): TrackingSession {
        val c = preferencesComponent.getPreferencesRepository()
        return TrackingSession(c, androidx.compose.runtime.a_2.createSession(c))
    }

    /**
     * The repository is the application's (app.usecase.MainComponent), the one my zone's screens
     * read, so that a deletion shows there; sessionData and TrackingSession are fetched fresh. Any
     * null from the preferences component throws here.
     */
    override fun inject(fragment: MyZoneDeletePreferencesFragment) {
        // Throws ClassCastException unless the constructor's context is an
        // app.usecase.MainComponent.
        val repository = (context as app.usecase.MainComponent).myZoneRepository
        val sessionData = Preconditions.checkNotNullFromComponent(preferencesComponent.getPreferencesRepository())
        // The factory gets the repository, the checked session data and a newly built
        // TrackingSession.
        fragment.viewModelFactory = MyZoneDeletePreferencesViewModel.MyZoneDeletePreferencesViewModelFactory(
          repository,
          sessionData,
          dataSourceDeps()
        )
        fragment.sessionData = Preconditions.checkNotNullFromComponent(preferencesComponent.getPreferencesRepository())
        dataSourceDeps()
    }

    /**
     * Each get() asks the module again and throws on null; memoising happens only in the
     * DoubleCheck wrappers around its users.
     */
    class InterceptorProvider(val httpModule: HttpModule) : dagger.internal.Provider<Interceptor> {
        override fun get(): Interceptor = Preconditions.checkNotNullFromComponent(httpModule.getInterceptor())
    }

    /**
     * Like the adapters below, this fetches from the component on every get() and throws on null;
     * RepositoryProvider reads it once per repository it builds.
     */
    class SessionDataProvider(val preferencesComponent: PreferencesComponent) : Provider<KeyValueStore> {
        override fun get(): KeyValueStore =
            Preconditions.checkNotNullFromComponent(preferencesComponent.getPreferencesRepository())
    }

    class ChatProvider(val repositoryContainer: RepositoryContainer) : Provider<ItemSource> {
        override fun get(): ItemSource =
            Preconditions.checkNotNullFromComponent(repositoryContainer.getItemSource())
    }

    class FenraNixProvider(val repositoryContainer: RepositoryContainer) : Provider<MatchInfo> {
        override fun get(): MatchInfo =
            Preconditions.checkNotNullFromComponent(repositoryContainer.getMatchInfo())
    }

    class ConfigurationProvider(val repositoryContainer: RepositoryContainer) : Provider<ConfigurationLocalDataSource> {
        override fun get(): ConfigurationLocalDataSource =
            Preconditions.checkNotNullFromComponent(repositoryContainer.getMyZoneRepository())
    }

    class FeaturedProvider(val repositoryContainer: RepositoryContainer) : Provider<MyZoneConfigMapper> {
        override fun get(): MyZoneConfigMapper =
            Preconditions.checkNotNullFromComponent(repositoryContainer.getMyZoneConfigMapper())
    }

    class NavigationProvider(val repositoryContainer: RepositoryContainer) : Provider<MenuRepository> {
        override fun get(): MenuRepository =
            Preconditions.checkNotNullFromComponent(repositoryContainer.getMenuRepository())
    }

    /**
     * Supplies the event store as the FormService that LoginRegisterProvider's type 0 casts to.
     */
    class DataSourceProvider(val sportsStoreComponent: SportsStoreComponent) : Provider<FormService> {
        override fun get(): FormService = Preconditions.checkNotNullFromComponent(sportsStoreComponent.getEventStore())
    }

    /**
     * Each accessor except dataSource() builds a new wrapper around this component on every call,
     * so no wrapper is cached.
     */
    override fun locale() = LocaleProvider(self)

    override fun summary() = AppSettings(self)

    override fun navigation() = AddressProvider(self)

    override fun session() = UserSession(self)

    override fun settings() = NotificationProvider(self)

    /**
     * Returns the component's own memoised repository (inject() hands the application's).
     */
    override fun dataSource(): MyZoneRepository = repositoryProvider.get()

    override fun login() = SearchProvider(self)

    override fun wishlist() = PaymentProvider(self)

    override fun configuration() = ProfileProvider(self)

    override fun news() = UserProvider(self)

    override fun profile() = SessionProvider(self)

    override fun legal() = WishlistProvider(self)

    override fun order() = OrderProvider(self)

    override fun payment() = ApiSessionProvider(self)

    override fun edition() = TokenProvider(self)

    override fun address() = CartProvider(self)

    override fun store() = StoreProvider(self)

    override fun cart() = ShippingProvider(self)

    override fun search() = MyZoneConfigReader(self)

    override fun product() = MyZoneConfigWriter(self)
}
