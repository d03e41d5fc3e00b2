/*
 * Maps each LiveRenderState onto an AlertsActivity screen: Render shows its data, ServiceError
 * shows the service-error view, and every other state, including other error subtypes, shows
 * loading.
 */
package app.alerts.ui

import app.render.LiveRenderState
import es.braratra.alerts.ui.activity.AlertsActivity

class AlertsStateObserver(private val activity: AlertsActivity): Function1<LiveRenderState, Unit> {
    override fun invoke(renderState: LiveRenderState) {
        when (renderState) {
            is LiveRenderState.Render                    -> activity.showRender(renderState.data)
            is LiveRenderState.ErrorState.ServiceError        -> activity.showServiceError()
            else                                         -> activity.showLoading()
        }
    }
}
