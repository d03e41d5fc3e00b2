/*
 * Implements a Dagger Provider that builds one network dependency on each get() call, chosen by an
 * integer type code. The module argument is only cast to check its class. The real input comes
 * from the wrapped javax.inject provider, which yields either a Retrofit instance or an
 * Interceptor.
 */
package app.sport.model

import app.di4.RetrofitConfig
import es.braratra.biwenger.remote.ws.AsOnLiveWs
import app.network4.ApiConfig
import app.network7.UserAgentInterceptor
import app.util.AppUtils
import api.ApiDataSource
import network.CacheConfig
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import pw.Retrofit
import dagger.internal.Provider

class ServiceProvider private constructor(
    private val type: Int,
    private val module: Any,
    private val member: Any,
) : Provider<Any> {
    /**
     * Reorders the arguments into the private constructor; the provider is stored untyped and cast
     * back in get().
     */
    constructor(module: Any, value: javax.inject.Provider<Any>, type: Int) : this(type, module, value)

    constructor(id: String, idProv: String) : this(0, id, idProv)

    // type selects which dependency is built from the module and its provider
    override fun get(): Any = when (type) {
        1 -> {
            module as RetrofitConfig
            val retrofit = (member as javax.inject.Provider<*>).get() as Retrofit
            retrofit.create(AsOnLiveWs::class.java)
        }
        2 -> {
            module as CacheConfig
            // OkHttp runs application interceptors in the order they are added, so the injected
            // interceptor runs before the user-agent and redirect interceptors.
            val client = OkHttpClient.Builder().addInterceptor(
                (member as javax.inject.Provider<*>).get() as Interceptor
            ).addInterceptor(UserAgentInterceptor()).addInterceptor(network.ServerRedirect).build()
            AppUtils.requireNonNullProvides(client)
            client
        }
        else -> {
            module as ApiConfig
            val api = ((member as javax.inject.Provider<*>).get() as Retrofit)
                .create(ApiDataSource::class.java)
            AppUtils.requireNonNullProvides(api)
            api
        }
    }
}
