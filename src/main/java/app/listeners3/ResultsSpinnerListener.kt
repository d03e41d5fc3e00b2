/*
 * Turns spinner selections into filter choices on the results fragment's view model, while a
 * one-shot flag on the fragment can suppress a single selection event.
 */
package app.listeners3

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import es.braratra.intermediate_team_pages.ui.results.ResultsFragment

class ResultsSpinnerListener(private val fragment: ResultsFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // While the flag is set the selection is ignored once; the first entry clears the filter
        if (!fragment.skipNextSelection) {
            if (position == 0) {
                fragment.getViewModel().selectFilter(null)
            } else {
                // Any other position passes the adapter's string at that position as the filter,
                // so the spinner must hold an ArrayAdapter of String.
                var adapter = parent.adapter as ArrayAdapter<String>
                fragment.getViewModel().selectFilter(adapter.getItem(position))
            }
        }
        // Cleared on every call, so the flag swallows at most one selection.
        fragment.skipNextSelection = false
    }

    /**
     * Does nothing, so the last selected filter stays in force.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
