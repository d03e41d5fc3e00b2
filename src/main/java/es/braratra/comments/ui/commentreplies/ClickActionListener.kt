/*
 * Routes a view click to one of several screens, picking the behaviour by the integer actionType
 * given at construction and casting target to the type that branch expects. Most branches make a
 * single call on that target, such as finishing, navigating or going back. Branch 3 is the long
 * one. It marks the advanced-config view model as loading, starts saving in its scope and syncs
 * push channel tags with the chosen alert level and with match alerts read from sessionData. It
 * then sends analytics events for news, notification and alert changes, writing updated lists back
 * to sessionData.
 */
package es.braratra.comments.ui.commentreplies

import app.analytics.sendAlertEvent
import app.alerts.ui.ColorUtils
import app.alerts.ui.ListUtils
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.urbanairship.UAirship
import es.braratra.analytics.myzone.MyZoneAnalytics
import es.braratra.comments.R
import es.braratra.data.model.myzone.MyZoneConfigurationTypeBo
import es.braratra.gallery.ui.fragment.PhotoGalleryObjectFragment
import es.braratra.menu.ui.MenuFragment
import es.braratra.myzone.MyZoneModifyConfigDirections
import es.braratra.myzone.ui.configuration.advancedconfig.MyZoneAdvancedConfigFragment
import es.braratra.myzone.ui.configuration.advancedconfig.ViewState
import es.braratra.myzone.ui.configuration.modify_config.MyZoneModifyConfigFragment
import es.braratra.sdosproject.login_register.ui.fragment.LoginFragment
import es.braratra.sdosproject.login_register.ui.fragment.RegisterFragment
import es.braratra.settings.ui.SettingActivity
import io.didomi.sdk.d4_2
import io.didomi.sdk.gf_2
import io.didomi.sdk.kd_2
import io.didomi.sdk.md_2
import io.didomi.sdk.o0_2
import io.didomi.sdk.u5_2
import io.didomi.sdk.v5_2
import kotlinx.coroutines.launch

/**
 * One instance serves one button: actionType picks the branch, and target must be of the type that
 * branch casts to, otherwise the cast throws ClassCastException. Values outside 0 to 9 fall to the
 * else branch, which casts target to o0_2.
 */
