/*
 * Adapts back-press handling to the fragment: every invocation ignores the given callback and
 * calls CompetitionFragment.handleBack.
 */
package competition.ui.handlers

import androidx.activity.OnBackPressedCallback
import es.braratra.competition.ui.CompetitionFragment

class BackPressedHandler(private val fragment: CompetitionFragment) : (OnBackPressedCallback) -> Unit {
    override fun invoke(onBackPressedCallback: OnBackPressedCallback) : Unit {
        fragment.handleBack()
    }
}
