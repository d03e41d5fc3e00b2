/*
 * States of the advanced-config sheet: loading, a rendered config, dismissal after a save, or a
 * service error.
 */
package es.braratra.myzone.ui.configuration.advancedconfig

import app.results.MyZoneAdvancedConfig

sealed class ViewState {
    object Loading : ViewState()
    data class Render(val data: MyZoneAdvancedConfig) : ViewState()
    object Dismiss : ViewState()

    sealed class ErrorState : ViewState() {
        data class ServiceError(val reason: String = "") : ErrorState()
    }
}
