/*
 * Routes a click to one of several actions chosen by magic, casting fst and snd to the types that
 * branch expects. The constructor arguments must therefore match the kind, or onClick throws
 * ClassCastException. Kind 0 opens the match alert configuration fragment for an item from
 * AlertsResultsAdapter. Kinds 1 to 4 turn their payload into a navigation event or screen action
 * and pass it to a listener. Kind 5 opens a tab on a view holder, and any other kind hands both
 * values and the clicked view to vh_2.g0.
 */
package ui.alerts

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentActivity
import app.action.ScreenAction
import app.feed.items.FeedItem
import app.model.items.MatchItem
import app.navigation.NavigationEvent
import app.results.MyZoneAdvancedConfig
import app.sport.results.ClassificationCalendarViewHolder
import es.braratra.alerts.ui.fragment.FragmentMatchAlertConfig
import es.braratra.comments.R
import io.didomi.sdk.vh_2

// Shared click listener; magic selects which target and payload fst/snd hold.
class ItemClickListener(
    val magic: Int,
    val fst: Any?,
    val snd: Any?
) : View.OnClickListener
{
    override fun onClick(v: View) {
        when (magic) {
            0 -> {
                val adapter = fst as AlertsResultsAdapter
                val configItem = snd as MyZoneAdvancedConfig
                val ct: Context = adapter.context
                // The adapter's context is cast to FragmentActivity to reach its fragment manager;
                // a context that is not an activity fails here.
                val fTransaction = (ct as FragmentActivity).supportFragmentManager.beginTransaction()

                // With no type or no titleRes, the type extra is an empty string rather than
                // absent.
                val optionString: String = configItem.type?.titleRes?.let { ct.getString(it) } ?: ""
                val fAlertConfig = FragmentMatchAlertConfig()
                val b = Bundle()
                b.putString("EXTRA_ITEM_KEY", configItem.key)
                b.putString("com.google.android.gms.actions.extra.ITEM_NAME", configItem.name)
                b.putString("EXTRA_ITEM_TYPE", optionString)
                fAlertConfig.arguments = b

                // The fragment is added on top of whatever R.id.container holds rather than
                // replacing it, and the back stack entry lets Back remove it.
                fTransaction.add(R.id.container, fAlertConfig)
                    .addToBackStack("")
                    .commit()
            }
            1 -> {
                val listener = fst as (NavigationEvent) -> Unit
                listener(NavigationEvent.GoToTeamDashboard(snd as String))
            }
            2 -> {
                val listener = fst as (ScreenAction) -> Unit
                val item = snd as FeedItem.TeamItem
                listener(ScreenAction.DashboardAction(item.teamId))
            }
            3 -> {
                val item = fst as FeedItem.LinkItem
                val listener = snd as (ScreenAction) -> Unit
                // External links go out as a URL action; all other links open their detail.
                if (item.isExternal) {
                    listener(ScreenAction.OpenUrlAction(item.url))
                } else {
                    listener(ScreenAction.OpenDetailAction(item.detail))
                }
            }
            4 -> {
                val listener = fst as (ScreenAction) -> Unit
                val item = snd as FeedItem.UrlItem
                // A null url is sent as an empty string.
                listener(ScreenAction.OpenUrlAction(item.url ?: ""))
            }
            5 -> {
                (fst as ClassificationCalendarViewHolder).openTab(snd as MatchItem, "CLASIFICATION")
            }
            else -> vh_2.g0(fst as String, snd as AppCompatButton, v)
        }
    }

}
