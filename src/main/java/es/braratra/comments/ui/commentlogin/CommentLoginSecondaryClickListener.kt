/*
 * Dispatches secondary clicks by integer code. The handlers close comment login, run a button
 * item's action, pass the menu state to its handler, dismiss My Zone dialogs, send news-detail
 * callbacks and retry splash loading. Code 5 builds the same analytics payload as the confirm path
 * of the delete-preferences dialog. It only reports a cancel and dismisses, leaving session keys
 * and channel tags unchanged.
 */
package es.braratra.comments.ui.commentlogin

import android.view.View
import androidx.compose.runtime.e_2
import androidx.lifecycle.viewModelScope
import app.alerts.ui.ListUtils
import app.analytics.sendSettingsButtonEvent
import competition.ui.CompetitionButtonItem as ButtonItem
import app.newsdetail.adapters.NewsDetailAction
import app.splash.state.SplashState
import app.splash.viewmodel.SplashLoadCoroutine
import com.urbanairship.UAirship
import es.braratra.analytics.myzone.MyZoneAnalytics
import es.braratra.menu.ui.MenuFragment
import es.braratra.myzone.ui.configuration.maxreached.MyZoneMaxReachedFragment
import es.braratra.myzone.ui.configuration.removePreferences.MyZoneDeletePreferencesFragment
import es.braratra.splash.ui.SplashActivity
import io.didomi.sdk.rd_2
import io.didomi.sdk.tc_2
import io.didomi.sdk.view.ctv.DidomiTVSwitch
import kotlinx.coroutines.launch

// Shared click listener: clickType selects which screen handles the click on target
class CommentLoginSecondaryClickListener(
    val target: Any,
    val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickType) {
            // The nullable view is passed straight to onSecondaryViewClick, which ignores it and
            // finishes the activity.
            0 -> CommentLoginActivity.onSecondaryViewClick(target as CommentLoginActivity, v)
            1 -> {
                val item = target as ButtonItem
                item.action.invoke()
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val urlClick =
                    target as (() -> Unit)
                urlClick()
            }
            3 -> {
                val viewModel = (target as MenuFragment).viewModel
                // The view model's current menu state is handed to its own click handler.
                viewModel.clickHandler.handle(viewModel.menuState)
            }
            4 -> (target as MyZoneMaxReachedFragment).dismiss()
            5 -> {
                val fragment = target as MyZoneDeletePreferencesFragment
                val viewModel = fragment.viewModel
                val sessionData = viewModel.sessionData
                val pagesTracked = sessionData.getObject(ArrayList<String>().javaClass, "PAGES_TRACKED") as List<*>?
                val sessionInterests = e_2.a(sessionData, "SESSION_INTERESTS") as List<*>?
                val showedMyZone = e_2.a(sessionData, "SHOWED_MY_ZONE") as List<*>?
                val lastPageTracked = pagesTracked?.let { ListUtils.getFromEnd(it, 1) as String? } ?: ""
                val interests = sessionInterests?.joinToString(",") ?: ""
                val showedSections = showedMyZone?.joinToString(",") ?: ""
                val channelTags = UAirship.shared().channel.tags.joinToString(",")
                // The action label differs from the confirm path only in its last segment,
                // cancelar.
                sendSettingsButtonEvent(
                    MyZoneAnalytics(
                        "ajustes", "portada", "", "", "", "paginavista", "",
                        "portadilla vertical", lastPageTracked, "", "", interests, showedSections, channelTags,
                        viewModel.analytics, viewModel.sessionData
                    ),
                    "mizona:borrarpreferencias:cancelar"
                )
                // The dialog is dismissed only after the event has been sent.
                fragment.dismiss()
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val urlListener =
                    target as ((NewsDetailAction) -> Unit)

                urlListener(NewsDetailAction.LiveTagAction("FOOTBALL_NAVIGATOR_TYPE"))
            }
            7 -> {
                val viewModel = (target as SplashActivity).viewModel
                // Setting Loading before launching lets observers show loading right away, and the
                // load coroutine then runs again in viewModelScope.
                viewModel.state.value = SplashState.Loading()
                viewModel.viewModelScope.launch(block = SplashLoadCoroutine(viewModel, null))
            }
            // Code 8 expects a DidomiTVSwitch target and passes the clicked view along.
            8 -> rd_2.b(target as DidomiTVSwitch, v)
            else -> tc_2.g0(target as tc_2, v)
        }
    }
}
