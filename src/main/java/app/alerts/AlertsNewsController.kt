/*
 * Contract where inject receives an InitializeMyZoneBroadcast and getConfigurator returns a
 * MyZoneFactory.
 */
package app.alerts

import es.braratra.sdosproject.ui.InitializeMyZoneBroadcast

interface AlertsNewsController {
    fun inject(broadcast: InitializeMyZoneBroadcast)
    fun getConfigurator(): MyZoneFactory
}
