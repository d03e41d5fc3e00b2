/*
 * Assembles an AsOnLiveDataSourceImpl on each get() from two injected web-service providers: the
 * live squad API and the live summary service.
 */
package app.di4

import dagger.internal.Factory
import javax.inject.Provider
import app.calendar3.AsOnLiveDataSourceImpl
import app.live.remote.LiveSquadApi
import es.braratra.biwenger.remote.ws.SummaryOnliveWs

class LiveWsFactory(
    val module: RetrofitConfig,
    asOnLiveWsProvider: dagger.internal.Provider<LiveSquadApi>,
    summaryOnLiveWsProvider: dagger.internal.Provider<SummaryOnliveWs>
) : Factory<Any> {
    val asOnLiveWsProvider: Provider<LiveSquadApi> = asOnLiveWsProvider
    val summaryOnLiveWsProvider: Provider<SummaryOnliveWs> = summaryOnLiveWsProvider

    override fun `get`(): Any {
        // Both providers are resolved on every call, so each data source gets whatever instances
        // those providers hand out at that moment.
        val asOnLiveWs = asOnLiveWsProvider.get()
        val summaryOnliveWs = summaryOnLiveWsProvider.get()
        return AsOnLiveDataSourceImpl(asOnLiveWs, summaryOnliveWs)
    }
}
