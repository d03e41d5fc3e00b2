package app.setup

import analytics.AnalyticsTracker
import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import androidx.room.Room
import app.author.AuthorRepository
import app.config2.AppConfig
import app.di.data.RepositoryProvider
import app.di5.AppComponent
import app.fenranix.FenraNixRepository
import app.fenranix.FenraNixRepositoryImpl
import app.fenranix.di.ComponentProvider
import app.fenranix.di.FenraNixComponent
import app.interop.PreferencesStore
import app.model2.MatchInfo
import app.navigation6.CommentsLoginNavigator
import app.network6.InterceptorProvider
import app.remoteconfig.AdsConfigProviderImpl
import app.remoteconfig.GeneralConfigProviderImpl
import app.share.KeyValueStore
import app.share.UserDataStore
import app.tracking.TrackingSession
import com.google.gson.Gson
import edition.EditionRepository
import es.braratra.comments.CommentsComponent
import es.braratra.comments.DaggerCommentsComponent
import es.braratra.comments.ui.navigator.CommentsOutNavigatorComponent
import es.braratra.sdosproject.data.AppRoomDatabase
import myzone.MyZoneRepository
import myzone.MyZoneRepositoryImp
import app.myzone2.MyZoneDataSourceImpl
import app.myzone.data.MyZoneConfigurationDataSourceImpl
import app.myzone.data.MyZoneConfigurationParamsMapper
import app.navigation.room.NavigationRepositoryImpl
import app.remoteconfig.EditionsProviderImpl
import app.remoteconfig.FeaturedProviderImpl
import app.remoteconfig.NavigationProviderImpl
import data.remote.api.BusinessUnitApi
import data.remote.api.ConfigurationApi
import net.landevex.UserAgentInterceptor
import network.CacheConfig
import network.RetrofitProvider
import network.ServerRedirect
import okhttp3.OkHttpClient
import component.NewCalendarComponentProvider as CalendarComponents
import es.braratra.newcalendar.di.NewCalendarComponentProvider as CalendarPageComponents
import provider.Provider2
import providers.SharedProviders
import es.braratra.results.di.ResultComponentProvider
import app.calendar3.ResultDataSourceImpl
import app.live.remote.DataResultsApi
import app.di4.RetrofitConfig
import app.navigation3.ShowcaseComponentImpl
import app.navigation6.MonolithOutNavigatorImpl
import app.navigation6.NavigatorFactoryProvider
import app.navigation6.NavigatorFactoryProvider2
import app.navigation6.NewsDetailNavigatorImpl
import app.network4.SportsStoreComponent
import modules.ShowcaseModule
import network.NetworkComponent
import network2.NetworkModule
import network.api.RetrofitProvider as ResultsRetrofitProvider
import shared.app.tags.TagsComponentImpl
import shared.app.tags.TagsComponentProvider

/**
 * The process's application (the manifest's android:name): the root the code reaches through
 * `BaseApplication.instance` or `applicationContext as BaseApplication` for its component.
 */
