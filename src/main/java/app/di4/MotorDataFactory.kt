/*
 * Creates a BiwengerDataSourceImpl on each get() by pulling three dependencies from their
 * providers: the Biwenger web service, a MatchInfo value and the motor API.
 */
package app.di4

import dagger.internal.Factory
import app.model2.MatchInfo
import javax.inject.Provider
import app.calendar3.BiwengerDataSourceImpl
import es.braratra.biwenger.remote.ws.BiwengerWs
import app.live.remote.MotorApi

class MotorDataFactory(
    val module: RetrofitConfig,
    webServicesProvider: dagger.internal.Provider<BiwengerWs>,
    dataSourceProvider: dagger.internal.Provider<MatchInfo>,
    motorWsProvider: dagger.internal.Provider<MotorApi>
) : Factory<Any> {
    val webServicesProvider: Provider<BiwengerWs> = webServicesProvider
    val dataSourceProvider: Provider<MatchInfo> = dataSourceProvider
    val motorWsProvider: Provider<MotorApi> = motorWsProvider

    override fun `get`(): Any {
        // The values are fetched in this order and passed by position, so the constructor's
        // parameter order must stay web service, MatchInfo, motor API.
        val webServices = webServicesProvider.get()
        val dataSource = dataSourceProvider.get()
        val motorWs = motorWsProvider.get()
        return BiwengerDataSourceImpl(webServices, dataSource, motorWs)
    }
}
