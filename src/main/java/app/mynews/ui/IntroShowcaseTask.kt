/*
 * Runnable that builds and shows a two-step intro showcase for the news screen. It fills a
 * ShowcaseBuilder with fixed tracking labels and optional interest values, then adds one step
 * anchored on the advanced-options button and one step anchored on the tabs. Nothing happens
 * unless the fragment is started and visible when the task runs.
 */
package app.mynews.ui

import android.view.View
import androidx.lifecycle.Lifecycle
import app.alerts.ui.ListUtils
import es.braratra.comments.R
import es.braratra.myzone.ui.home.mynews.ui.MyZoneMyNewsFragment
import showcase.ShowcaseLauncher
import showcase.ShowcaseLauncher.ShowcaseBuilder

internal class IntroShowcaseTask(
    private val fragment: MyZoneMyNewsFragment,
    private val text: String?,
    private val description: String?,
    private val items: List<*>?
) : Runnable {
    override fun run() {
        // Checked at run time because the task may run after the fragment has stopped or been
        // hidden.
        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && fragment.isVisible) {
            val builder = ShowcaseBuilder()
            builder.context = fragment.requireContext()
            builder.navigation = "portadilla horizontal"
            builder.section = "mizona"
            builder.subsection = "noticias"
            builder.preferenceKey = "showcase_my_zone_news"
            builder.descriptiveName = "mizona"
            builder.interestAll = text ?: ""
            builder.interestShowed = description ?: ""
            // Takes the second element of items, giving an empty string when items is null or has
            // fewer than two elements.
            builder.lastPage = items?.let { ListUtils.getOrNull(it, 1) } as String? ?: ""

            // The button lives in the grandparent fragment's view, so the anchor stays null when
            // either parent or its view is missing.
            var advancedOptionsView: View? = null
            fragment.parentFragment?.parentFragment?.view?.let { viewTopBar ->
                advancedOptionsView =
                    viewTopBar.findViewById(R.id.my_zone_button_advanced_options)
            }

            val spotlightDescription =
                fragment.getString(es.eltavia.prisacom.`as`.R.string.showcase_step_my_zone_news_settings)

            // Settings step first, anchored on the advanced-options button.
            builder.configure(
                es.eltavia.prisacom.`as`.R.layout.layout_intro_my_zone_news_one,
                anchorView = advancedOptionsView,
                title = spotlightDescription
            )

            val tabsAnchor = fragment.binding.tabs

            val topicsDescription =
                fragment.getString(es.eltavia.prisacom.`as`.R.string.showcase_step_my_zone_news_topics)

            // Topics step second, anchored on the tab strip of this fragment.
            builder.configure(
                es.eltavia.prisacom.`as`.R.layout.layout_intro_my_zone_news_two,
                anchorView = tabsAnchor,
                title = topicsDescription
            )

            ShowcaseLauncher(builder).show()
        }
    }
}
