/*
 * Loads the team's dashboard once its view exists, turns it into data-sheet rows with dataSheet
 * and hands them to the adapter. A spinner shows until the load ends, and an error text shows if
 * it fails. The loaded team is kept in a field so the adapter's web and location taps can open it
 * later; before a successful load both taps do nothing.
 */
package es.braratra.intermediate_team_pages.ui.datasheet

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.setup.BaseApplication
import app.sport.model.TeamDashboardBo
import app.ui.row.DataSheetAdapter
import app.util2.Result
import es.braratra.intermediate_team_pages.ui.dashboard.DashboardMainFragment
import es.eltavia.prisacom.`as`.R
import kotlinx.coroutines.launch
import shared.app.tags.databinding.DataSheetBinding

/**
 * The team's data sheet tab (EXTRA_TEAMS_ID): the team, its stadium and its honours, read from the
 * team's dashboard; the web button opens the team's site, the stadium's location its map.
 */
class DataSheetFragment : Fragment() {

    lateinit var binding: DataSheetBinding
    private var team: TeamDashboardBo? = null
    /**
     * The first callback opens the team's site and the second opens the stadium on a map; the
     * other two do nothing. Uri.encode escapes spaces, so a location of "Old Road 5" becomes
     * geo:0,0?q=Old%20Road%205.
     */
    val adapter = DataSheetAdapter({ team?.url?.let { open(it) } }, { team?.stadium?.let { open("geo:0,0?q=" + Uri.encode(it.location)) } }, {}, {})

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.dataSheetRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.dataSheetRecycler.adapter = adapter
        binding.loading.visibility = View.VISIBLE
        val dataSource = DashboardMainFragment.dataSource(requireActivity().application as BaseApplication)
        // Runs in the view's lifecycle scope, so the load is cancelled when the view is destroyed;
        // a missing team id is sent as an empty string.
        viewLifecycleOwner.lifecycleScope.launch {
            val result = dataSource.getTeamDashboard(arguments?.getString("EXTRA_TEAMS_ID").orEmpty())
            binding.loading.visibility = View.GONE
            when (result) {
                is Result.Success -> {
                    // Stored before the rows are set, so the adapter's taps act on the same team
                    // the rows show.
                    team = result.value
                    adapter.items = dataSheet(result.value)
                    adapter.notifyDataSetChanged()
                    binding.dataSheetRecycler.visibility = View.VISIBLE
                }
                is Result.Failure -> {
                    binding.error.setText(R.string.team_error)
                    binding.error.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun open(url: String) {
        // An empty address, such as a missing web site turned into an empty string, opens nothing.
        if (url.isNotEmpty()) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    companion object {
        /** The team under its heading, then the stadium and the honours where the team has them. */
        fun dataSheet(team: TeamDashboardBo): List<Data> = buildList {
            add(Data.Section(R.string.datasheet_team))
            // The team row takes the country as subtitle, the coach as detail, the president as
            // note, the foundation date as extra and the web address as footer; missing values
            // become empty strings.
            add(Data.Team(team.name, team.country.orEmpty(), team.coach.orEmpty(), team.president.orEmpty(),
                team.foundationDate.orEmpty(), team.url.orEmpty()))
            team.stadium?.let {
                add(Data.Section(R.string.datasheet_stadium))
                add(Data.Stadium(it.image, it.name, it.capacity, it.direction, it.location))
            }
            // A team with a stadium and two honoured competitions gives seven rows: heading, team,
            // heading, stadium, heading and two honours. A team with neither gives only the first
            // two.
            if (team.honors.isNotEmpty()) {
                add(Data.Section(R.string.datasheet_honors))
                team.honors.forEach { (competition, seasons) -> add(Data.Honors(competition, seasons)) }
            }
        }
    }
}
