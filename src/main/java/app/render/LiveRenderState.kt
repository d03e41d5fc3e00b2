/*
 * States a live screen can render: loading, a list of advanced my-zone configs, or a service error
 * with an optional reason.
 */
package app.render

import app.results.MyZoneAdvancedConfig

sealed class LiveRenderState {

    object Loading : LiveRenderState()

    data class Render(
        val data: List<MyZoneAdvancedConfig>
    ) : LiveRenderState()

    sealed class ErrorState: LiveRenderState() {
        data class ServiceError(
            val reason: String = ""
        ): ErrorState()
    }
}
