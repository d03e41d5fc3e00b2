/*
 * Dispatches clicks by integer code to comment login, competition, My Zone and news-detail
 * handlers, casting target to the type each code expects. Unlike the other two listeners, its
 * onClick takes a non-null View. Code 4 follows the longest path. It reads tracking values from
 * the session store and sends a settings event confirming preference deletion. Then it clears the
 * stored interests and every channel tag, re-applies the last alert edition tag and launches the
 * deletion coroutine.
 */
package es.braratra.comments.ui.commentlogin

import android.view.View
import androidx.compose.runtime.e_2
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.alerts.ui.ColorUtils
import app.alerts.ui.ListUtils
import app.analytics.sendSettingsButtonEvent
import app.analytics.toConfigurationTypeVo
import melvorix.GoToSearchDirections
import app.newsdetail.adapters.NewsDetailAction
import com.urbanairship.UAirship
import es.braratra.analytics.myzone.MyZoneAnalytics
import es.braratra.competition.ui.CompetitionFragment
import es.braratra.myzone.ui.configuration.featured.MyZoneFeaturedFragment
import es.braratra.myzone.ui.configuration.removePreferences.DeletePreferencesCoroutine
import es.braratra.myzone.ui.configuration.removePreferences.MyZoneDeletePreferencesFragment
import io.didomi.sdk.ma_2
import io.didomi.sdk.tc_2
import kotlinx.coroutines.launch

// Shared click listener: clickType selects which screen handles the click on target
class CommentLoginClickListener(
    val target: Any,
    val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (clickType) {
            0 -> CommentLoginActivity.onPrimaryViewClick(target as CommentLoginActivity, v)
            1 -> (target as CompetitionFragment).handleBack()
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val locationClick =
                    target as (() -> Unit)
                locationClick()
            }
            3 -> {
                val fragment = target as MyZoneFeaturedFragment
                // The fragment's interest type is converted to its configuration form before the
                // search directions are built.
                val interestType = fragment.args.interestType.toConfigurationTypeVo()
                fragment.findNavController().navigate(GoToSearchDirections(interestType))
            }
            4 -> {
                val fragment = target as MyZoneDeletePreferencesFragment
                val viewModel = fragment.viewModel
                val sessionData = viewModel.sessionData
                // The value is cast to List as a nullable type, so a missing key gives null rather
                // than an exception.
                val pagesTracked = sessionData.getObject(ArrayList<String>().javaClass, "PAGES_TRACKED") as List<*>?
                val sessionInterests = e_2.a(sessionData, "SESSION_INTERESTS") as List<*>?
                val showedMyZone = e_2.a(sessionData, "SHOWED_MY_ZONE") as List<*>?
                val lastPageTracked = pagesTracked?.let { ListUtils.getFromEnd(it, 1) as String? } ?: ""
                // Values are joined with commas, so ["a", "b"] becomes "a,b", and a missing list
                // becomes "".
                val interests = sessionInterests?.joinToString(",") ?: ""
                val showedSections = showedMyZone?.joinToString(",") ?: ""
                // Tags are read before they are removed further down, so the event reports the
                // tags as they were.
                val channelTags = UAirship.shared().channel.tags.joinToString(",")
                // The event is sent before anything is deleted, so it carries the interests and
                // sections that are about to be cleared.
                sendSettingsButtonEvent(
                    MyZoneAnalytics(
                        "ajustes", "portada", "", "", "", "paginavista", "",
                        "portadilla vertical", lastPageTracked, "", "", interests, showedSections, channelTags,
                        viewModel.analytics, viewModel.sessionData
                    ),
                    "mizona:borrarpreferencias:confirmar"
                )
                // Remove the stored interests and every channel tag
                sessionData.remove("SESSION_INTERESTS")
                sessionData.remove("SHOWED_MY_ZONE")
                UAirship.shared().channel.editTags().removeTags(UAirship.shared().channel.tags).apply()
                // After all tags are cleared, the stored alert edition is applied again as a tag;
                // if no value is stored, the channel is left with no tags.
                val lastAlertEdition = sessionData.getString("LAST_ALERT_EDITION")
                if (lastAlertEdition != null) {
                    val channel = UAirship.shared().channel
                    ColorUtils.applyTag(channel, channel, lastAlertEdition)
                }
                // The deletion coroutine starts only after the local session keys and tags are
                // cleared.
                viewModel.viewModelScope.launch(block = DeletePreferencesCoroutine(viewModel, null))
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val urlListener =
                    target as ((NewsDetailAction) -> Unit)

                // The URL callback receives a live tag action with a fixed navigator type string.
                urlListener(NewsDetailAction.LiveTagAction("BASKET_NAVIGATOR_TYPE"))
            }
            6 -> ma_2.k0(target as ma_2, v)

            else -> tc_2.i0(target as tc_2, v)
        }
    }
}
