/*
 * Routes one view click to one of several unrelated screens, chosen by the integer kind set at
 * construction. The target is cast to the type that the kind expects, so a kind paired with the
 * wrong target throws ClassCastException at click time. Each branch either calls a static handler,
 * drives a view model, navigates, or records survey analytics and closes the dialog.
 */
package es.braratra.comments.ui.commentslist

import android.view.View
import androidx.lifecycle.viewModelScope
import app.consent.CoverFragmentHolder
import es.braratra.newscover.ui.fragment.CapiCMSRenderFragment
import es.braratra.settings.ui.SettingActivity
import io.didomi.sdk.o0_2
import kotlinx.coroutines.launch
import app.navigation.NavigationEvent
import app.news.carousel.NewsCommentsBinder
import app.news.carousel.NewsCommentsViewHolder
import app.render3.CmsRenderState
import app.survey3.SurveyDialog

/** Click listener that routes the click to the handler selected by [kind]. */
class DelegatingClickListener(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : View.OnClickListener {
    /**
     * The suppression covers the cast of target to a function type in kind 2, which erasure cannot
     * check at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View) {
        when (kind) {
            0 -> CommentsListActivity.onPrimaryClick(target as CommentsListActivity, v)
            1 -> {
                val fragment = target as CapiCMSRenderFragment
                // The cover is reset and then reloaded, so the screen shows loading again before
                // the new request starts.
                val viewModel = fragment.getViewModel()
                // State is set to Loading and lastUpdateTime to 0 before load(true) is called.
                viewModel.uiState.value = CmsRenderState.Loading
                viewModel.lastUpdateTime = 0L
                viewModel.loadCover(true)
            }
            // Sends the Home navigation event to the lambda held as target.
            2 -> (target as (NavigationEvent) -> Unit).invoke(NavigationEvent.Home)
            3 -> {
                val binder = target as NewsCommentsBinder
                val holder = binder.listener as NewsCommentsViewHolder
                val action = binder.item
                // Without a comments id the click is ignored and no navigator is created.
                if (action.commentsId != null) {
                    val navigator = holder.commentsBinder.create(holder.itemView.context)
                    navigator.goToComments(action.commentsId, action.title, action.commentsActive, action.analyticsData)
                }
            }
            4 -> {
                val dialog = target as SurveyDialog
                val storage = dialog.session
                // The "later" button stores isSeen as false, unlike the reject button in
                // DispatchingClickListener, which stores true.
                storage.isSeen = false
                val listener = dialog.listener
                // The count is read before the event is sent, and the dialog is closed only after
                // tracking.
                val shownCount = storage.totalTimesShown
                val coverFragment = (listener as CoverFragmentHolder).fragment
                coverFragment.analytics.trackSurvey(
                        shownCount,
                        "nordetor.clickboton",
                        "click mas tarde",
                        coverFragment.analytics.pageName
                )
                dialog.dismiss()
            }
            5 -> {
                val viewModel = (target as SettingActivity).viewModel
                // The call runs in viewModelScope, so it is cancelled when the view model is
                // cleared.
                viewModel.viewModelScope.launch { viewModel.openLegalConditions() }
            }
            else -> o0_2.l(target as o0_2, v)
        }
    }
}
