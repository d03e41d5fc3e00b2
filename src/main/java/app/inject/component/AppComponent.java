/*
 * Builds a small dependency graph by hand. The constructor stores the modules and context, then
 * chains three providers: an InterceptorProvider that reads the interceptor from the exchange
 * module, an ApiServiceProvider built on it, and a LoginRegisterProvider on top, wrapped by
 * Providers.provide into apiClientProvider. The factory methods create objects on demand.
 * createUseCase draws the remote service from that chain, adds a fresh StringResolver and the
 * settings repository, and createRequestConfig hands this component to a new RequestConfigBuilder.
 */
package app.inject.component;

import android.content.Context;

import api.ApiProvider;
import app.account.GetUserByEmailUseCase;
import app.analytics.AnalyticsTracker;
import app.di.components.RepositoryContainer;
import app.di.data.RepositoryProvider;
import app.privacy.StringResolver;
import app.util.AppUtils;
import injection2.ApiServiceProvider;
import javax.inject.Provider;
import inject.Providers;
import network.ExchangeProvider;
import network3.RemoteFeedService;
import okhttp3.Interceptor;
import di.LoginRegisterProvider;

public final class AppComponent implements AppGraph {
  /**
   * Reference to this same instance, passed to RequestConfigBuilder in createRequestConfig.
   */
  public final AppComponent self = this;

  public final ApiProvider apiModule;

  public final RepositoryProvider settingsProvider;

  public final ExchangeProvider interceptorModule;

  public final RepositoryContainer retrofitModule;

  public final Context context;

  public final AnalyticsTracker analytics;

  public final Provider<RemoteFeedService> apiClientProvider;

  public AppComponent(RepositoryProvider settingsProvider, ExchangeProvider interceptorModule,
      RepositoryContainer retrofitModule, ApiProvider apiModule, Context context,
      AnalyticsTracker analytics) {
    this.apiModule = apiModule;
    this.settingsProvider = settingsProvider;
    this.interceptorModule = interceptorModule;
    this.retrofitModule = retrofitModule;
    this.context = context;
    this.analytics = analytics;
    // Nothing is fetched here; the interceptor is read from interceptorModule only when the chain
    // is asked for a value.
    Provider<Interceptor> interceptorProvider = new InterceptorProvider(interceptorModule);

    ApiServiceProvider apiServiceProvider = new ApiServiceProvider(interceptorProvider, 1);

    apiClientProvider = Providers.provide(new LoginRegisterProvider(apiServiceProvider, 1));
  }

  @Override
  public final RequestConfigBuilder createRequestConfig(
      ) {
    return new RequestConfigBuilder(self);
  }

  public final GetUserByEmailUseCase createUseCase(
      ) {
    // Each call builds a new use case and a new StringResolver; the settings repository is passed
    // through AppUtils.requireNonNullReturn before use.
    return new GetUserByEmailUseCase(
        apiClientProvider.get(),
        createPreferences(),
        AppUtils.requireNonNullReturn(settingsProvider.getPreferencesRepository()));
  }

  public final StringResolver createPreferences(
      ) {
    return new StringResolver(context);
  }

  /**
   * Adapts ExchangeProvider to a javax.inject Provider, reading the interceptor again on every get
   * call and keeping no copy.
   */
  public static final class InterceptorProvider implements Provider<Interceptor> {
    public final ExchangeProvider interceptorModule;

    public InterceptorProvider(ExchangeProvider interceptorModule) {
      this.interceptorModule = interceptorModule;
    }

    @Override
    public final Interceptor get() {
      return AppUtils.requireNonNullReturn(interceptorModule.getInterceptor());
    }
  }
}
