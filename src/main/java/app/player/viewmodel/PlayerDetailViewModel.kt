/*
 * Holds the detail screen's state. Collectors post the raw player entity and two teams into
 * separate LiveData, and the updaters fold team data into the entity. publishIfReady pushes the
 * finished entity into player once both teams are set. player has no sources, so it changes only
 * through publishIfReady.
 */
package app.player.viewmodel

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.query.StringKeyQueryFactory
import app.data.query.StringQueryFactory
import app.model7.Team
import app.player.PlayerViewEntity
import app.tracking2.AnalyticsTracker

class PlayerDetailViewModel(
    val getPlayerUseCase: StringQueryFactory,
    val getTeamUseCase: StringKeyQueryFactory,
    val playerAnalytics: AnalyticsTracker
) : ViewModel() {

    private val mediatorPlayer = MediatorLiveData<PlayerViewEntity?>()
    val player: MediatorLiveData<PlayerViewEntity?> = mediatorPlayer
    val playerState = MutableLiveData<PlayerViewEntity?>()
    val teamInfo = MutableLiveData<Team>()
    val teamDetails = MutableLiveData<Team>()
    val loading = MutableLiveData<Boolean>()
    /**
     * This is an alias of loading, not a copy; isTeamLoading and teamLoading are likewise one
     * instance.
     */
    val isLoading: MutableLiveData<Boolean> = loading
    val teamLoading = MutableLiveData<Boolean>()
    val isTeamLoading: MutableLiveData<Boolean> = teamLoading

    init {
        playerAnalytics.data.apply {
            athleteName = "ficha"
        }
    }

    // Publishes the player only once both team values have arrived
    fun publishIfReady(context: Context) {
        // Both values are read synchronously, so anything still pending from postValue does not
        // count yet, and the page is tracked each time this check passes.
        if (teamInfo.value != null && teamDetails.value != null) {
            playerAnalytics.trackAthletePage(context)
            mediatorPlayer.postValue(playerState.value)
            loading.postValue(false)
        }
    }

    class Factory(
        private val playerUseCase: StringQueryFactory,
        private val teamUseCase: StringKeyQueryFactory,
        private val playerAnalytics: AnalyticsTracker) : ViewModelProvider.NewInstanceFactory() {
        /**
         * create ignores modelClass and always returns a PlayerDetailViewModel cast to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PlayerDetailViewModel(playerUseCase, teamUseCase, playerAnalytics) as T
        }
    }
}
