/*
 * Applies a day pick: it stores the day text and number on the fragment, marks that day as
 * selected in the day selector adapter and redraws it, then opens that day's results for the
 * fragment's sport and tracks the pick.
 */
package results.observers

import app.peltavio.DaySelectorAdapter
import es.braratra.results.ui.fragment.ResultFragment

class DaySelectionListener(private val fragment: ResultFragment) : (String, String) -> Unit {

    override fun invoke(dayText: String, dayNumber: String) {
        with(fragment) {
            this.dayText = dayText
            this.dayNumber = dayNumber

            (binding.recyclerMain.adapter as DaySelectorAdapter).run {
                daySelected = fragment.dayText
                notifyDataSetChanged()
            }
        }

        with(fragment.resultViewModel) {
            openResults(
                activity = fragment.requireActivity(),
                day = fragment.dayNumber,
                sportId = fragment.sportId
            )
            trackEvent(fragment.requireContext(), fragment.dayText)
        }
    }

}
