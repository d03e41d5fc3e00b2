/*
 * Routes a click by integer kind: target is cast to the screen type the branch needs, and the
 * branch either runs on its members or forwards target and view to a static handler. It covers the
 * latest-news switch, back navigation on My Zone screens, reloading My Zone, opening login from
 * the register dialog, stepping through the walkthrough and opening alerts settings. Kind 8 is not
 * listed and falls to the else branch.
 */
package app.alerts.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import es.braratra.alerts.ui.activity.AlertsActivity
import es.braratra.calendar.ui.fragment.CalendarFragment
import es.braratra.myzone.ui.configuration.featured.MyZoneFeaturedFragment
import es.braratra.myzone.ui.configuration.removeInterest.MyZoneRemoveInterestFragment
import es.braratra.myzone.ui.splash.MyZoneSplashLoggedFragment
import es.braratra.myzone.ui.splash.MyZoneSplashState
import es.braratra.player.ui.PlayerDetailFragment
import es.braratra.sdosproject.login_register.ui.fragment.LoginFragment
import es.braratra.sdosproject.login_register.ui.fragment.RegisterFragment
import es.braratra.sdosproject.ui.navigation.activities.WalkthroughActivity
import es.braratra.settings.ui.SettingActivity
import io.didomi.sdk.g9_2
import io.didomi.sdk.ma_2
import io.didomi.sdk.n3_2
import io.didomi.sdk.preferences.ctv.TVPreferencesDialogActivity
import io.didomi.sdk.tc_2
import kotlinx.coroutines.launch

/**
 * Routes a click to the screen action selected by [kind]; [target] is the screen that owns the view.
 */
class ScreenClickListenerD(val target: Any, val kind: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                with(target as AlertsActivity){
                    // Unlike the main alerts switch in ScreenClickListenerC, this stores the
                    // latest-news state under LAST_ALERTS_ENABLED and passes nothing on to
                    // UAirship.
                    updateAlertsUi()
                    sessionData.put(true, "ALERTS_CONFIGURED")
                    sessionData.put(binding.latestNewsSwitch.isChecked, "LAST_ALERTS_ENABLED")
                }
            }
            1 -> (target as CalendarFragment).onHeaderButtonClick()
            // findNavController throws IllegalStateException when the fragment is not hosted by a
            // NavController. navigateUp then returns to the previous destination.
            2 -> (target as MyZoneFeaturedFragment).findNavController().navigateUp()
            3 -> (target as MyZoneRemoveInterestFragment).findNavController().navigateUp()
            4 -> {
                val viewModel = (target as MyZoneSplashLoggedFragment).viewModel
                // Loading is posted before the load starts, so observers can show it first.
                // loadMyZone runs on ioDispatcher inside viewModelScope, so it is cancelled when
                // the view model is cleared.
                viewModel.state.postValue(MyZoneSplashState.Loading)
                viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
                    viewModel.loadMyZone()
                }
            }
            5 -> (target as PlayerDetailFragment).onHeaderButtonClick()
            6 -> with(target as RegisterFragment) {
                // The login fragment receives an empty Bundle as its arguments. The register
                // dialog is dismissed only after showFragment is called.
                val bundle = Bundle()
                val loginFragment = LoginFragment()
                loginFragment.arguments = bundle
                showFragment(loginFragment, null)
                alertDialog.dismiss()
            }
            7 -> with(target as WalkthroughActivity) {
                // This compares against the adapter's page count. For example, with 3 pages
                // and item 2 current, 3 < 3 is false, so the walkthrough finishes instead of
                // advancing.
                if (binding.viewPager.getCurrentItem() + 1 < (binding.viewPager.adapter?.count ?: 0)) {
                    // Passing true makes the move to the next page animated.
                    binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1, true)
                } else {
                    // This last-page path, like the skip branch in ScreenClickListenerC, stores
                    // walkthrough_already_seen before finishing.
                    sessionData.put(true, "walkthrough_already_seen")
                    navigator.finishWalkthrough()
                }
            }
            9 -> {
                (target as SettingActivity).run {
                    (this@run).viewModel.let {
                        // The view model's own context is passed to openAlertsSettings.
                        it.navigator.openAlertsSettings(it.context)
                    }
                }
            }

            // Kinds 10 to 12 and the else branch forward the target and the clicked view to static
            // handlers.
            10 -> g9_2.d(target as n3_2, v)
            11 -> ma_2.j0(target as ma_2, v)
            12 -> TVPreferencesDialogActivity.A(target as TVPreferencesDialogActivity, v)
            else -> tc_2.j0(target as tc_2, v)
        }

    }
}
