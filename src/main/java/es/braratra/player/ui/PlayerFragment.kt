/*
 * Shows a player's page. onCreateView wraps the layout in a binding. onViewCreated gets a view
 * model built from the companion's queries and analytics, binds its player and loading flags to
 * the header, and starts the first load. PlayerDetailFragment uses the same companion factories,
 * so both screens query players and teams the same way. The first button swaps this page for the
 * data sheet within the same container.
 */
package es.braratra.player.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.config2.AppConfig
import app.data.query.StringKeyQueryFactory
import app.data.query.StringQueryFactory
import app.mapping.PlayerFetchContinuation
import app.mapping.TeamFetchContinuation
import app.player.viewmodel.DetailFunctionObserver
import app.player.viewmodel.PlayerViewModel
import app.player.viewmodel.PlayerViewModelLoader
import app.setup.BaseApplication
import app.tracking.TrackingSession
import app.tracking2.AnalyticsTracker
import app.ui.bindings.ErrorLayoutBinding
import app.ui.bindings.TeamsScreenBinding
import encoding.EncoderRouter
import es.braratra.intermediate_team_pages.ui.dashboard.DashboardMainFragment
import es.braratra.player.views.TeamsView
import es.eltavia.prisacom.`as`.R
import kotlinx.coroutines.launch
import network.api2.PlayerApi
import network.api2.TeamApi
import player.binding.PlayerBinder
import player.binding.PlayerLoadingVisibility
import player.binding.PlayerProgressVisibility
import repository.PlayerRepositoryHolder
import repository.TeamRepositoryHolder

/**
 * A player's page (EXTRA_PLAYER_ID) inside its host's header: name, club and national team; its
 * first button opens the player's data sheet, its second the player's news.
 */
class PlayerFragment : Fragment() {

    lateinit var binding: TeamsScreenBinding
    lateinit var viewModel: PlayerViewModel
    var toolbarColor: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_player, container, false)
        // The layout root must be a ConstraintLayout or this cast throws.
        binding = TeamsScreenBinding(root as ConstraintLayout, root.findViewById<Button>(R.id.player__detail_button),
            root.findViewById<Button>(R.id.player__news_button), ErrorLayoutBinding.bind(root.findViewById(R.id.player__error)),
            root.findViewById<TextView>(R.id.player__title), root.findViewById<TextView>(R.id.player__subtitle),
            root.findViewById<ProgressBar>(R.id.player__progress), root.findViewById<TeamsView>(R.id.player__teams))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val application = requireActivity().application as BaseApplication
        viewModel = ViewModelProvider(this, PlayerViewModel.CoverFactory(
            playerQuery(application), teamQuery(application), analytics(application)))[PlayerViewModel::class.java]
        viewModel.player.observe(viewLifecycleOwner, DetailFunctionObserver(PlayerBinder(this)))
        viewModel.isLoading.observe(viewLifecycleOwner, DetailFunctionObserver(PlayerLoadingVisibility(this)))
        viewModel.isTeamLoading.observe(viewLifecycleOwner, DetailFunctionObserver(PlayerProgressVisibility(this)))
        binding.firstButton.setOnClickListener {
            // id is the container this fragment sits in, so the data sheet takes this page's
            // place. The arguments are copied so it reads the same EXTRA_PLAYER_ID, and the
            // back-stack entry lets Back return to this page.
            parentFragmentManager.beginTransaction()
                .replace(id, PlayerDetailFragment().apply { arguments = Bundle(this@PlayerFragment.arguments) })
                .addToBackStack(null).commit()
        }
        binding.errorBinding.retryButton.setOnClickListener { load() }
        // Only a view model that has never loaded starts a load here; after a rotation the
        // surviving view model keeps its data.
        if (viewModel.loading.value == null) load()
    }

    private fun load() {
        // Both flags are set before the load starts, so the observers show the loading state at
        // once. An absent id loads with an empty string.
        viewModel.teamLoading.value = false
        viewModel.loading.value = true
        val playerId = requireArguments().getString("EXTRA_PLAYER_ID").orEmpty()
        val context = requireContext()
        // viewModelScope keeps the load running across a rotation and cancels it only when the
        // view model is cleared.
        viewModel.viewModelScope.launch { PlayerViewModelLoader(viewModel, playerId, context).load() }
    }

    /** Colours the host's bar with the player's club colour. */
    fun applyToolbarColor(color: String?) {
        (parentFragment as? DashboardMainFragment)?.applyToolbarColor(color)
    }

    /**
     * Each call builds new query, repository and encoder objects over the scores service. Nothing
     * is cached between calls, so every view model gets its own.
     */
    companion object {
        /** The player query over the scores service, as the live screen builds its match and team queries. */
        fun playerQuery(application: BaseApplication) = StringQueryFactory(
            PlayerRepositoryHolder(PlayerFetchContinuation(DashboardMainFragment.scores(application).create(PlayerApi::class.java), EncoderRouter())))

        fun teamQuery(application: BaseApplication) = StringKeyQueryFactory(
            TeamRepositoryHolder(TeamFetchContinuation(DashboardMainFragment.scores(application).create(TeamApi::class.java), EncoderRouter())))

        /**
         * Analytics read the session store through a tracking session built with a new AppConfig.
         */
        fun analytics(application: BaseApplication) = AnalyticsTracker(TrackingSession(application.sessionStore, AppConfig()))
    }
}
