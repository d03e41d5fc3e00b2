/*
 * Builds and keeps the networking object graph. The constructor stores its arguments except
 * cacheConfig, then wires factories in dependency order and wraps several of them in DoubleCheck
 * so each yields one memoized object. The Context feeds the ad logger, the picture loader and the
 * OkHttp client, while the interceptor and Gson providers feed the client and Retrofit layers. The
 * create methods build a new object per call, and those that need the preferences store fetch it
 * again from the RepositoryProvider each time.
 */
package network;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import analytics.AnalyticsTracker;

import app.ads.AdLogger;
import api.ApiDataSource;
import api.WebServices;
import app.di4.RetrofitConfig;
import app.les.model.OkHttpClientFactory;
import app.di.components.RepositoryContainer;
import factories.AppUtilsFactory;
import app.tracking.TrackingSession;
import app.network6.HttpModule;
import app.di4.RetrofitFactory;
import app.navigation3.ComponentProvider;
import app.navigation6.NavigatorFactoryProvider;
import app.navigation6.NavigatorFactoryProvider2;
import app.news.FrontpageStrategy;
import app.news.NewsTabResolver;
import app.news.OpinionStrategy;
import app.fetch.StringFetcher;
import app.di.data.RepositoryProvider;
import app.interop.StringResolver;
import app.network3.CallContinuation;
import app.network3.ServiceFactory;
import app.network4.ApiConfig;
import di.AppSettings;
import sport.SearchClientFactory;
import app.sport.model.ServiceProvider;
import app.sport.model.SportsApiProvider;
import app.share.KeyValueStore;
import app.util.AppUtils;

import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import okhttp3.Interceptor;
import org.greenrobot.eventbus.EventBus;

/**
 * The DoubleCheck.provider wrappers are created once in the constructor, and every later call on
 * this instance reuses them.
 */
public final class NetworkComponent implements NetworkGraph {

    public final RepositoryProvider module;

    public final AppSettings settings;

    public final NavigatorFactoryProvider apiProvider;

    public final RepositoryContainer tokenStore;

    public final AppUtils storage;

    public final com.cyratra.android.utils.c appInfo;

    public final ComponentProvider eventBus;

    public final NavigatorFactoryProvider2 sessionHelper;

    public final Context context;

    public final RetrofitConfig sessionStore;

    public final HttpModule routerHelper;

    public final NetworkComponent self = this;

    // The one event bus of the app: row holders post to it under either name, presenters register on it.
    public final EventBus bus = new EventBus();

    /**
     * This is another name for bus, not a second EventBus, so posts through either name reach the
     * same subscribers.
     */
    public final EventBus tracker = bus;

    public final dagger.internal.Provider<AdLogger> clientSupplier;

    public final InterceptorProvider interceptorProvider;

    public final dagger.internal.Provider<Gson> gsonSupplier;

    public final dagger.internal.Provider<WebServices> retrofitSupplier;

    public final dagger.internal.Provider<ApiDataSource> searchSupplier;

    /**
     * Wraps the constructor's Context so that factories can take it as a provider.
     */
    public final dagger.internal.Factory clientProvider;

    public final dagger.internal.Provider<com.bumptech.glide.RequestBuilder<PictureDrawable>> pictureLoader;

    /**
     * cacheConfig is not kept as a field; it reaches the graph only through the factories built
     * here.
     */
    public NetworkComponent(CacheConfig cacheConfig, AppUtils appUtils, com.cyratra.android.utils.c taboolaUtils, RetrofitConfig retrofitBuilder, NavigatorFactoryProvider navigatorFactoryProvider, NavigatorFactoryProvider2 navigatorFactoryProvider2, RepositoryProvider repositoryProvider, ComponentProvider componentProvider, HttpModule routerHelper, RepositoryContainer repositoryContainer, Context context, AppSettings appSettings) {
        this.module = repositoryProvider;
        this.settings = appSettings;
        this.apiProvider = navigatorFactoryProvider;
        this.tokenStore = repositoryContainer;
        this.storage = appUtils;
        this.appInfo = taboolaUtils;
        this.eventBus = componentProvider;
        this.sessionHelper = navigatorFactoryProvider2;
        this.context = context;
        this.sessionStore = retrofitBuilder;
        this.routerHelper = routerHelper;
        // This must run before the ApiClientFactory, RetrofitFactory and OkHttpClientFactory setup
        // below, because all three capture this field.
        this.clientProvider = InstanceFactory.create(context);
        ApiClientFactory apiClientFactory =
                new ApiClientFactory();

        // The no-argument constructor left both fields null, so they are filled here before
        // wrapping. get later casts cacheConfig to CacheConfig and contextProvider to a provider.
        apiClientFactory.cacheConfig = cacheConfig;
        apiClientFactory.contextProvider = this.clientProvider;

        // DoubleCheck delays the first ApiClientFactory.get until someone asks, then returns that
        // same AdLogger on every later call.
        this.clientSupplier = DoubleCheck.provider(apiClientFactory);
        DoubleCheck.provider(new AppUtilsFactory(appUtils));
        this.pictureLoader = DoubleCheck.provider((dagger.internal.Provider) new RetrofitFactory(cacheConfig, this.clientProvider, 2));

        // Built before the Retrofit provider below, which takes gsonSupplier as its Gson source.
        this.gsonSupplier = DoubleCheck.provider((dagger.internal.Provider) new ServiceFactory(cacheConfig, 2));
        // Must exist before the OkHttp client factory and the search client factory, since both
        // take it.
        this.interceptorProvider = new InterceptorProvider(routerHelper);
        dagger.internal.Provider okHttpClientProvider = DoubleCheck.provider(new OkHttpClientFactory(cacheConfig, this.clientProvider, this.interceptorProvider));

        // Not wrapped in DoubleCheck, so each of its get calls builds a new Retrofit. It is passed
        // only to SportsApiProvider, whose output retrofitSupplier memoizes.
        RetrofitProvider retrofitProvider = new RetrofitProvider(cacheConfig, okHttpClientProvider, this.gsonSupplier);

        this.retrofitSupplier = DoubleCheck.provider((dagger.internal.Provider) new SportsApiProvider(3, cacheConfig, retrofitProvider));
        // Receives the unmemoized interceptor provider, so any interceptor read through it comes
        // from a fresh getInterceptor call.
        SearchClientFactory searchClientFactory = new SearchClientFactory(cacheConfig, this.interceptorProvider, 3);
        this.searchSupplier = DoubleCheck.provider((dagger.internal.Provider) new ServiceProvider(new ApiConfig(), searchClientFactory, 3));
    }

