/*
 * Dagger factory whose get builds a new AdLogger on every call from the shared key-value store.
 * Before that it pulls a Context from contextProvider and requires a non-null cache config.
 */
package network;

import android.content.Context;

import app.ads.AdLogger;
import providers.ContextProvider;
import providers.ProviderModule;
import providers.SharedProviders;
import app.share.KeyValueStore;

public final class ApiClientFactory implements dagger.internal.Factory {

    public Object cacheConfig;

    /**
     * Must be a javax.inject.Provider when get() runs. NetworkComponent sets it after using the no-argument
     * constructor.
     */
    public Object contextProvider;

    public ApiClientFactory(ProviderModule providerModule) {
        this.cacheConfig = providerModule;
        this.contextProvider = new ContextProvider();
    }

    @Override
    public final Object get() {
        // This cast needs cacheConfig to hold a CacheConfig. The getClass call below throws if it
        // is null.
        CacheConfig config = (CacheConfig) this.cacheConfig;
        Context context = (Context) ((javax.inject.Provider) this.contextProvider).get();
        KeyValueStore store = (KeyValueStore) ((javax.inject.Provider) (Object) SharedProviders.keyValueStore).get();
        config.getClass();
        return new AdLogger(store);
    }

    /**
     * Leaves both fields null, so the caller must fill them before get runs.
     */
    public ApiClientFactory() {
    }

}
