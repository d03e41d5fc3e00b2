/*
 * Builds an OkHttpClient on each get() call by pulling a Context and an Interceptor from stored
 * providers. It then chains three interceptors, sets a connect timeout and attaches a size-bounded
 * disk cache.
 */
package app.les.model

import android.content.Context
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import network.CacheConfig
import app.network7.UserAgentInterceptor as NetworkInterceptor
import dagger.internal.Preconditions
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Supplies an [OkHttpClient] with a disk cache in the app's cache directory.
 * The second constructor stores a descriptor, its arguments and a linked instance in the same fields.
 */
class OkHttpClientFactory(
        val config: Any?,
        val contextProvider: Any?,
        val interceptorProvider: Any?
) : dagger.internal.Factory<OkHttpClient> {

    constructor(classifierDescriptor: ClassifierDescriptor, arguments: List<*>, factory: OkHttpClientFactory?) :
            this(classifierDescriptor as Any?, arguments as Any?, factory as Any?)

    /**
     * Each call builds a new client and a new Cache over the same directory. Config must be a
     * CacheConfig and both providers javax.inject.Provider, or a cast throws ClassCastException.
     */
    override fun get(): OkHttpClient {
        this.config as CacheConfig
        val context = (contextProvider as javax.inject.Provider<*>).get() as Context
        val interceptor = (interceptorProvider as javax.inject.Provider<*>).get() as Interceptor
        val file = File(context.cacheDir, "http")
        val builder = OkHttpClient.Builder()
        // Application interceptors run in the order they are added, so the injected one sees each
        // request before the other two.
        builder.addInterceptor(interceptor)
        builder.addInterceptor(NetworkInterceptor())
        builder.addInterceptor(network.ServerRedirect)
        // Only connection setup is limited to 20 seconds; read and write timeouts keep OkHttp's
        // defaults.
        builder.connectTimeout(20, TimeUnit.SECONDS)
        builder.cache(Cache(
                file,
                java.lang.Long.valueOf(CacheConfig.MAX_CACHE_SIZE_BYTES.toLong())
        ))
        val it = builder.build()
        Preconditions.checkNotNullFromProvides(it)

        return it
    }
}
