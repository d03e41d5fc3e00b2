/*
 * Destinations posted by MyZoneSplashLoggedViewModel and goToPreferences; IdleState is the initial
 * value.
 */
package es.braratra.myzone.ui.splash

sealed class SplashState {
    object IdleState : SplashState()
    object GoToPreferencesState : SplashState()
    object GoToHomeState : SplashState()
    object NotLoggedState : SplashState()
}
