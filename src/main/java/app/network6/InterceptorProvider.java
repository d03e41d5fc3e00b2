/*
 * Exposes an interceptor and a Retrofit client to HttpModule callers by reading two Dagger
 * provider fields, which must be assigned from outside before either getter is called.
 */
package app.network6;

import okhttp3.Interceptor;

import pw.Retrofit;

public final class InterceptorProvider implements HttpModule {
    public dagger.internal.Provider<Interceptor> interceptorProvider;
    public dagger.internal.Provider<Retrofit> fallbackProvider;

    @Override
    public Interceptor getInterceptor() {
        return this.interceptorProvider.get();
    }

    @Override
    public Retrofit getClient() {
        return this.fallbackProvider.get();
    }
}
