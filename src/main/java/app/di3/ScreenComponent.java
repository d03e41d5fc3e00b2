/*
 * Builds a dependency graph for the dashboard screens from the four objects passed to its
 * constructor, then hands out builders and injected values from it. The constructor wires Dagger
 * providers in dependency order. The HTTP module supplies a client and an interceptor, the
 * repository container supplies a KeyValueStore, and the app component supplies an AppConfig.
 * These combine into a MatchApi provider and four data-source providers kept as fields. Each
 * DoubleCheck wrapper caches its first result, so every wrapped object is created at most once per
 * component instance. The builder getters return new builders holding this component, and inject
 * fills a DashboardFragment with a freshly built NewsTabProvider.
 */
package app.di3;

import app.client.ClientFactory;
import app.config2.AppConfig;
import app.di.components.RepositoryContainer;
import app.di.data.DataModule;
import app.di.data.RepositoryProvider;
import app.di.data.ServiceFactory;
import app.games.GamesSourceFactory;
import app.network6.HttpModule;
import app.news3.NewsTabProvider;
import app.results.ResultsSourceFactory;
import app.share.KeyValueStore;
import app.tracking.TrackingSession;
import app.teampages.TeamCalendarDataSource;
import app.teampages.TeamDashboardDataSource;
import app.teampages.TeamLastResultsDataSource;
import app.teampages.TeamNextGamesDataSource;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import es.braratra.intermediate_team_pages.ui.dashboard.DashboardFragment;

import match.api.MatchApi;

import navigation.ModelProvider;

import okhttp3.Interceptor;

import pw.Retrofit;

public final class ScreenComponent implements DashboardComponent {
  /**
   * Every builder returned below is handed this same reference.
   */
  public final ScreenComponent selfComponent = this;

  public final RepositoryProvider appComponent;

  public final ModelProvider networkModule;

  /**
   * Holds the ConfigProvider that yields the container's KeyValueStore; the summary, results and
   * games source factories all take it.
   */
  public final ConfigProvider emptyFragmentBuilder;

  /**
   * Cached provider of the TeamDashboardDataSource that SummaryTabProvider builds from the cached
   * service, the KeyValueStore provider and the AppConfig provider.
   */
  public final dagger.internal.Provider<TeamDashboardDataSource> repositoryProvider;

  public final dagger.internal.Provider<MatchApi> apiServiceProvider;

  public final dagger.internal.Provider<TeamLastResultsDataSource> resultsRepositoryProvider;

  public final dagger.internal.Provider<TeamNextGamesDataSource> teamsRepositoryProvider;

  public final dagger.internal.Provider<TeamCalendarDataSource> dashboardRepositoryProvider;

  public ScreenComponent(RepositoryProvider appComponent, ModelProvider networkModule,
      HttpModule httpModule, RepositoryContainer repositoryContainer) {
    this.appComponent = appComponent;
    this.networkModule = networkModule;

    // Unscoped, so each get() asks httpModule again; the DoubleCheck around ClientFactory below
    // means the client built from it is created at most once per component.
    RetrofitProvider retrofitProvider = new RetrofitProvider(httpModule);

    dagger.internal.Provider clientProvider = DoubleCheck.provider(new ClientFactory(retrofitProvider));

    // Built from the cached client provider and cached itself, so the summary data source below
    // reuses one instance.
    dagger.internal.Provider serviceProvider = DoubleCheck.provider(new ComparatorRegistry(clientProvider, 0));

    // Created before SummaryTabProvider, ResultsSourceFactory and GamesSourceFactory, which all
    // take it; it is not cached, so every get() fetches and null-checks the store again.
    this.emptyFragmentBuilder = new ConfigProvider(repositoryContainer);

    // Reads AppConfig from the app component on each get(), null-checked, for SummaryTabProvider.
    SessionProvider sessionProvider = new SessionProvider(appComponent);

    this.repositoryProvider = DoubleCheck.provider(new SummaryTabProvider(serviceProvider, emptyFragmentBuilder, sessionProvider));

    InterceptorProvider interceptorProvider = new InterceptorProvider(httpModule);

    // A second network path: the interceptor from httpModule, not the client from
    // RetrofitProvider, feeds GetMatchUseCase, whose cached result backs ServiceFactory below.
    dagger.internal.Provider retrofitProvider2 = DoubleCheck.provider(new GetMatchUseCase(interceptorProvider, 0));

    // The results, next-games and calendar sources below all take this same provider, so they
    // share one MatchApi instance.
    this.apiServiceProvider = DoubleCheck.provider(new ServiceFactory(retrofitProvider2, 1));

    // Each data source is wrapped in its own DoubleCheck, so repeated get() calls on its field
    // return the same object for this component's lifetime.
    dagger.internal.Provider lastResultsDataSourceProvider = DoubleCheck.provider(new ResultsSourceFactory(apiServiceProvider, emptyFragmentBuilder, 2));

    this.resultsRepositoryProvider = lastResultsDataSourceProvider;

    dagger.internal.Provider nextGamesDataSourceProvider = DoubleCheck.provider(new GamesSourceFactory(apiServiceProvider, emptyFragmentBuilder, 1));

    this.teamsRepositoryProvider = nextGamesDataSourceProvider;

    // The calendar source takes only the MatchApi provider, while the results and games sources
    // also take the KeyValueStore provider.
    dagger.internal.Provider repositoryProvider2 = DoubleCheck.provider(new DataModule(apiServiceProvider, 1));

    this.dashboardRepositoryProvider = repositoryProvider2;
  }