class BaseApplication : Application(), ComponentProvider, CommentsComponent.Provider, CalendarComponents,
    CalendarPageComponents, ResultComponentProvider, TagsComponentProvider, app.obvotor.di.ObvoTorComponentHolder,
    app.navigation4.LiveTypeProvider, di.ComponentHolder, app.usecase.MainComponent, app.alerts.AlertsControllerProvider {

    /**
     * The network component (network.NetworkComponent), read through a cast. appComponent is the
     * same component under the name the Java callers use.
     */
    lateinit var component: Any
    lateinit var appComponent: Any

    /** The session store over the app's preferences ("AS"); the factories reach it through SharedProviders. */
    lateinit var sessionStore: KeyValueStore

    /** The chosen edition's settings, kept in the session store. */
    lateinit var editionSettings: MatchInfo

    /**
     * The user's my-zone preferences: the business unit on the preferences API, the edition's
     * configuration saved in the database, the featured settings and the navigation's ads.
     */
    override val myZoneRepository: MyZoneRepository by lazy {
        MyZoneRepositoryImp(
            MyZoneDataSourceImpl(preferencesApi("api.preferences.example", ConfigurationApi::class.java),
                preferencesApi("api.preferences.newsdesk.example", BusinessUnitApi::class.java)),
            sessionStore, app.editions.EditionRepository(EditionsProviderImpl), editionSettings,
            MyZoneConfigurationDataSourceImpl(database.myZoneConfigurationDao()),
            MyZoneConfigurationParamsMapper(sessionStore, FeaturedProviderImpl),
            NavigationRepositoryImpl(AdsConfigProviderImpl, NavigationProviderImpl, sessionStore))
    }

    /** A preferences API client with app.di.data.DataModule's converter: "name" picks each alert's subtype. */
    private fun <T> preferencesApi(host: String, type: Class<T>): T =
        pw.Retrofit.Builder().baseUrl("https://$host/").client(httpClient).addConverterFactory(preferencesConverter).build().create(type)

    /** The Moshi converter of the preferences service's Retrofit that DataModule kind 2 builds. */
    private val preferencesConverter by lazy {
        (app.di.data.DataModule(httpModule.interceptorProvider, 2).get() as retrofit2.Retrofit).converterFactories()
            .first { it is retrofit2.converter.moshi.MoshiConverterFactory }
    }

    /** The HTTP client of the comments and preferences services: the app's user agent, through the redirect. */
    private val httpClient by lazy { OkHttpClient.Builder().addInterceptor(UserAgentInterceptor()).addInterceptor(ServerRedirect).build() }

    private val database by lazy {
        Room.databaseBuilder(this, AppRoomDatabase::class.java, "RoomDatabase.db").fallbackToDestructiveMigration().build()
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        ServerRedirect.install()
        sessionStore = UserDataStore(PreferencesStore(getSharedPreferences("AS", MODE_PRIVATE)))
        // The appearance chosen in DarkModeActivity applies from the start.
        sessionStore.getInt("DARK_MODE_ENABLED")?.let { AppCompatDelegate.setDefaultNightMode(it) }
        SharedProviders.keyValueStore = javax.inject.Provider { sessionStore }
        editionSettings = EditionRepository(sessionStore, GeneralConfigProviderImpl, AdsConfigProviderImpl)
        component = NetworkComponent(CacheConfig(), app.util.AppUtils, com.cyratra.android.utils.c(), RetrofitConfig(),
            object : NavigatorFactoryProvider { override fun getFactory() = NewsDetailNavigatorImpl.NewsDetailNavigatorProvider() },
            object : NavigatorFactoryProvider2 { override fun getNavigatorFactory() = MonolithOutNavigatorImpl.MonolithOutNavigatorFactoryImpl() },
            preferences, ShowcaseComponentImpl(ShowcaseModule(), preferences, this), httpModule, repositories, this,
            appComponentGraph.summary())
        appComponent = component
    }

    /** The session store as the components' preferences module. */
    private val preferences = object : RepositoryProvider { override fun getPreferencesRepository() = sessionStore }

    /** The components' HTTP module: the stand-in redirect as their interceptor, the app's Retrofit (Gson) as their client. */
    private val httpModule = InterceptorProvider().apply {
        interceptorProvider = dagger.internal.Provider { ServerRedirect }
        fallbackProvider = dagger.internal.Provider { RetrofitProvider(CacheConfig(), dagger.internal.Provider { httpClient }, dagger.internal.Provider { Gson() }).get() as pw.Retrofit }
    }

    /**
     * The data layer the components share: the editions, the edition's settings, the navigation's
     * ads, the selected edition's alerts, the my-zone configuration (database) and its mapper, the
     * authors, the survey and the tabs' timestamps (database).
     */
    val repositories: app.di5.AppComponent by lazy {
        app.di5.AppComponent().apply {
            cacheProvider = object : Provider2<items.ItemSource> { override fun get() = app.editions.EditionRepository(EditionsProviderImpl) }
            prefsProvider = object : Provider2<MatchInfo> { override fun get() = editionSettings }
            profileProvider = object : Provider2<app.menu.MenuRepository> {
                override fun get() = NavigationRepositoryImpl(AdsConfigProviderImpl, NavigationProviderImpl, sessionStore)
            }
            gatewayProvider = object : Provider2<api.ListProvider> {
                override fun get() = app.database.SelectedEditionSource(sessionStore, app.remoteconfig.NotificationProviderImpl)
            }
            loggerProvider = object : Provider2<app.myzone.MyZoneConfigMapper> {
                override fun get() = MyZoneConfigurationParamsMapper(sessionStore, FeaturedProviderImpl)
            }
            settingsProvider = object : Provider2<app.myzone.MyZoneRepository> {
                override fun get() = MyZoneConfigurationDataSourceImpl(database.myZoneConfigurationDao())
            }
            networkProvider = object : Provider2<app.fetch.StringFetcher> {
                override fun get() = AuthorRepository(database.authorDao(), GeneralConfigProviderImpl)
            }
            userProvider = object : Provider2<app.playback.models.ContentModel> {
                override fun get() = app.survey.SelectedSurveyProvider(sessionStore, app.remoteconfig.SurveyProviderImpl)
            }
            interactorProvider = object : Provider2<audio.source.AudioSource> {
                override fun get() = app.homepage.db.TabDataTimeStampLocalDataSourceImpl(database.tabDataTimeStampDao())
            }
        }
    }

    /**
     * The data sources behind the detail's stores: the Twitter and TikTok embeds over the clients
     * the network4 providers build, the news detail, the tag search, the cover's contents and the
     * scores service's live scoreboards; di.AppComponent reads getEventStore for its search data source.
     */
    private val newsApi = dagger.internal.Provider { app.network4.NewsApiProvider(app.network4.ApiConfig(), dagger.internal.Provider { httpClient }).get() }

    val sportsStores = object : SportsStoreComponent {
        override fun getScoreboardStore(): app.network.api.PagedService = app.oembed.TwitterDataSourceImpl(
            (app.network4.AudioDetailsServiceProvider(app.network4.ApiConfig(), httpModule.interceptorProvider, 1).get() as pw.Retrofit)
                .create(api.remote.OembedThemeApi::class.java))
        override fun getAthleteStore(): app.network.api.SearchService = app.network4.TikTokProvider(app.network4.ApiConfig(),
            dagger.internal.Provider { app.network4.AudioDetailsServiceProvider(app.network4.ApiConfig(), newsApi, 0).get() }, 0).get() as app.network.api.SearchService
        // The tag search over the news content API's client (its base is the search's host).
        override fun getEventStore(): app.network.api.FormService = app.oembed.GarsaTecDataSourceImpl(
            (newsApi.get() as pw.Retrofit).create(api.remote.SearchTagsApi::class.java), sessionStore,
            AuthorRepository(database.authorDao(), GeneralConfigProviderImpl))
        // The Graph API client as app.di4.WsClientFactory (kind 1, left out with the calendar source) builds it.
        override fun getMatchStore(): app.network.api.UserService = app.network4.ServicesProvider(app.network4.ApiConfig(), dagger.internal.Provider {
            retrofit2.Retrofit.Builder().baseUrl("https://graph.facebook.com/v11.0/")
                .client(OkHttpClient.Builder().addInterceptor(ServerRedirect).build()).addConverterFactory(retrofit2.converter.moshi.MoshiConverterFactory.create()).build()
                .create(api.remote.OembedPostApi::class.java) }).get() as app.network.api.UserService
        override fun getCompetitionStore(): app.network.api.LegalService = app.oembed.NewsDetailDataSourceImpl(
            (newsApi.get() as pw.Retrofit).create(api.remote.NewsDetailApi::class.java), AuthorRepository(database.authorDao(), GeneralConfigProviderImpl))
        override fun getTeamStore(): app.network.api.LatestService = app.oembed.TikTokDataSourceImpl(
            (app.network4.TikTokProvider(app.network4.ApiConfig(), httpModule.interceptorProvider, 1).get() as pw.Retrofit)
                .create(api.remote.OembedApi::class.java))
        // The scores service's live scoreboards over its client (com.cyratra.android.utils.i_2.D).
        override fun getPlayerStore(): app.network.api.StoreService = app.oembed.ScoresDataSourceImpl(
            com.cyratra.android.utils.i_2.D(scoresdi.ScoresApiModule(), UserAgentInterceptor()).create(api.remote.ScoresApi::class.java))
        // The cover's contents (CapiContentApi, StoriesApi: @Url calls) over the news content API's client.
        override fun getCalendarStore(): app.network.api.ProductService = app.oembed.NewsCoverDataSourceImpl(
            (newsApi.get() as pw.Retrofit).create(api.remote.CapiContentApi::class.java),
            (newsApi.get() as pw.Retrofit).create(api.remote.StoriesApi::class.java), AuthorRepository(database.authorDao(), GeneralConfigProviderImpl))
    }

    /**
     * The my-zone and settings graph (di.AppComponent): the session store, the my-zone navigator, the
     * HTTP module, the stores and the shared data layer; built on first use.
     */
    private val appComponentGraph: di.AppComponent by lazy {
        val navigation = object : routing.NavigationComponentProvider {}
        val myZoneNavigator = object : injection.ComponentProvider {
            override fun getComponent() = app.navigation6.MiZonaNavigatorImpl.MiZonaNavigatorFactoryImpl()
        }
        di.AppComponent(preferences, navigation, myZoneNavigator, httpModule, sportsStores, repositories,
            NetworkModule(preferences, navigation, httpModule, repositories, myZoneNavigator), this)
    }

    override fun component(): di.UjComponent = appComponentGraph

    /** The INIT_MY_ZONE receiver's component: the session store, the selected edition's alerts and the my-zone preferences. */
    override fun getAlertsController(): app.alerts.AlertsNewsController = app.alerts.MyZoneComponent(repositories, preferences,
        ShowcaseComponentImpl(ShowcaseModule(), preferences, this), injection2.MainActivityComponent(this), this)

    /** The printed edition's component: its login navigator, the session store and a tracker over it. */
    override val subcomponent: app.obvotor.di.ObvoTorComponent2 by lazy {
        app.obvotor.di.ObvoTorComponent(object : app.obvotor.PresenterFactoryProvider {
            override fun getNavigatorFactory() = app.navigation6.ObvoTorNavigator.ObvoTorNavigatorFactory()
        }, object : RepositoryProvider { override fun getPreferencesRepository() = sessionStore },
            analytics.AnalyticsTracker(app.tracking.TrackingSession(sessionStore, androidx.compose.runtime.a_2.createSession(sessionStore)), sessionStore))
    }

    /**
     * The comments screens' component: the session store, login from comments (LoginActivity), the
     * comments service's client (the app's Retrofit at the comments host, Gson) with its
     * interceptor, and the tracker over the session store.
     */
    override val commentsComponent: CommentsComponent by lazy {
        DaggerCommentsComponent.builder()
            .with(object : RepositoryProvider { override fun getPreferencesRepository() = sessionStore })
            .with(object : CommentsOutNavigatorComponent {
                override fun commentsNavigatorFactory() = CommentsLoginNavigator.CommentsLoginNavigatorFactory()
            })
            .with(InterceptorProvider().apply {
                interceptorProvider = dagger.internal.Provider { ServerRedirect }
                fallbackProvider = dagger.internal.Provider {
                    pw.Retrofit.Builder().baseUrl("https://mobile.news.example/app/")
                        .client(httpClient)
                        .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(Gson())).build()
                }
            })
            .with(AnalyticsTracker(TrackingSession(sessionStore, AppConfig()), sessionStore))
            .build()
    }

    /** The edition callback: FenraNixRepositoryImpl over the app's Retrofit and the edition settings. */
    override fun getFenraNixComponent() = object : FenraNixComponent {
        override fun getFenraNixRepository(): FenraNixRepository = FenraNixRepositoryImpl(
            InterceptorProvider().apply {
                fallbackProvider = dagger.internal.Provider { RetrofitProvider(CacheConfig(), dagger.internal.Provider { OkHttpClient.Builder().addInterceptor(ServerRedirect).build() }, dagger.internal.Provider { Gson() }).get() as pw.Retrofit }
            },
            AppComponent().apply {
                prefsProvider = object : Provider2<MatchInfo> { override fun get() = editionSettings }
                networkProvider = object : Provider2<app.fetch.StringFetcher> {
                    override fun get() = AuthorRepository(database.authorDao(), GeneralConfigProviderImpl)
                }
            })
    }

    /**
     * The championship calendar's component: the interceptor its results-backend clients add (the
     * stand-in redirect, as the comments client's) and the edition's settings.
     */
    override fun getComponentHolder() = object : CalendarComponents.ComponentHolder {
        override fun getComponent() = object : CalendarComponents.Component {
            override val dependencies = object : CalendarComponents.Dependencies {
                override val networkProvider = object : CalendarComponents.NetworkProvider {
                    override fun getInterceptor() = ServerRedirect
                }
                override val coreProvider = object : CalendarComponents.CoreProvider {
                    override fun getCoreDependency() = editionSettings
                }
            }
        }
    }

    /**
     * The competition hub's component: its championship navigator factory and the results backend's
     * interceptor (the stand-in redirect) over the app's client.
     */
    override fun getLiveType() = app.navigation4.ScreenComponent(
        object : app.listener2.ActionSourceProvider {
            override fun getActionSource() = app.navigation6.ChampionshipNavigator.ChampionshipNavigatorFactory()
        },
        app.network6.InterceptorProvider().apply { interceptorProvider = dagger.internal.Provider { ServerRedirect } })

    /** A calendar page's component: the same interceptor and edition settings. */
    override fun getComponent() = object : CalendarPageComponents.Component {
        override fun getRouteArgs() = object : CalendarPageComponents.Pipeline {
            override val parent = object : CalendarPageComponents.Parent {
                override val apiService = object : CalendarPageComponents.ApiService {
                    override val interceptor = ServerRedirect
                }
                override val cache = object : CalendarPageComponents.Cache {
                    override fun getCache() = editionSettings
                }
            }
        }
    }

    /**
     * The results screen's component: the session store, the edition's settings and navigation,
     * the results service's client (network.api.RetrofitProvider) and the redirect interceptor.
     */
    override fun provideResultComponent() = object : ResultComponentProvider.ResultComponent {
        override fun fragmentComponent() = object : ResultComponentProvider.FragmentComponent {
            override val parent = object : ResultComponentProvider.MainComponent {
                override val preferencesComponent = object : ResultComponentProvider.PreferencesComponent {
                    override fun keyValueStore() = sessionStore
                }
                override val coreComponent = object : ResultComponentProvider.CoreComponent {
                    override fun matchInfo() = editionSettings
                    override fun emitter() = NavigationRepositoryImpl(AdsConfigProviderImpl, NavigationProviderImpl, sessionStore)
                }
                override val commonComponent = object : ResultComponentProvider.CommonComponent {
                    override fun gson() = Gson()
                }
                override val seasonComponent = object : ResultComponentProvider.SeasonComponent {
                    override fun seasonFlowSource() = ResultDataSourceImpl(resultsApi)
                }
                override val networkComponent = object : ResultComponentProvider.NetworkComponent {
                    override fun interceptor() = ServerRedirect
                }
            }
        }
    }

    /** The results service's client, built once for every results screen. */
    private val resultsApi: DataResultsApi by lazy {
        ResultsRetrofitProvider(RetrofitConfig(), dagger.internal.Provider { ServerRedirect }).get().create(DataResultsApi::class.java)
    }

    /** The tag pages' client: the app's client (Moshi, any answer), built once for every tag page. */
    private val tagsWebServices: es.braratra.tags.data.ws.TagsWebServices by lazy {
        retrofit2.Retrofit.Builder().baseUrl("https://news.example/").client(httpClient)
            .addConverterFactory(retrofit2.converter.moshi.MoshiConverterFactory.create()).build()
            .create(es.braratra.tags.data.ws.TagsWebServices::class.java)
    }

    /** The tag page's component: its pages read through the tag pages' client, the session store. */
    override fun tagsComponent() = TagsComponentImpl(
        tagsWebServices, sessionStore, AnalyticsTracker(TrackingSession(sessionStore, AppConfig()), sessionStore))

    companion object {
        lateinit var instance: BaseApplication
    }
}