class ClickActionListener(val target: Any, val actionType: Int): View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            // Sending a comment is handed to a static helper on the activity, together with the
            // clicked view.
            0 -> {
                CommentRepliesActivity.onCommentSent(target as CommentRepliesActivity, view)
            }
            1 -> {
                (target as PhotoGalleryObjectFragment).activity?.onBackPressed()
            }
            2 -> {
                (target as MenuFragment).viewModel.closeEvent.call()
            }
            3 -> {
                // The bare cast smart-casts target for the rest of this branch, so
                // target.viewModel below needs no further cast.
                target as MyZoneAdvancedConfigFragment
                val viewModel = target.viewModel
                // State is set to Loading before saving starts. launch returns at once, so the tag
                // and analytics work that follows runs without waiting for saveChanges to finish.
                viewModel.state.value = ViewState.Loading
                viewModel.viewModelScope.launch {
                    viewModel.saveChanges()
                }
                // Channel tags follow the selected alert level
                if (!viewModel.interestService.alerts.second.importance.alerting) {
                    // When the alert importance is not alerting, every tag in lowQualityItems is
                    // removed from the channel. The Low label below does the same, High swaps one
                    // tag for another, and any other label adds them all.
                    viewModel.lowQualityItems.forEach { value ->
                        val channel = UAirship.shared().channel
                        ColorUtils.removeChannelTag(channel, channel, value)
                    }
                } else if (viewModel.interestService.alerts.second.importance.label == "Low") {
                    viewModel.lowQualityItems.forEach { value ->
                        val channel = UAirship.shared().channel
                        ColorUtils.removeChannelTag(channel, channel, value)
                    }
                } else if (viewModel.interestService.alerts.second.importance.label == "High") {
                    // first throws NoSuchElementException when no entry has the prefix, so the
                    // High case needs lowQualityItems to hold one tag starting with each prefix.
                    // Example: with [N10x, N01x], N10x is added and N01x is removed.
                    val highTag = viewModel.lowQualityItems.first { it.startsWith("N10") }
                    UAirship.shared().channel.editTags().addTag(highTag).apply()
                    val lowTag = viewModel.lowQualityItems.first { it.startsWith("N01") }
                    val channel = UAirship.shared().channel
                    ColorUtils.removeChannelTag(channel, channel, lowTag)
                } else {
                    // Any other label adds every tag in lowQualityItems, through ListUtils rather
                    // than ColorUtils.
                    viewModel.lowQualityItems.forEach { value ->
                        val channel = UAirship.shared().channel
                        ListUtils.addChannelTag(channel, channel, value)
                    }
                }

                val itemType = viewModel.interest.type
                // Match-alert tags are synced only for teams and competitions.
                if(itemType == MyZoneConfigurationTypeBo.TEAM || itemType == MyZoneConfigurationTypeBo.COMPETITION) {
                    // Missing session entries default to empty lists, so these nullable variables
                    // never hold null here.
                    var alertsOnInterestsAdded: List<String>? = viewModel.sessionData[ArrayList<String>().javaClass, "KEY_ALERT_MATCH_ADDED"] ?: ArrayList<String>()
                    var alertsOnInterestsRemoved: List<String>? = viewModel.sessionData[ArrayList<String>().javaClass, "KEY_ALERT_MATCH_REMOVED"] ?: ArrayList<String>()
                    // Each content item whose code appears in the added list contributes its tag
                    // to extraItems, and each whose code appears in the removed list contributes
                    // its tag to otherItems. Example: items A (code START_GAME, tag t1) and B
                    // (code END_GAME, tag t2), with added [START_GAME] and removed [END_GAME],
                    // give extraItems [t1] and otherItems [t2]. A code listed twice adds its tag
                    // twice.
                    viewModel.contentItems.forEach {
                        alertsOnInterestsAdded?.forEach { alertAdded ->
                            if (it.code == alertAdded)
                                viewModel.extraItems.add(it.tag)
                        }

                        alertsOnInterestsRemoved?.forEach { alertRemoved ->
                            if (it.code == alertRemoved)
                                viewModel.otherItems.add(it.tag)
                        }
                    }
                    // The collected tags are then added to and removed from the channel. Entries
                    // already in extraItems or otherItems before this click are applied again as
                    // well.
                    viewModel.extraItems.forEach { value ->
                        val channel = UAirship.shared().channel
                        ColorUtils.addTag(channel, channel, value)
                    }
                    viewModel.otherItems.forEach { value ->
                        val channel = UAirship.shared().channel
                        ColorUtils.removeChannelTag(channel, channel, value)
                    }
                }
                val fragment = target as MyZoneAdvancedConfigFragment
                // The news event runs only when fragment.analytics is set. The three lists read
                // from sessionData may be null, and then yield empty strings below.
                if (fragment.analytics) {
                    val model = fragment.viewModel
                    val newsEnabled = fragment.newsEnabled
                    val interestsOnAnalytics = model.sessionData[ArrayList<String>().javaClass, "SESSION_INTERESTS"]
                    val myZoneAddedToMyZoneList = model.sessionData[ArrayList<String>().javaClass, "SHOWED_MY_ZONE"]
                    val listOfPagesTracked = model.sessionData[ArrayList<String>().javaClass, "PAGES_TRACKED"]
                    // Both nested conditions test the same thing. The result is therefore
                    // itemAlias unless itemType equals the competitions analytics string, in which
                    // case it is itemName.
                    val interestName = if (model.itemType != model.context.getString(R.string.myzone_competitions_anaytics_key)) {
                        if (model.itemType != model.context.getString(R.string.myzone_competitions_anaytics_key)) model.itemAlias else model.itemName
                    } else model.itemName
                    val value = if (newsEnabled) "acmemedia.noticiasON" else "acmemedia.noticiasOFF"
                    // Importance ordinal 0 maps to Todas, 1 maps to Importantes, and every other
                    // ordinal maps to Ninguna.
                    val variableSix = when(model.interestService.alerts.second.importance.ordinal) {
                        0 -> "Todas"
                        1 -> "Importantes"
                        else -> "Ninguna"
                    }
                    // The section is the element at index 1 of the tracked pages list, as returned
                    // by ListUtils.getItem, or empty when that list is absent.
                    val section = listOfPagesTracked?.let { ListUtils.getItem(it, 1) } ?: ""
                    val selectedZones = interestsOnAnalytics?.joinToString(",") ?: ""
                    val zonasNotificacionON = myZoneAddedToMyZoneList?.joinToString(",") ?: ""
                    // The active zones field is every current channel tag joined with commas, read
                    // after the tag edits above have been issued.
                    val zonasNotificacionActivadas = UAirship.shared().channel.tags.joinToString(",")
                    val fourDomainMyD = MyZoneAnalytics ("mizona", "tusintereses", model.itemType, model.itemType, interestName, "", value,
                                                         "portadilla vertical", section, "",
                                                         "", selectedZones, zonasNotificacionON, zonasNotificacionActivadas,
                                                         model.analytics, model.sessionData)
                    // The event is sent before SHOWED_MY_ZONE is updated, so zonasNotificacionON
                    // carries the list as it was before this change.
                    fourDomainMyD.sendAlertEvent(value, variableSix, null)
                    // Turning news on appends interestName to the shown-zones list, and turning it
                    // off removes its first occurrence. The list is then stored back, or an empty
                    // list is stored when it was never in the session.
                    if (newsEnabled)
                        myZoneAddedToMyZoneList?.add(interestName)
                    else myZoneAddedToMyZoneList?.remove(interestName)
                    model.sessionData.put(myZoneAddedToMyZoneList ?: emptyList<String>(), "SHOWED_MY_ZONE")
                }
                if (fragment.notificationsChanged) {
                    val model = fragment.viewModel
                    val interestsOnAnalytics = model.sessionData[ArrayList<String>().javaClass, "SESSION_INTERESTS"]
                    val myZoneAddedToMyZoneList = model.sessionData[ArrayList<String>().javaClass, "SHOWED_MY_ZONE"]
                    val listOfPagesTracked = model.sessionData[ArrayList<String>().javaClass, "PAGES_TRACKED"]
                    val interestName = if (model.itemType != model.context.getString(R.string.myzone_competitions_anaytics_key)) {
                        if (model.itemType != model.context.getString(R.string.myzone_competitions_anaytics_key)) model.itemAlias else model.itemName
                    } else model.itemName
                    val variableSix = when(model.interestService.alerts.second.importance.ordinal) {
                        0 -> "Todas"
                        1 -> "Importantes"
                        else -> "Ninguna"
                    }
                    // Here the event value follows the alert level instead of the news flag:
                    // Ninguna gives the OFF value, while Todas and Importantes give the ON value.
                    val value = if (variableSix == "Ninguna") "acmemedia.notificacionOFF" else "acmemedia.notificacionON"
                    val section = listOfPagesTracked?.let { ListUtils.getItem(it, 1) } ?: ""
                    val selectedZones = interestsOnAnalytics?.joinToString(",") ?: ""
                    val zonasNotificacionON = myZoneAddedToMyZoneList?.joinToString(",") ?: ""
                    val zonasNotificacionActivadas = UAirship.shared().channel.tags.joinToString(",")
                    val fourDomainMyD = MyZoneAnalytics ("mizona", "tusintereses", model.itemType, model.itemType, interestName, "", value,
                                                         "portadilla vertical", section, "",
                                                         "", selectedZones, zonasNotificacionON, zonasNotificacionActivadas,
                                                         model.analytics, model.sessionData)
                    fourDomainMyD.sendAlertEvent(value, variableSix, null)
                    // Unlike the news branch, this one stores the shown-zones list back unchanged.
                    model.sessionData.put(myZoneAddedToMyZoneList ?: emptyList<String>(), "SHOWED_MY_ZONE")
                }

                if (fragment.alertsChanged) {
                    val model = fragment.viewModel
                    val listOfPagesTracked = model.sessionData[ArrayList<String>().javaClass, "PAGES_TRACKED"]
                    val itemName = if (model.itemType != model.context.getString(R.string.myzone_competitions_anaytics_key)) {
                        if (model.itemType != model.context.getString(R.string.myzone_competitions_anaytics_key)) model.itemAlias else model.itemName
                    } else model.itemName
                    // These lists are not defaulted, so a missing entry leaves them null and no
                    // per-alert events are sent.
                    val alertsOnInterestsAdded: List<String>? = model.sessionData[ArrayList<String>().javaClass, "KEY_ALERT_MATCH_ADDED"]
                    val alertsOnInterestsRemoved: List<String>? = model.sessionData[ArrayList<String>().javaClass, "KEY_ALERT_MATCH_REMOVED"]
                    val keyZonesOn = model.sessionData[ArrayList<String>().javaClass, "SESSION_INTERESTS"]?.joinToString(",")
                    val zonesOnNotificationsON = model.sessionData[ArrayList<String>().javaClass, "SHOWED_MY_ZONE"]?.joinToString(",")
                    var varFive: String
                    var varSix: String
                    val varNineOn: MutableList<String> = arrayListOf()
                    val varNineOFF: MutableList<String> = arrayListOf()
                    // Each alert code is mapped to a label: START_GAME to Inicio, END_GAME to Fin,
                    // and any other code to Gol. Example: added [START_GAME, GOAL] gives varNineOn
                    // [Inicio, Gol].
                    alertsOnInterestsAdded?.forEach {
                        if (it == "START_GAME") {
                            varNineOn.add("Inicio")
                        } else if (it == "END_GAME") {
                            varNineOn.add("Fin")
                        } else varNineOn.add("Gol")
                    }
                    alertsOnInterestsRemoved?.forEach {
                        if (it == "START_GAME") {
                            varNineOFF.add("Inicio")
                        } else if (it == "END_GAME") {
                            varNineOFF.add("Fin")
                        } else varNineOFF.add("Gol")
                    }
                    val section = listOfPagesTracked?.let { ListUtils.getItem(it, 1) } ?: ""
                    val selectedZones = keyZonesOn ?: ""
                    val zonasNotificacionON = zonesOnNotificationsON ?: ""
                    val zonasNotificacionActivadas = UAirship.shared().channel.tags.joinToString(",")
                    // One analytics object is built and reused for every event below; only its
                    // activeAlerts field changes between sends.
                    val fourDomainMyD = MyZoneAnalytics ("mizona", "tusintereses", model.itemType, model.itemType, itemName, "", "",
                                                         "portadilla vertical", section, "",
                                                         "", selectedZones, zonasNotificacionON, zonasNotificacionActivadas,
                                                         model.analytics, model.sessionData)
                    // One event is sent per added alert and one per removed alert, each with an
                    // empty fifth argument and the label as the sixth.
                    if(varNineOn.isNotEmpty() || varNineOFF.isNotEmpty()) {
                        for ((index, alerts) in varNineOn.withIndex()) {
                            // The tag comes from the content item whose code is the added alert at
                            // the same position, falling back to the extraItems entry at that
                            // index.
                            val tag = model.contentItems.firstOrNull { it.code == alertsOnInterestsAdded?.get(index) }?.tag ?: model.extraItems[index]
                            // activeAlerts is the channel tag set with this alert's tag taken out,
                            // joined with commas. apply acts on whatever set the tags property
                            // returns.
                            fourDomainMyD.activeAlerts = UAirship.shared().channel.tags.apply { this.remove(tag) }.joinToString(",")
                            val value = "acmemedia.notificacionON"
                            varFive = ""
                            varSix = alerts
                            fourDomainMyD.sendAlertEvent(value, varFive, varSix)
                        }
                        for ((index, alerts) in varNineOFF.withIndex()) {
                            // The same pairing applies here between alertsOnInterestsRemoved and
                            // otherItems.
                            val tag = model.contentItems.firstOrNull { it.code == alertsOnInterestsRemoved?.get(index) }?.tag ?: model.otherItems[index]
                            // For removed alerts, the tag is put into the set instead before
                            // joining.
                            fourDomainMyD.activeAlerts = UAirship.shared().channel.tags.apply { this.add(tag) }.joinToString(",")
                            val value = "acmemedia.notificacionOFF"
                            varFive = ""
                            varSix = alerts
                            fourDomainMyD.sendAlertEvent(value, varFive, varSix)
                        }
                    }
                    // Both session lists are reset to empty after reporting, so the next save
                    // starts with no pending match alerts. This also runs when nothing was
                    // reported.
                    model.sessionData.putObject(ArrayList<String>(), "KEY_ALERT_MATCH_ADDED")
                    model.sessionData.putObject(ArrayList<String>(), "KEY_ALERT_MATCH_REMOVED")
                }

            }
            // Opens the modify-config destination, with its directions built from true.
            4 -> {
                (target as MyZoneModifyConfigFragment).findNavController().navigate(MyZoneModifyConfigDirections(true))
            }
            5 -> {
                target as LoginFragment
                // The register fragment gets an empty argument bundle and is shown by the login
                // fragment under the tag RegisterFragment. The login dialog is dismissed
                // afterwards.
                val bundle = Bundle()
                val registerFragment = RegisterFragment()
                registerFragment.arguments = bundle
                target.showFragment(registerFragment, "RegisterFragment")
                target.loginDialog.dismiss()
            }
            6 -> {
                (target as SettingActivity).finish()
            }
            7 -> {
                // Branches 7 to 9 and the default each pass target, cast to the type the called
                // helper expects, and the clicked view to a static helper.
                gf_2.i0(target as v5_2, view)
            }

            8 -> {
                kd_2.c(target as d4_2, view)
            }

            9 -> {
                md_2.g0(target as u5_2, view)
            }

            else -> {
                o0_2.j(target as o0_2, view)
            }
        }
    }
}
