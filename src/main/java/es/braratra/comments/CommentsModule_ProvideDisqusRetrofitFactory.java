package es.braratra.comments;

import javax.inject.Provider;

import okhttp3.Interceptor;

import pw.c0_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the Disqus c0_2 from loggingInterceptorProvider, which is read on each get() call rather
 * than at construction.
 */
public final class CommentsModule_ProvideDisqusRetrofitFactory implements Factory<c0_2> {
  private final Provider<Interceptor> loggingInterceptorProvider;

  public CommentsModule_ProvideDisqusRetrofitFactory(
      Provider<Interceptor> loggingInterceptorProvider) {
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public c0_2 get() {
    return provideDisqusRetrofit(loggingInterceptorProvider.get());
  }

  public static CommentsModule_ProvideDisqusRetrofitFactory create(
      Provider<Interceptor> loggingInterceptorProvider) {
    return new CommentsModule_ProvideDisqusRetrofitFactory(loggingInterceptorProvider);
  }

  public static c0_2 provideDisqusRetrofit(Interceptor loggingInterceptor) {
    // Preconditions.checkNotNullFromProvides runs on every result, whether reached through get() or
    // called directly.
    c0_2 retrofit = CommentsModule.INSTANCE.provideDisqusRetrofit(loggingInterceptor);
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
