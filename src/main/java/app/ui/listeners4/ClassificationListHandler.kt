/*
 * Fills the classification screen's two parallel lists from grouped standings, with team rows plus
 * a click handler in one recycler and statistics rows in the other. It records each group's
 * vertical pixel offset in the fragment's groupPositions map, which the scroll listener reads to
 * show the current group name, then shows the first group and hides the loader.
 */
package app.ui.listeners4

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.classification.ui.ClassificationStatsAdapter
import app.classification.ui.ClassificationTeamAdapter
import es.braratra.classification.ui.ClassificationFragment
import es.braratra.comments.R
import classification2.ClassificationViewEntity
import classification2.MatchStatsRow
import classification2.StandingsRow

class ClassificationListHandler(
    val fragment: ClassificationFragment
) : (List<ClassificationViewEntity>) -> Unit {
    override fun invoke(p1: List<ClassificationViewEntity>) {
        val binding = fragment.binding
        binding.secondRecyclerView.layoutManager =
            LinearLayoutManager(fragment.requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager =
            LinearLayoutManager(fragment.requireContext(), RecyclerView.VERTICAL, false)
        val classificationTeamViewEntities = mutableListOf<StandingsRow>()
        val items = mutableListOf<MatchStatsRow>()
        var yCoordinate = 0
        // The group-name label shows only with two or more groups; with zero or one group, a
        // footer row is put at the very top of both lists.
        val itemGroup =
            if (p1.size > 1) View.VISIBLE else View.GONE
        val footerTable = MatchStatsRow.Footer
        val footerTeams = StandingsRow.Footer
        if (itemGroup == View.GONE) {
            classificationTeamViewEntities.add(footerTeams)
            items.add(footerTable)
        }
        binding.tvGroupName.visibility = itemGroup
        // Every row goes into both lists at once (header, team row, footer), so the two recyclers
        // keep equal row counts and line up side by side.
        for (classification in p1) {
            fragment.groupPositions[yCoordinate] = classification.groupName
            classificationTeamViewEntities.add(StandingsRow.Header(classification.groupName))
            items.add(MatchStatsRow.Header(classification.groupName))
            // The offset grows by the header height per group and the row height per team, with
            // nothing added for the footer. If dp100 is 100 px and dp48 is 48 px, a first group of
            // three teams starts at 0 and the next at 100 + 3 × 48 = 244.
            yCoordinate += fragment.resources.getDimensionPixelSize(R.dimen.dp100)
            for (team in classification.teams) {
                classificationTeamViewEntities.add(
                    StandingsRow.Item(
                        position = team.position.toString(),
                        changePosition = team.changePosition,
                        emblem = team.emblem,
                        name = team.teamName,
                        points = team.points.toString(),
                        publicId = team.publicId
                    )
                )
                items.add(
                    MatchStatsRow.Item(
                        team.played.toString(),
                        team.won.toString(),
                        team.drawn.toString(),
                        team.lost.toString(),
                        team.goalsFor.toString(),
                        team.goalsAgainst.toString()
                    )
                )
                yCoordinate += fragment.resources.getDimensionPixelSize(R.dimen.dp48)
            }

            classificationTeamViewEntities.add(footerTeams)
            items.add(footerTable)
        }
        // Shows the name stored at offset 0, which is the first group, or an empty name when the
        // map has no such key.
        fragment.showGroupName(fragment.groupPositions[0] ?: "")
        binding.secondRecyclerView.adapter =
            ClassificationTeamAdapter(classificationTeamViewEntities, AdapterActionHandler(fragment))
        binding.recyclerView.adapter = ClassificationStatsAdapter(items)
        binding.loader.visibility = View.GONE
    }
}
