/*
 * Holds the cover screen's state. PlayerResultCollector posts the raw entity to playerState,
 * CoverDataCollector posts the team to teamInfo, and the mediator player combines them. Only an
 * arriving team publishes anything, because playerState is observed with a no-op and changes
 * nothing by itself.
 */
package app.player.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.query.StringKeyQueryFactory
import app.data.query.StringQueryFactory
import app.model7.Team
import app.player.PlayerViewEntity
import app.tracking2.AnalyticsTracker

class PlayerViewModel(
    val getPlayerUseCase: StringQueryFactory,
    val getTeamUseCase: StringKeyQueryFactory,
    val playerAnalytics: AnalyticsTracker
) : ViewModel() {

    private val mediatorPlayer = MediatorLiveData<PlayerViewEntity?>()
    val player: MediatorLiveData<PlayerViewEntity?> = mediatorPlayer
    val playerState = MutableLiveData<PlayerViewEntity?>()
    val teamInfo = MutableLiveData<Team>()
    val loading = MutableLiveData<Boolean>()
    val isLoading: MutableLiveData<Boolean> = loading
    val teamLoading = MutableLiveData<Boolean>()
    val isTeamLoading: MutableLiveData<Boolean> = teamLoading

    init {
        playerAnalytics.data.apply {
            athleteName = "portada"
        }
        val combinator = DiscardCoverFunction
        val function: (Team) -> Unit = { t ->
            val player = playerState.value
            player?.let {
                player.localTeamEmblem = t.emblem
                player.localTeamName = t.name
                player.toolbarColor = t.color
                mediatorPlayer.value = player
                Unit
            }
        }
        // The mediator observes these sources only while player has active observers.
        mediatorPlayer.addSource(playerState, CoverFunctionObserver(combinator))
        mediatorPlayer.addSource(teamInfo, CoverFunctionObserver(function))
    }

    class CoverFactory(
        private val playerUseCase: StringQueryFactory,
        private val teamUseCase: StringKeyQueryFactory,
        private val playerAnalytics: AnalyticsTracker) : ViewModelProvider.NewInstanceFactory() {
        /**
         * create ignores modelClass and always builds a PlayerViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PlayerViewModel(playerUseCase, teamUseCase, playerAnalytics) as T
        }
    }
}
