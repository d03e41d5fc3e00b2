/*
 * Dagger factory that builds a new Retrofit instance on each get. It uses the OkHttp client and
 * Gson from its two providers and a fixed base URL.
 */
package network;

import com.google.gson.Gson;

import java.util.Objects;

import okhttp3.OkHttpClient;

import pw.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitProvider implements dagger.internal.Factory {

    public final CacheConfig cacheConfig;

    public final javax.inject.Provider<OkHttpClient> okHttpClientProvider;

    public final javax.inject.Provider<Gson> gsonProvider;

    public RetrofitProvider(CacheConfig cacheConfig, dagger.internal.Provider okHttpClientProvider, dagger.internal.Provider gsonProvider) {
        this.cacheConfig = cacheConfig;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public final Object get() {
        CacheConfig config = this.cacheConfig;
        // Both providers run before any check, so their objects are created even if a later step
        // throws.
        OkHttpClient okHttpClient = (OkHttpClient) this.okHttpClientProvider.get();
        Gson gson = (Gson) this.gsonProvider.get();
        config.getClass();
        Retrofit.Builder builder = new Retrofit.Builder();
        Objects.requireNonNull(okHttpClient, "client == null");
        builder.client(okHttpClient);
        builder.baseUrl("https://news.example");
        // A null Gson throws only after the client and base URL are already set, so build is never
        // reached in that case.
        if (gson != null) {
            builder.addConverterFactory(GsonConverterFactory.create(gson));
            return builder.build();
        }
        throw new NullPointerException("gson == null");
    }
}
