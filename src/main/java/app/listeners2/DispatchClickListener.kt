/*
 * Routes a click by kind. Kind 0 sends a live-tag navigation event for a calendar body with an
 * empty tag. Kind 1 asks a callback to open a banner's url in a web view. Any other kind handles
 * the continue button of a survey dialog. In that case the dialog may open the PDF list and then a
 * custom tab for its configured url. It then marks the session seen, tracks the click and
 * dismisses itself, in that order.
 */
package app.listeners2

import android.view.View
import app.action.ScreenAction
import app.calendar2.CalendarItem
import app.consent.CoverFragmentHolder
import app.feed.items.FeedItem
import app.interop.LinkUtils
import app.navigation.NavigationEvent
import app.navigation6.NewsTabNavigation
import app.setup.BaseApplication
import app.survey2.SurveyData
import app.survey3.SurveyDialog
import network.NetworkComponent
import app.util.AppUtils

class DispatchClickListener(
    val owner: Any,
    val item: Any,
    val kind: Int,
    val listener: Any
): View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val l = listener as (NavigationEvent) -> Unit
                val item1 = item as CalendarItem.CalendarBody
                l(
                    NavigationEvent.GoToLiveTag(
                        item1,
                        ""
                    )
                )
            }
            1 -> {
                val item1 = item as FeedItem.CrossLinkBanner
                val l = listener as (ScreenAction) -> Unit
                l(ScreenAction.WebViewAction(item1.url))
            }
            else -> {
                val survey = owner as SurveyDialog
                val item1 = item as SurveyData
                val factory = listener as NewsTabNavigation.Factory
                val open = item1.open
                // The comparison ignores case, so "Printed_Version-List" also matches; a null open
                // value skips the PDF list.
                if (open != null && open.equals("printed_version-list", ignoreCase = true)) {
                    val navigation = factory.create(survey.context
                    )
                    navigation.goToPdfList()
                }
                val config = survey.config
                if (config.url != null) {
                    // The !! throws if the dialog has no context at this point.
                    val context = survey.context!!
                    val value = config.url
                    // The check is repeated on the local copy, which is the value passed to
                    // openCustomTab.
                    if (value != null) {
                        val baseApplication =
                            context.applicationContext as BaseApplication
                        val tracker =
                            (baseApplication.component as NetworkComponent).module.getPreferencesRepository()
                        AppUtils.requireNonNullReturn(tracker)
                        LinkUtils.openCustomTab(context, value, tracker)
                    }
                }
                val session = survey.session
                // The session is marked seen whatever the survey's open and url values were.
                session.isSeen = true
                // totalTimesShown is what gets sent as the offer id.
                val offerId = session.totalTimesShown
                val coverFragment = (survey.listener as CoverFragmentHolder).fragment
                coverFragment.analytics.trackSurvey(
                    offerId,
                    "nordetor.clickboton",
                    "click continuar",
                    coverFragment.analytics.pageName
                )
                // Dismissal comes last, after any navigation, custom tab and tracking calls have
                // been made.
                survey.dismiss()
            }
        }
    }
}