  @Override
  public final DashboardEmptySubcomponentBuilder getDashboardDataSource() {
    // Each builder getter returns a new builder tied to this component; nothing is cached between
    // calls.
    return new DashboardEmptySubcomponentBuilder(selfComponent);
  }

  @Override
  public final DataSheetSubcomponentBuilder getHomeRepository() {
    return new DataSheetSubcomponentBuilder(selfComponent);
  }

  @Override
  public final DashboardMainSubcomponentBuilder getPreferencesRepository() {
    return new DashboardMainSubcomponentBuilder(selfComponent);
  }

  @Override
  public final ResultsSubcomponentBuilder getInfoEditionRepository() {
    return new ResultsSubcomponentBuilder(selfComponent);
  }

  @Override
  public final TeamPlayerSubcomponentBuilder getMisaViaRepository() {
    return new TeamPlayerSubcomponentBuilder(selfComponent);
  }

  @Override
  public final void inject(DashboardFragment dashboardFragment) {
    // Each injection builds a new NewsTabProvider, so two fragments never receive the same
    // instance.
    dashboardFragment.newsTabProvider = createDashboardViewModel();
  }

  /**
   * Reads AppConfig from the app component twice. The first read creates a TrackingSession
   * together with the result of a_2.f on that config. The second read is null-checked and passed
   * to NewsTabProvider alongside the session.
   */
  public final NewsTabProvider createDashboardViewModel() {
    AppConfig appConfig = appComponent.getPreferencesRepository();
    TrackingSession trackingSession = new TrackingSession(appConfig, androidx.compose.runtime.a_2.f(appConfig));
    AppConfig checkedConfig = appComponent.getPreferencesRepository();
    // Dagger's check throws NullPointerException if the app component returned null.
    Preconditions.checkNotNullFromComponent(checkedConfig);
    return new NewsTabProvider(trackingSession, checkedConfig);
  }

  /**
   * Unscoped Dagger provider: every get() fetches the KeyValueStore from the container again and
   * throws NullPointerException if it is null.
   */
  public static final class ConfigProvider implements dagger.internal.Provider {
    public final RepositoryContainer module;

    public ConfigProvider(RepositoryContainer module) {
      this.module = module;
    }

    @Override
    public final Object get() {
      KeyValueStore keyValueStore = module.getKeyValueStore();
      Preconditions.checkNotNullFromComponent(keyValueStore);
      return keyValueStore;
    }
  }

  /**
   * Unscoped: every get() reads AppConfig from the app component again and throws
   * NullPointerException on null.
   */
  public static final class SessionProvider implements dagger.internal.Provider {
    public final RepositoryProvider module;

    public SessionProvider(RepositoryProvider module) {
      this.module = module;
    }

    @Override
    public final Object get() {
      AppConfig appConfig = module.getPreferencesRepository();
      Preconditions.checkNotNullFromComponent(appConfig);
      return appConfig;
    }
  }

  /**
   * Unscoped: every get() asks httpModule for its client and throws NullPointerException on null.
   */
  public static final class RetrofitProvider implements dagger.internal.Provider {
    public final HttpModule module;

    public RetrofitProvider(HttpModule module) {
      this.module = module;
    }

    @Override
    public final Object get() {
      Retrofit client = module.getClient();
      Preconditions.checkNotNullFromComponent(client);
      return client;
    }
  }

  /**
   * Unscoped: every get() asks httpModule for its interceptor and throws NullPointerException on
   * null.
   */
  public static final class InterceptorProvider implements dagger.internal.Provider {
    public final HttpModule module;

    public InterceptorProvider(HttpModule module) {
      this.module = module;
    }

    @Override
    public final Object get() {
      Interceptor interceptor = module.getInterceptor();
      Preconditions.checkNotNullFromComponent(interceptor);
      return interceptor;
    }
  }
}