    /**
     * The frontpage and opinion strategies each get the result of a separate getStringFetcher
     * call. Both repositories and the preferences store pass through
     * AppUtils.requireNonNullReturn.
     */
    public final NewsTabResolver createSearchSession() {
        RepositoryContainer container = this.tokenStore;
        StringFetcher frontpageRepository = container.getStringFetcher();
        AppUtils.requireNonNullReturn(frontpageRepository);
        FrontpageStrategy frontpageStrategy = new FrontpageStrategy(frontpageRepository);
        // A second getStringFetcher call, so the opinion strategy shares the frontpage fetcher
        // object only if the container returns the same one.
        StringFetcher opinionRepository = container.getStringFetcher();
        AppUtils.requireNonNullReturn(opinionRepository);
        OpinionStrategy opinionStrategy = new OpinionStrategy(opinionRepository);
        KeyValueStore store = this.module.getPreferencesRepository();
        AppUtils.requireNonNullReturn(store);
        return new NewsTabResolver(frontpageStrategy, opinionStrategy, store);
    }

    /**
     * Reads the preferences store on every call and passes it twice: once directly and once
     * through androidx.compose.runtime.a_2.createSession.
     */
    public final TrackingSession createFeedState() {
        KeyValueStore store = this.module.getPreferencesRepository();
        return new TrackingSession(store, androidx.compose.runtime.a_2.createSession(store));
    }

    /**
     * The first call builds the request builder through RetrofitFactory, and later calls return
     * that same object.
     */
    public final com.bumptech.glide.RequestBuilder<PictureDrawable> getPictureDrawableGlide() {
        return this.pictureLoader.get();
    }

    public final AnalyticsTracker createImageLoader() {
        // createFeedState reads the store without a null check. The second read just below is
        // checked before AnalyticsTracker receives it.
        TrackingSession feedState = createFeedState();
        KeyValueStore store = this.module.getPreferencesRepository();
        AppUtils.requireNonNullReturn(store);
        return new AnalyticsTracker(feedState, store);
    }

    public final CallContinuation createClient() {
        // clientSupplier is memoized, so every CallContinuation wraps the same AdLogger even
        // though each call returns a new wrapper.
        return new CallContinuation(this.clientSupplier.get());
    }

    /**
     * Builds a new StringResolver on each call, around the Context given to the constructor.
     */
    public final StringResolver createSettings() {
        return new StringResolver(this.context);
    }

    /**
     * Provider form of the preferences store. Each get reads the store from the RepositoryProvider
     * again and passes it through AppUtils.requireNonNullReturn.
     */
    public static final class KeyValueStoreProvider implements dagger.internal.Provider {

        public final RepositoryProvider module;

        public KeyValueStoreProvider(RepositoryProvider module) {
            this.module = module;
        }

        @Override
        public final Object get() {
            KeyValueStore store = this.module.getPreferencesRepository();
            AppUtils.requireNonNullReturn(store);
            return store;
        }
    }

    /**
     * Provider form of the HttpModule's interceptor. It is not memoized, so each get calls
     * getInterceptor again and passes the result through AppUtils.requireNonNullReturn.
     */
    public static final class InterceptorProvider implements dagger.internal.Provider {

        public final HttpModule interceptorProvider;

        public InterceptorProvider(HttpModule routerHelper) {
            this.interceptorProvider = routerHelper;
        }

        @Override
        public final Object get() {
            Interceptor interceptor = this.interceptorProvider.getInterceptor();
            AppUtils.requireNonNullReturn(interceptor);
            return interceptor;
        }
    }
}
