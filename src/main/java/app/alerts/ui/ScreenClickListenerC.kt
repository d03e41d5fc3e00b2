/*
 * Handles clicks for alerts, My Zone interests, the walkthrough, settings and several static
 * handlers, selected by kind, with target cast to the matching screen type. The alerts branch can
 * send the user to the system notification settings, then stores the switch states and passes the
 * alerts flag on through UAirship. Removing an interest launches several view model coroutines on
 * viewModelScope without waiting for them. Meanwhile the session lists, analytics event and
 * channel tag are updated on the click thread. The walkthrough branch marks the walkthrough as
 * seen before finishing it.
 */
package app.alerts.ui

import android.content.Intent
import android.os.Build
import android.view.View
import androidx.lifecycle.viewModelScope
import com.urbanairship.UAirship
import es.braratra.alerts.ui.activity.AlertsActivity
import es.braratra.analytics.myzone.MyZoneAnalytics
import es.braratra.myzone.ui.configuration.removeInterest.MyZoneRemoveInterestFragment
import es.braratra.myzone.ui.configuration.removeInterest.removeInterestCoroutine
import es.braratra.myzone.ui.models.MyZoneConfigurationTypeVo
import es.braratra.myzone.ui.splash.MyZoneSplashLoggedFragment
import es.braratra.sdosproject.ui.navigation.activities.WalkthroughActivity
import es.braratra.settings.ui.SettingActivity
import io.didomi.sdk.jg_2
import io.didomi.sdk.mh_2
import io.didomi.sdk.o0_2
import io.didomi.sdk.preferences.ctv.TVPreferencesDialogActivity
import io.didomi.sdk.tc_2
import io.didomi.sdk.view.ctv.DidomiTVSwitch
import app.analytics.sendInterestEvent
import kotlinx.coroutines.launch

/**
 * Routes a click to the screen action selected by [kind]; [target] is the screen that owns the view.
 */
