/*
 * Shows the team's squad from the team-player view model's state, and opens a player's page when a
 * row is tapped. The view model is built for the team id and name arguments, with the dashboard's
 * data source and analytics. The list is redrawn on every state change.
 */
package es.braratra.intermediate_team_pages.ui.team_player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.setup.BaseApplication
import app.ui.stickyheader.TeamPlayerViewModel
import es.braratra.intermediate_team_pages.ui.dashboard.DashboardMainFragment
import es.braratra.sdosproject.NavDirectionsFactory
import es.eltavia.prisacom.`as`.R
import roster.TeamPlayerAdapter

/** The team's squad tab (EXTRA_TEAMS_ID, EXTRA_NAME): its players under their positions. */
class TeamPlayerFragment : Fragment(), TeamPlayerListener {

    lateinit var viewModel: TeamPlayerViewModel
    /**
     * Created with the fragment as its listener, so row taps reach onPlayerSelected.
     */
    private val adapter = TeamPlayerAdapter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_team_player, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val application = requireActivity().application as BaseApplication
        // Missing arguments become empty strings.
        viewModel = ViewModelProvider(this, TeamPlayerViewModel.TeamPlayerViewModelFactory(
            arguments?.getString("EXTRA_TEAMS_ID").orEmpty(), arguments?.getString("EXTRA_NAME").orEmpty(),
            DashboardMainFragment.dataSource(application), DashboardMainFragment.analytics(application)))[TeamPlayerViewModel::class.java]
        val list = view.findViewById<RecyclerView>(R.id.team_player__list)
        val error = view.findViewById<TextView>(R.id.team_player__error)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        // The error text shows only for the Error state. Any state other than Success empties the
        // list, so an error does not leave an old squad on screen.
        viewModel.teamPlayerState.observe(viewLifecycleOwner, Observer { state ->
            error.visibility = if (state is TeamPlayerState.Error) View.VISIBLE else View.GONE
            adapter.items = (state as? TeamPlayerState.Success)?.items.orEmpty()
            adapter.notifyDataSetChanged()
        })
    }

    /** A tapped player opens his page: the dashboard with his EXTRA_PLAYER_ID, as AppNavigator2.onHashtagClicked builds it. */
    override fun onPlayerSelected(player: TeamPlayerData.Player) = findNavController().navigate(
        NavDirectionsFactory.GoToDashboardDirections("").apply { arguments.put("EXTRA_PLAYER_ID", player.id) })
}
