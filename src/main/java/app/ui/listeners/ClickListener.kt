/*
 * Handles clicks with one listener class that picks a branch on `kind` and casts `target` without
 * a check to the type that branch expects. There is no branch for kind 3, so it falls to the last
 * branch, like every kind above 8.
 */
package app.ui.listeners

import android.text.SpannableStringBuilder
import android.view.View
import app.newsdetail.adapters.CommentAction
import es.braratra.alerts.ui.fragment.FragmentMatchAlertConfig
import es.braratra.myzone.ui.configuration.search.MyZoneSearchFragment
import es.braratra.settings.ui.SettingActivity
import es.braratra.showcase.SdosShowcaseActivity
import ev.RectUtils
import io.didomi.sdk.c
import io.didomi.sdk.gi_2
import io.didomi.sdk.md_2
import io.didomi.sdk.o0_2

class ClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as FragmentMatchAlertConfig).saveConfig()
            1 -> {
                // Clear the search field and reset the search
                val fragment = target as MyZoneSearchFragment
                fragment.getBinding().searchLayout.searchInput.setText(SpannableStringBuilder())
                val viewModel = fragment.viewModel
                // The query is cleared before refreshResults so the refresh runs against the empty
                // query.
                viewModel.query = ""
                viewModel.refreshResults()
            }
            // The target is a CommentAction callback, and it receives a login request built with
            // default = true.
            2 -> (target as (CommentAction) -> Unit).invoke(CommentAction.ToLogin(default = true))
            4 -> {
                val activity = target as SettingActivity
                val vm = activity.viewModel
                vm.navigator.navigateTo(vm.showcasePreferences)
            }
            5 -> {
                val activity = target as SdosShowcaseActivity
                var index = activity.currentIndex
                // The index moves forward first, for example from 2 to 3, so both tracking and
                // display use the new position.
                activity.currentIndex = ++index
                // Tracking reports the item at the new index, and only while the showcase is not
                // finished.
                if (!RectUtils.isShowcaseFinished(activity)) {
                    val item = activity.showcaseModelList[activity.currentIndex]
                    activity.trackShowcaseAction(
                        "next",
                        "nordetor.impresioncampana",
                        item.section,
                        item.subsection,
                        item.navigation,
                        item.lastPage,
                        item.interestAll,
                        item.interestsShowed,
                        activity.currentIndex
                    )
                }
                // With 4 items, an index of 4 closes the showcase; any smaller index shows that
                // item.
                if (activity.currentIndex < activity.showcaseModelList.size) {
                    activity.showCurrent()
                } else {
                    activity.closeShowcase()
                }
            }
            // Kinds 6 to 8 and the last branch pass the target and the clicked view to static
            // helpers in io.didomi.sdk.
            6 -> c.N(target as c, v)
            7 -> gi_2.c(v, target as () -> Unit)
            8 -> md_2.N(target as md_2, v)
            else -> o0_2.o(target as o0_2, v)
        }
    }
}
