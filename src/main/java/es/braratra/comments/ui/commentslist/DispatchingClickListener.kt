/*
 * Routes one view click to a handler chosen by the integer kind, casting the target to the type
 * that kind needs. A kind that does not match its target fails with ClassCastException when
 * clicked. Every kind that is not matched goes to the else branch.
 */
package es.braratra.comments.ui.commentslist

import app.advancedconfig.AdvancedConfigAdapter
import android.view.View
import androidx.lifecycle.viewModelScope
import app.consent.CoverFragmentHolder
import es.braratra.sdosproject.videoplayer.ui.ExternalWebViewVideoActivity
import es.braratra.settings.ui.SettingActivity
import io.didomi.sdk.i9
import io.didomi.sdk.of_2
import io.didomi.sdk.v1_2
import io.didomi.sdk.view.ctv.DidomiTVSwitch
import kotlinx.coroutines.launch
import app.survey3.SurveyDialog

/** Click listener that routes the click to the handler selected by [kind]. */
class DispatchingClickListener(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> CommentsListActivity.onSecondaryClick(target as CommentsListActivity, v)
            // callOnClick runs the checkbox's own click listener, so tapping the row acts like
            // tapping the box.
            1 -> (target as AdvancedConfigAdapter.BaseViewHolder.CheckViewHolder).binding.checkBox.callOnClick()
            2 -> {
                val dialog = target as SurveyDialog
                val storage = dialog.session
                // Rejecting marks the survey as seen, then sends "click rechazar" with the current
                // show count before dismissing.
                storage.isSeen = true
                val listener = dialog.listener
                val shownCount = storage.totalTimesShown
                val coverFragment = (listener as CoverFragmentHolder).fragment
                coverFragment.analytics.trackSurvey(
                        shownCount,
                        "nordetor.clickboton",
                        "click rechazar",
                        coverFragment.analytics.pageName
                )
                dialog.dismiss()
            }
            3 -> (target as ExternalWebViewVideoActivity).onBackPressed()
            4 -> {
                val viewModel = (target as SettingActivity).viewModel
                // Launched in viewModelScope, so it is cancelled if the view model is cleared.
                viewModel.viewModelScope.launch { viewModel.openPrivacyPolicy() }
            }
            5 -> i9.h0(target as i9, v)
            6 -> of_2.c(target as DidomiTVSwitch, v)
            else -> v1_2.N(target as v1_2, v)
        }
    }
}
