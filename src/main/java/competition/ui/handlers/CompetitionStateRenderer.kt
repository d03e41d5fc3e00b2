/*
 * Renders competition data into the fragment's views: it always sets the competition name, and
 * installs a two-column grid with a new CompetitionButtonAdapter only when there are buttons. With
 * an empty button list, the RecyclerView keeps whatever layout manager and adapter it had before.
 */
package competition.ui.handlers

import androidx.recyclerview.widget.GridLayoutManager
import app.competition.CompetitionData
import competition.ui.CompetitionButtonAdapter
import es.braratra.competition.ui.CompetitionFragment

class CompetitionStateRenderer(private val fragment: CompetitionFragment) : (CompetitionData) -> Unit {
    override fun invoke(data: CompetitionData) : Unit {
        with(fragment.binding) {
            tvCompetitionName.text = data.name
            if (data.buttons.isNotEmpty()) {
                // Each non-empty render builds a fresh layout manager and adapter, replacing the
                // previous ones.
                var layoutManager = GridLayoutManager(fragment.context, 2)
                rvCompetitionButtons.layoutManager = layoutManager
                rvCompetitionButtons.adapter = CompetitionButtonAdapter(data.buttons)
            }
        }
    }
}
