/*
 * Builds the BiwengerWs service client on each get() by taking a Retrofit instance from the
 * injected provider and creating the interface from it.
 */
package app.di4

import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit
import es.braratra.biwenger.remote.ws.BiwengerWs

class BiwengerWsFactory(
    val module: RetrofitConfig,
    retrofitProvider: dagger.internal.Provider<Retrofit>
) : Factory<Any> {
    val retrofitProvider: Provider<Retrofit> = retrofitProvider

    override fun `get`(): Any {
        val retrofit = retrofitProvider.get()
        return retrofit.create(BiwengerWs::class.java)
    }
}
