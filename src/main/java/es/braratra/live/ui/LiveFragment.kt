/*
 * Reads the match id and sport from its arguments when created. On each new view it wires the back
 * handler, pull-to-refresh, and the view model's score, loading and refresh-interval data to their
 * handlers, then loads the match. A fresh Timer and the enabled flag belong to one view, from
 * onViewCreated to onDestroyView, where the timer is cancelled so its scheduled reloads stop with
 * the view.
 */
package es.braratra.live.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.live.BackPressedHandler
import app.live.ProgressVisibilityHandler
import app.live.RefreshTimerHandler
import app.live.ScoreUpdateHandler
import app.data.query.StringKeyQueryFactory
import app.mapping.TeamFetchContinuation
import app.navigation6.AppNavigator2
import app.setup.BaseApplication
import app.usecase.StringQueryUseCase
import app.misavia.MisaViaRepositoryImpl
import encoding.EncoderRouter
import es.braratra.live.databinding.FragmentLiveBinding
import es.braratra.sdosproject.data.vo.onlive.OnliveConfigVO
import injection2.ComponentProvider
import live.LiveViewModel
import network.NetworkComponent
import network.api2.MatchApi
import network.api2.TeamApi
import repository.MatchRepositoryHolder
import repository.TeamRepositoryHolder
import java.util.Timer
import video.remote.MisaViaDataSourceImpl
import video.remote.VideoExternalApi

/**
 * The live match screen (nav action go_to_live_fragment): the match of MATCH_DATA on the
 * scoreboard of its sport, reloaded by pull-to-refresh and every "update live scores" seconds of
 * the edition's settings while the screen is shown.
 */
class LiveFragment : Fragment() {

    lateinit var binding: FragmentLiveBinding

    /** The sport of the match as the feeds name it ("futbol", "baloncesto", "tenis"). */
    var sport: String = ""
    var matchId: String = ""

    /** The scheduled reloads; a new timer for each view. */
    var timer = Timer()
    /**
     * True only while a view exists: set in onViewCreated and cleared in onDestroyView.
     */
    var refreshEnabled = false

    /**
     * The factory is built lazily on the first access of viewModel, which in this class happens in
     * onViewCreated, once the fragment is attached to its activity.
     */
    val viewModel: LiveViewModel by viewModels { createViewModelFactory() }

    fun presenter(): LiveViewModel = viewModel

    /** The view model's sources, built as the app's other match and team screens build them. */
    private fun createViewModelFactory(): LiveViewModel.ViewModelFactory {
        val application = requireActivity().application as BaseApplication
        // This cast and the ComponentProvider cast below throw unless the application's component
        // is a NetworkComponent and the activity is a ComponentProvider.
        val component = application.component as NetworkComponent
        val interceptor = component.routerHelper.getInterceptor()
        val scores = com.cyratra.android.utils.a_2.A(component.sessionStore, interceptor)
        val matchUseCase = StringQueryUseCase(MatchRepositoryHolder(scores.create(MatchApi::class.java), EncoderRouter()))
        val teamUseCase = StringKeyQueryFactory(
            TeamRepositoryHolder(TeamFetchContinuation(scores.create(TeamApi::class.java), EncoderRouter()))
        )
        return LiveViewModel.ViewModelFactory(
            matchUseCase,
            teamUseCase,
            application.editionSettings,
            AppNavigator2(requireActivity()),
            MisaViaRepositoryImpl(MisaViaDataSourceImpl(scores.create(VideoExternalApi::class.java)), application.editionSettings),
            (requireActivity() as ComponentProvider).component.footballApi
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val matchData = requireArguments().getParcelable<OnliveConfigVO>("MATCH_DATA")
        sport = matchData?.sport.orEmpty()
        matchId = matchData?.eventId.orEmpty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLiveBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A cancelled Timer accepts no new tasks, so each view cancels the old timer and gets a
        // new one.
        timer.cancel()
        timer = Timer()
        refreshEnabled = true
        // Tied to the view's lifecycle, so the back callback is removed with the view and is not
        // added twice across views.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = BackPressedHandler(this))
        // Pull-to-refresh reloads the same match as the first load below.
        binding.swipeRefresh.setOnRefreshListener { viewModel.loadMatchData(matchId, sport) }
        val showScore = ScoreUpdateHandler(this)
        val hideProgress = ProgressVisibilityHandler(this)
        viewModel.matchLiveData.observe(viewLifecycleOwner) { state ->
            showScore(state)
            // The title joins the state's two team names, as in "Home FC - Away CF".
            binding.titleText.text = "${state.localTeamName} - ${state.visitorTeamName}"
        }
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { hideProgress(it) }
        viewModel.editionCountLiveData.observe(viewLifecycleOwner, RefreshTimerHandler(this))
        // Loads once per view, after every observer is registered.
        viewModel.loadMatchData(matchId, sport)
    }

    override fun onDestroyView() {
        refreshEnabled = false
        timer.cancel()
        super.onDestroyView()
    }
}
