package es.braratra.comments;

import javax.inject.Provider;

import okhttp3.Interceptor;

import pw.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the Disqus Retrofit from loggingInterceptorProvider, which is read on each get() call rather
 * than at construction.
 */
public final class CommentsModule_ProvideDisqusRetrofitFactory implements Factory<Retrofit> {
  private final Provider<Interceptor> loggingInterceptorProvider;

  public CommentsModule_ProvideDisqusRetrofitFactory(
      Provider<Interceptor> loggingInterceptorProvider) {
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public Retrofit get() {
    return provideDisqusRetrofit(loggingInterceptorProvider.get());
  }

  public static CommentsModule_ProvideDisqusRetrofitFactory create(
      Provider<Interceptor> loggingInterceptorProvider) {
    return new CommentsModule_ProvideDisqusRetrofitFactory(loggingInterceptorProvider);
  }

  public static Retrofit provideDisqusRetrofit(Interceptor loggingInterceptor) {
    // Preconditions.checkNotNullFromProvides runs on every result, whether reached through get() or
    // called directly.
    Retrofit retrofit = CommentsModule.INSTANCE.provideDisqusRetrofit(loggingInterceptor);
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
