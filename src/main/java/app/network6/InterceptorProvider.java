package app.network6;

import okhttp3.Interceptor;

import pw.c0_2;

/**
 * Each getter calls get() on its provider at call time, so both fields must be set before first
 * use.
 */
public final class InterceptorProvider implements HttpModule {
    public dagger.internal.Provider<Interceptor> interceptorProvider;
    public dagger.internal.Provider<c0_2> fallbackProvider;

    @Override
    public Interceptor getInterceptor() {
        return this.interceptorProvider.get();
    }

    @Override
    public c0_2 getClient() {
        return this.fallbackProvider.get();
    }
}
