package app.di4

import inject.BindingProvider
import inject.Factory
import provider.Provider
import retrofit2.Retrofit
import es.braratra.biwenger.remote.ws.BiwengerWs

class BiwengerWsFactory(
    val module: RetrofitConfig,
    retrofitProvider: BindingProvider<Retrofit>
) : Factory<Any> {
    val retrofitProvider: Provider<Retrofit> = retrofitProvider

    /**
     * Creates a new BiwengerWs proxy from the provided Retrofit on every call.
     */
    override fun `get`(): Any {
        val retrofit = retrofitProvider.get()
        return retrofit.create(BiwengerWs::class.java)
    }
}
