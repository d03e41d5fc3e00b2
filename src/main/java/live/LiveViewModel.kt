/*
 * Loads a live match for one of three sport keys ("futbol", "baloncesto", "tenis", matched
 * ignoring case), turns the source data into a LiveState and publishes it with home and away team
 * details. loadMatchData runs on the IO dispatcher, posts the match into matchData and then calls
 * the two team loaders in turn, which post into homeTeamData and awayTeamData. matchMediator
 * watches all three and, through updateMatchUi, copies team emblems, names and ids into the match
 * before exposing it and clearing the loading flag. editionCountLiveData carries one value read
 * from the injected MatchInfo at construction.
 */
package live

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.data.query.StringKeyQueryFactory
import app.model2.MatchInfo
import app.model7.Team2
import app.newsdetail.FootballApi
import app.newsdetail.callbacks.NewsDetailCallbacks
import app.sports.model.LiveScoreboardBasketBO
import app.sports.model.LiveScoreboardTennisBO
import app.util2.Result
import championship.model.MatchSummary
import app.misavia.MisaViaRepository
import app.usecase.StringQueryUseCase
import app.scoreboard.TennisPeriodsView
import app.scoreboard.TennisPlayerView
import app.scoreboard.TennisScoreView
import livematch.LiveState
import either.Either
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale

