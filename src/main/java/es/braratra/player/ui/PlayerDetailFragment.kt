/*
 * Builds a player's data sheet from a view model kept by ViewModelProvider. onCreateView wraps the
 * layout's views in a binding. onViewCreated builds the view model from PlayerFragment's player
 * and team queries and binds its player and loading flags to the views. On first creation it also
 * plugs the player state and both team sources into the player and starts a load.
 * onHeaderButtonClick serves as both the first load and the retry.
 */
package es.braratra.player.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.player.viewmodel.CoverFunctionObserver
import app.player.viewmodel.DetailFunctionObserver
import app.player.viewmodel.DiscardPlayerFunction
import app.player.viewmodel.PlayerDetailLoader
import app.player.viewmodel.PlayerDetailViewModel
import app.player.viewmodel.PlayerInfoUpdater
import app.player.viewmodel.PlayerTeamUpdater
import app.setup.BaseApplication
import app.ui.bindings.ErrorLayoutBinding
import app.ui.bindings.TeamsScrollBinding
import es.braratra.player.views.TeamsView
import es.eltavia.prisacom.`as`.R
import kotlinx.coroutines.launch
import player.binding.PlayerDetailBinder
import player.binding.PlayerDetailHeaderVisibility
import player.binding.PlayerDetailRowVisibility

/**
 * A player's data sheet (EXTRA_PLAYER_ID): birth date, age, role, national games, height and weight,
 * shown once the club and national teams have both arrived.
 */
class PlayerDetailFragment : Fragment() {

    lateinit var binding: TeamsScrollBinding
    lateinit var viewModel: PlayerDetailViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_player_detail, container, false)
        // The layout root must be a ScrollView; any other root makes this cast throw.
        binding = TeamsScrollBinding(root as ScrollView, ErrorLayoutBinding.bind(root.findViewById(R.id.player_detail__error)),
            root.findViewById<TextView>(R.id.player_detail__title), root.findViewById<TextView>(R.id.player_detail__subtitle),
            root.findViewById<ProgressBar>(R.id.player_detail__progress), root.findViewById<RecyclerView>(R.id.player_detail__list),
            root.findViewById<TeamsView>(R.id.player_detail__teams), root.findViewById<TextView>(R.id.player_detail__height),
            root.findViewById<TextView>(R.id.player_detail__weight), root.findViewById(R.id.player_detail__divider))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val application = requireActivity().application as BaseApplication
        viewModel = ViewModelProvider(this, PlayerDetailViewModel.Factory(PlayerFragment.playerQuery(application),
            PlayerFragment.teamQuery(application), PlayerFragment.analytics(application)))[PlayerDetailViewModel::class.java]
        // The observers are tied to the view's lifecycle, so they detach when the view is
        // destroyed and are added fresh with each new view.
        viewModel.player.observe(viewLifecycleOwner, DetailFunctionObserver(PlayerDetailBinder(this)))
        viewModel.isLoading.observe(viewLifecycleOwner, DetailFunctionObserver(PlayerDetailRowVisibility(this)))
        viewModel.isTeamLoading.observe(viewLifecycleOwner, DetailFunctionObserver(PlayerDetailHeaderVisibility(this)))
        binding.errorBinding.retryButton.setOnClickListener { onHeaderButtonClick() }
        // loading stays null only in a view model that has never loaded. After a rotation the
        // surviving view model already has it set, so the sources aren't added a second time and
        // the load isn't repeated.
        if (viewModel.loading.value == null) {
            // The player is published once both teams have filled it (PlayerDetailViewModel.publishIfReady).
            val context = requireContext().applicationContext
            // The application context goes into updaters held by the view model's sources, which
            // outlive this fragment and its activity.
            viewModel.player.addSource(viewModel.playerState, DetailFunctionObserver(DiscardPlayerFunction))
            viewModel.player.addSource(viewModel.teamInfo, CoverFunctionObserver(PlayerInfoUpdater(viewModel, context)))
            viewModel.player.addSource(viewModel.teamDetails, CoverFunctionObserver(PlayerTeamUpdater(viewModel, context)))
            onHeaderButtonClick()
        }
    }

    /** The error's retry button: loads the player again. */
    fun onHeaderButtonClick() {
        viewModel.teamLoading.value = false
        viewModel.loading.value = true
        // A missing EXTRA_PLAYER_ID becomes an empty id rather than a crash.
        val playerId = requireArguments().getString("EXTRA_PLAYER_ID").orEmpty()
        // lifecycleScope cancels the load when this fragment is destroyed. PlayerFragment's load
        // differs, since it runs in the view model's scope.
        lifecycleScope.launch { PlayerDetailLoader(viewModel, playerId).load() }
    }
}
