/*
 * Routes a click to an action picked by the integer kind. Target is cast to the screen type that
 * branch needs, so a wrong pairing throws ClassCastException on click. Some branches work on the
 * screen's navigators, view model or session data. Kinds 4 through 7 and the else branch forward
 * the target and the clicked view to static handlers.
 */
package app.alerts.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import es.braratra.alerts.ui.activity.AlertsActivity
import es.braratra.myzone.ui.configuration.complete.MyZoneConfigurationCompleteFragment
import es.braratra.myzone.ui.configuration.complete.MyZoneConfigurationCompleteViewModel
import es.braratra.myzone.ui.splash.MyZoneSplashFragment
import es.braratra.settings.ui.SettingActivity
import io.didomi.sdk.ff_2
import io.didomi.sdk.mh_2
import io.didomi.sdk.o0_2
import io.didomi.sdk.preferences.ctv.TVPreferencesDialogActivity
import io.didomi.sdk.s4_2
import io.didomi.sdk.vh_2

/**
 * Routes a click to the screen action selected by [kind]; [target] is the screen that owns the view.
 */
class ScreenClickListenerB(val target: Any, val kind: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                with(target as AlertsActivity){
                    // The context is cast to AppCompatActivity to build the presenter. A context
                    // of any other type makes this throw before openSettings runs.
                    alertsSettingsOutNavigator.createPresenter(context as AppCompatActivity).openSettings()
                }
            }
            1 -> {
                val viewModel = (target as MyZoneConfigurationCompleteFragment).viewModel
                // The configured flag is stored before ShowMyZone is posted. postValue delivers to
                // observers later on the main thread, so they already see the flag.
                viewModel.sessionData.put(true, "MYZONE_ALREADY_CONFIGURED")
                viewModel.event.postValue(MyZoneConfigurationCompleteViewModel.Event.ShowMyZone)
            }
            2 -> with(target as MyZoneSplashFragment) {
                // This is the counterpart of the register call in ScreenClickListenerA kind 4,
                // using the same view model's sessionData.
                viewModel.let { it.myZoneOutNavigator.unregister(it.sessionData) }
            }
            3 -> {
                with(target as SettingActivity){
                    sendScreenAnalytics(
                        analyticsSection = "ayuda",
                        analyticsSubSection = "ayuda"
                    )
                    throw NotImplementedError()
                }

            }
            // These handlers receive both the screen and the clicked view.
            4 -> ff_2.c(target as s4_2, v)
            5 -> mh_2.N(target as mh_2, v)
            6 -> o0_2.p(target as o0_2, v)
            7 -> TVPreferencesDialogActivity.B(target as TVPreferencesDialogActivity, v)
            else -> vh_2.j0(target as vh_2, v)
        }

    }
}