class LiveViewModel(
    private val getMatchUseCase: StringQueryUseCase,
    private val getTeamUseCase: StringKeyQueryFactory,
    private val fenraNixLocalDataSource: MatchInfo,
    private val navigator: NewsDetailCallbacks,
    private val misaViaRepository: MisaViaRepository,
    private val newsDetailRepository: FootballApi
) : ViewModel() {

    /**
     * Only updateMatchUi sets this, so matchLiveData observers see a match only after both teams
     * have arrived.
     */
    private val matchMediator = MediatorLiveData<LiveState>()
    val matchLiveData: LiveData<LiveState> = matchMediator

    /**
     * Receives a single value during init and is not updated anywhere else in this class.
     */
    private val editionCountMediator = MediatorLiveData<Int>()
    val editionCountLiveData: LiveData<Int> = editionCountMediator

    /**
     * Starts false, and updateMatchUi posts false after every publication.
     */
    private val loading = MutableLiveData(false)
    val loadingLiveData: LiveData<Boolean> = loading
    /**
     * Holds the match as posted by loadMatchData before team fields are merged; because postValue
     * is called from the IO thread, several quick posts may reach observers as only the last one.
     */
    private val matchData = MutableLiveData<LiveState>()
    private val homeTeamData = MutableLiveData<Team2>()
    private val awayTeamData = MutableLiveData<Team2>()

    /**
     * A change in any of the three sources re-runs the merge, and addSource callbacks are
     * delivered on the main thread.
     */
    init {
        matchMediator.addSource(matchData) { updateMatchUi() }
        matchMediator.addSource(homeTeamData) { updateMatchUi() }
        matchMediator.addSource(awayTeamData) { updateMatchUi() }

        // The value is posted, not set, so it reaches observers on the main thread.
        viewModelScope.launch {
            editionCountMediator.postValue(fenraNixLocalDataSource.homeScore)
        }
    }

    // Publishes the match only once the match data and both teams are available
    private fun updateMatchUi() {
        // m is the same object held by matchData, so the assignments below change it in place and
        // later merges start from the already copied team fields.
        val m = matchData.value ?: return
        val home = homeTeamData.value
        val away = awayTeamData.value
        // A missing part aborts the merge; for example, a posted match with the away team still
        // loading leaves matchLiveData unchanged until awayTeamData arrives.
        if (matchData.value == null || homeTeamData.value == null || awayTeamData.value == null) return

        m.localTeamEmblem = home?.emblem ?: ""
        m.localTeamName = home?.name ?: ""
        m.visitorTeamEmblem = away?.emblem ?: ""
        m.visitorTeamName = away?.name ?: ""
        m.localTeamId = home?.publicId ?: ""
        m.visitorTeamId = away?.publicId ?: ""

        // Calling setValue directly is allowed because mediator callbacks run on the main thread;
        // the same LiveState instance is republished on every merge.
        matchMediator.value = m
        loading.postValue(false)
    }

    fun loadMatchData(id: String, sportType: String?) {
        // All work runs off the main thread, which is why every LiveData update below uses
        // postValue.
        viewModelScope.launch(Dispatchers.IO) {
            // String?.equals with ignoreCase is false for a null receiver, so a null sportType
            // matches no key and ends at the else branch without posting anything.
            if (sportType.equals("futbol", ignoreCase = true)) {
                // Each Right emission of this flow posts a fresh match and reloads both teams;
                // Left emissions are skipped.
                val flow = getMatchUseCase.run(id)
                // errors from the flow are ignored
                flow.catch { e ->
                }.collect { result ->
                    if (result is Either.Right<*>) {
                        val d = result.r as MatchSummary
                        // Maps by constant name, so MatchSummary and LiveState enums must share
                        // names; valueOf throws for any name LiveState lacks, and this branch has
                        // no fallback.
                        val s = LiveState.MatchState.valueOf(d.status.name)
                        val p = LiveState.Period.valueOf(d.period.name)
                        // Fixed 24-hour pattern in the device locale; a kickoff at 20:45 becomes
                        // "20:45".
                        val timeStr = SimpleDateFormat("HH:mm", Locale.getDefault()).format(d.date.time)
                        // A list of two channels becomes "A\nB", and an empty list becomes "".
                        val tvsStr = d.television.joinToString("\n")
                        // matchTime appends a prime to the minute, so minute 67 is shown as "67'";
                        // penalties are stored as their string form.
                        matchData.postValue(
                            LiveState(
                                state = s,
                                period = p,
                                hour = timeStr,
                                timeZone = d.zone,
                                tv = tvsStr,
                                matchTime = d.minute.toString() + "'",
                                localTeamId = d.homeTeamId,
                                visitorTeamId = d.awayTeamId,
                                localResult = d.homeScore.toString(),
                                visitorResult = d.awayScore.toString(),
                                localPenalties = d.homePenalties.toString(),
                                visitorPenalties = d.awayPenalties.toString()
                            )
                        )
                        // Loading runs in sequence inside collect: the home flow must complete
                        // before the away load starts, and the next match emission waits for both.
                        loadHomeColors(d.homeTeamId, sportType)
                        loadAwayColors(d.awayTeamId, sportType)
                    }
                }
                // Leaves the coroutine once the football flow completes, so the basketball and
                // tennis branches never run for football.
                return@launch
            }

            // Basketball and tennis use one-shot repository calls returning Result; any other key
            // ends the coroutine here.
            val response = when {
                sportType.equals("baloncesto", ignoreCase = true) -> newsDetailRepository.getPrices(id)
                sportType.equals("tenis", ignoreCase = true) -> newsDetailRepository.getPricing(id)
                else -> return@launch
            }

            // A response that is not a Success leaves every LiveData untouched, including the
            // loading flag.
            if (response !is Result.Success<*>) return@launch

            val unknownState = LiveState.MatchState.UNKNOWN
            val noPeriod = LiveState.Period.NONE

            when {
                sportType.equals("baloncesto", ignoreCase = true) -> {
                    val d = response.value as LiveScoreboardBasketBO
                    // State names that LiveState does not define fall back to UNKNOWN instead of
                    // throwing.
                    val s = try {
                        LiveState.MatchState.valueOf(d.state)
                    } catch (_: IllegalArgumentException) {
                        unknownState
                    }
                    // Likewise, an unrecognised period name becomes NONE.
                    val p = try {
                        LiveState.Period.valueOf(d.period)
                    } catch (_: IllegalArgumentException) {
                        noPeriod
                    }
                    val timeStr = SimpleDateFormat("HH:mm", Locale.getDefault()).format(d.date.time)
                    val tvsStr = d.tvs.joinToString("\n")
                    // Team ids are filled with the scoreboard team names; penalty fields are left
                    // to LiveState's defaults.
                    matchData.postValue(
                        LiveState(
                            state = s,
                            period = p,
                            hour = timeStr,
                            timeZone = d.timeZone,
                            tv = tvsStr,
                            matchTime = d.matchTime.toString(),
                            localTeamId = d.localTeam.name,
                            visitorTeamId = d.visitorTeam.name,
                            localResult = d.localTeam.result.toString(),
                            visitorResult = d.visitorTeam.result.toString()
                        )
                    )
                }

                sportType.equals("tenis", ignoreCase = true) -> {
                    val d = response.value as LiveScoreboardTennisBO
                    val s = try {
                        LiveState.MatchState.valueOf(d.state)
                    } catch (_: IllegalArgumentException) {
                        unknownState
                    }
                    val p = try {
                        LiveState.Period.valueOf(d.period)
                    } catch (_: IllegalArgumentException) {
                        noPeriod
                    }
                    val timeStr = SimpleDateFormat("HH:mm", Locale.getDefault()).format(d.date.time)
                    val tvsStr = d.tvs.joinToString("\n")
                    // A side with no players gets an empty id. The team loaders below also use
                    // firstOrNull.
                    val homeTeam = d.localPlayers.firstOrNull()?.id ?: ""
                    val awayTeam = d.visitorPlayers.firstOrNull()?.id ?: ""
                    // Each set becomes a TennisPeriodsView holding only its games; a player with
                    // three sets yields three entries.
                    val localPlayers = d.localPlayers.map { player ->
                        TennisPlayerView(
                            player.id,
                            player.name,
                            player.nationFlag,
                            player.winner,
                            player.periods.map { set -> TennisPeriodsView(set.period, set.won, TennisScoreView(set.score.games)) }
                        )
                    }
                    val visitorPlayers = d.visitorPlayers.map { player ->
                        TennisPlayerView(
                            player.id,
                            player.name,
                            player.nationFlag,
                            player.winner,
                            player.periods.map { set -> TennisPeriodsView(set.period, set.won, TennisScoreView(set.score.games)) }
                        )
                    }
                    // The championship is stored in timeZone, and a moment of 5 is shown as "5'".
                    matchData.postValue(
                        LiveState(
                            state = s,
                            period = p,
                            hour = timeStr,
                            timeZone = d.championship,
                            tv = tvsStr,
                            matchTime = "${d.moment}'",
                            localTeamId = homeTeam,
                            visitorTeamId = awayTeam,
                            date = d.date,
                            moment = d.moment,
                            maxSets = d.maxSets,
                            localPlayers = localPlayers,
                            visitorPlayers = visitorPlayers
                        )
                    )
                }
            }

            // Both loaders receive the match id and fetch the same scoreboard again to derive the
            // team details.
            loadHomeColors(id, sportType)
            loadAwayColors(id, sportType)
        }
    }

    /**
     * For football, matchId is the team id passed from the football branch, and each successful
     * Team2 from the flow is posted. For basketball and tennis the scoreboard is fetched again,
     * and a Team2 is built from the local side with "WHITE" and two empty strings.
     */
    private suspend fun loadHomeColors(matchId: String, sportType: String?) {
        if (sportType.equals("futbol", ignoreCase = true)) {
            // errors from the flow are ignored
            getTeamUseCase.run(matchId).catch { error ->
            }.collect { result ->
                if (result is Result.Success<*>) {
                    homeTeamData.postValue(result.value as Team2)
                }
            }
            return
        }
        val response = when {
            sportType.equals("baloncesto", ignoreCase = true) -> newsDetailRepository.getPrices(matchId)
            sportType.equals("tenis", ignoreCase = true) -> newsDetailRepository.getPricing(matchId)
            else -> return
        }
        if (response is Result.Success<*>) {
            if (sportType.equals("baloncesto", ignoreCase = true)) {
                val d = response.value as LiveScoreboardBasketBO
                homeTeamData.postValue(Team2(d.localTeam.emblem, d.localTeam.name, "WHITE", "", ""))
            } else {
                val d = response.value as LiveScoreboardTennisBO
                val player = d.localPlayers.firstOrNull()
                // With no local players, player is null, and toString on a null value yields the
                // text "null" for both flag and name.
                homeTeamData.postValue(Team2(player?.nationFlag.toString(), player?.name.toString(), "WHITE", "", ""))
            }
        }
    }

    /**
     * Mirrors loadHomeColors for the visitor side, so a team-data post lands in awayTeamData.
     */
    private suspend fun loadAwayColors(matchId: String, sportType: String?) {
        if (sportType.equals("futbol", ignoreCase = true)) {
            // errors from the flow are ignored
            getTeamUseCase.run(matchId).catch { error ->
            }.collect { result ->
                if (result is Result.Success<*>) {
                    awayTeamData.postValue(result.value as Team2)
                }
            }
            return
        }
        val response = when {
            sportType.equals("baloncesto", ignoreCase = true) -> newsDetailRepository.getPrices(matchId)
            sportType.equals("tenis", ignoreCase = true) -> newsDetailRepository.getPricing(matchId)
            else -> return
        }
        if (response is Result.Success<*>) {
            if (sportType.equals("baloncesto", ignoreCase = true)) {
                val d = response.value as LiveScoreboardBasketBO
                awayTeamData.postValue(Team2(d.visitorTeam.emblem, d.visitorTeam.name, "WHITE", "", ""))
            } else {
                val d = response.value as LiveScoreboardTennisBO
                val player = d.visitorPlayers.firstOrNull()
                // An empty visitor list likewise yields "null" as both flag and name.
                awayTeamData.postValue(Team2(player?.nationFlag.toString(), player?.name.toString(), "WHITE", "", ""))
            }
        }
    }

    /**
     * The suppression covers the cast in create.
     */
    @Suppress("UNCHECKED_CAST")
    class ViewModelFactory(
        private val matchUseCase: StringQueryUseCase,
        private val teamUseCase: StringKeyQueryFactory,
        private val fenraNixSource: MatchInfo,
        private val navigator: NewsDetailCallbacks,
        private val misaViaRepository: MisaViaRepository,
        private val newsDetailRepository: FootballApi
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // A new LiveViewModel is returned whatever modelClass asks for, since modelClass is
            // never checked.
            return LiveViewModel(matchUseCase, teamUseCase, fenraNixSource, navigator, misaViaRepository, newsDetailRepository) as T
        }
    }
}
