package di

import dagger.internal.Factory
import dagger.internal.Provider
import data.remote.api.ConfigurationApi as MyZoneWebServices
import pw.Retrofit
import summary.SummaryEskupWs

class WebServiceProvider(retrofitProvider: Provider<*>, val type: Int) : Factory<Any> {
    val retrofitProvider: javax.inject.Provider<*> = retrofitProvider

    // The type selects which web service is created from the Retrofit instance
    override fun get(): Any {
        // Only 0 gives MyZoneWebServices, and every other value gives SummaryEskupWs. A provider
        // that does not yield a Retrofit (pw.Retrofit, which app.network3.ServiceFactory builds) throws ClassCastException.
        return when (type) {
            0 -> (retrofitProvider.get() as Retrofit).create(MyZoneWebServices::class.java)
            else -> (retrofitProvider.get() as Retrofit).create(SummaryEskupWs::class.java)
        }
    }
}
