/*
 * Screen states for the preferences view model: Empty before any data, Render with configuration
 * items.
 */
package es.braratra.myzone.ui.configuration.preferences

import app.results.MyZoneConfigurationInterest

sealed class ScreenState {
    object Loading: ScreenState()
    object Empty: ScreenState()
    data class Render(val data: List<MyZoneConfigurationInterest>): ScreenState()
}