class ScreenClickListenerC(val target: Any, val kind: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                with(target as AlertsActivity){

                        // The app's system notification settings open only when
                        // systemNotificationsEnabled equals false. The result returns under
                        // request code 800.
                        if (systemNotificationsEnabled == false) {
                            Intent().apply {
                                action = "android.settings.APP_NOTIFICATION_SETTINGS"

                                when {
                                    // API 26 and later read the package from
                                    // android.provider.extra.APP_PACKAGE. Older versions use the
                                    // app_package and app_uid extras.
                                    Build.VERSION.SDK_INT >= 26 -> {
                                        putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                                    }
                                    else -> {
                                        putExtra("app_package", context.packageName)
                                        putExtra("app_uid", context.applicationInfo?.uid)
                                    }
                                }
                            }.let { startActivityForResult(it, 800) }
                        }

                        // This runs whether or not the settings screen was opened, so the UI and
                        // stored flag follow the switch as it stands at click time, before the
                        // user returns.
                        updateAlertsUi()
                        sessionData.put(binding.alertsSwitch.isChecked, "ALERTS_ENABLED")
                        // The flag is read back from sessionData instead of the switch, so the
                        // value passed on is the one just stored.
                        UAirship.shared().f.o(sessionData.getBoolean("ALERTS_ENABLED"))
                        // Latest news can only be toggled while the alerts switch is checked.
                        binding.latestNewsSwitch.isEnabled = binding.alertsSwitch.isChecked

                    sessionData.put(true, "ALERTS_CONFIGURED")
                    // The alerts result is observed only when a user is present.
                    // AlertsStateObserver receives the activity itself.
                    if (sessionData.getUser() != null) {
                        viewModel.alertsResult.observe(this, AlertsStateObserver(this))
                    }

                }
            }
            1 -> {
                val fragment = target as MyZoneRemoveInterestFragment
                val viewModel = fragment.viewModel
                val item = fragment.args.item
                val key = item.key
                // The high and low tag removals and the match removal run as separate coroutines,
                // with no order between them.
                viewModel.viewModelScope.launch { viewModel.removeInterestTags(key, "high") }
                viewModel.viewModelScope.launch { viewModel.removeInterestTags(key, "low") }
                viewModel.viewModelScope.launch { viewModel.removeInterestMatches(key) }
                val sessionData = viewModel.sessionData
                // Any of these three lists may be null, and each later use checks for that first.
                val interests = sessionData.get(ArrayList<String>().javaClass, "SESSION_INTERESTS") as MutableList<String>?
                val shownInterests = androidx.compose.runtime.e_2.a(sessionData, "SHOWED_MY_ZONE") as MutableList<String>?
                val trackedPages = androidx.compose.runtime.e_2.a(sessionData, "PAGES_TRACKED") as List<String>?
                val type = item.type
                val name = item.name
                // Competitions and sports are reported by name, other interests by title
                val analyticsName = if (type != MyZoneConfigurationTypeVo.COMPETITION && type != MyZoneConfigurationTypeVo.SPORT) item.title else name
                val context = viewModel.context
                val typeName = context.getString(type.titleRes)
                val typeNameRepeated = context.getString(type.titleRes)
                // Entry 1 of the tracked pages is reported as the previous page. A missing list or
                // a null result gives empty text.
                val previousPage = trackedPages?.let { ListUtils.getOrNull(it, 1) as String? } ?: ""
                // Lists are sent as comma-joined text; for example, [futbol, tenis] becomes
                // futbol,tenis.
                val interestsText = interests?.joinToString(",") ?: ""
                val shownInterestsText = shownInterests?.joinToString(",") ?: ""
                val tags = UAirship.shared().channel.tags
                val tagsText = tags.joinToString(",")
                // The event is built before the interest leaves the session lists, so
                // interestsText and shownInterestsText still contain it.
                MyZoneAnalytics("mizona", "tusintereses", typeName, typeNameRepeated, analyticsName, "paginavista",
                        "nordetor.interesOFF", "portadilla vertical", previousPage, "", "", interestsText, shownInterestsText,
                        tagsText, viewModel.analytics, viewModel.sessionData).sendInterestEvent("nordetor.interesOFF")
                // Removal is by name. remove drops only the first equal entry, so removing a from
                // [a, b, a] leaves [b, a].
                interests?.remove(name)
                shownInterests?.remove(name)
                // shownInterests is saved back only when interests is also non-null. The in-memory
                // removal above has happened either way.
                if (interests != null) {
                    sessionData.put(interests, "SESSION_INTERESTS")
                    if (shownInterests != null) {
                        sessionData.put(shownInterests, "SHOWED_MY_ZONE")
                    }
                }
                val updatedViewModel = fragment.viewModel
                val removedKey = fragment.args.item.key
                // The removal and checkInterestListSize are not awaited. pendingCount below is
                // read as it stands at this point.
                updatedViewModel.viewModelScope.launch { updatedViewModel.removeInterestCoroutine(removedKey) }
                updatedViewModel.viewModelScope.launch { updatedViewModel.checkInterestListSize() }
                // The NO_USA_MIZONA tag is added when pendingCount exceeds 1 and removed
                // otherwise; for example, a count of 2 adds it, while 1 or 0 removes it.
                if (updatedViewModel.pendingCount > 1) {
                    val channel = UAirship.shared().channel
                    ColorUtils.addTag(channel, channel, "NO_USA_MIZONA")
                } else {
                    val channel = UAirship.shared().channel
                    ListUtils.removeTag(channel, channel, "NO_USA_MIZONA")
                }
            }
            2 -> {
                with(target as MyZoneSplashLoggedFragment) {
                    // requireContext throws IllegalStateException if the fragment is not attached,
                    // so this only works while the fragment is on screen.
                    myZoneOutNavigator.create(requireContext()).openConfiguration()
                }
            }
            3 -> {
                with(target as WalkthroughActivity) {
                    // The skip event is tracked only when the walkthrough was not opened from
                    // settings.
                    if (!openedFromSettings) {
                        val map = HashMap<String, String>()
                        map["nordetor.seccion"] = "walkthrough"
                        map["nordetor.subseccion"] = "walkthrough>config"
                        map["nordetor.nombreboton"] = "Saltar configuracion"
                        walkthroughTracker.analytics.trackEvent("nordetor.saltarconfiguracion", map)
                    }
                    // The seen flag is stored before finishWalkthrough, so it is already set when
                    // the walkthrough closes.
                    sessionData.put(true, "walkthrough_already_seen")
                    navigator.finishWalkthrough()
                }
            }
            4 -> (target as SettingActivity).viewModel.navigator.openLegalNotice()
            // Kinds 5 to 8 and the else branch pass the target and the clicked view to static
            // handlers.
            5 -> jg_2.b(target as DidomiTVSwitch, v)
            6 -> mh_2.h0(target as mh_2, v)
            7 -> o0_2.h(target as o0_2, v)
            8 -> TVPreferencesDialogActivity.t(target as TVPreferencesDialogActivity, v)
            else -> tc_2.h0(target as tc_2, v)
        }

    }
}
