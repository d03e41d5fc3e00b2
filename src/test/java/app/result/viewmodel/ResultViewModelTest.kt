package app.result.viewmodel

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import analytics.AnalyticsTracker
import app.config2.AppConfig
import app.mapping.ChampionshipDataSource
import app.mapping.CompetitionDataSource
import app.render2.RenderResult
import app.repository.ChampionshipRepository
import app.results.model.Result
import app.tracking.TrackingSession
import app.usecase.ChampionshipUseCase
import com.cyratra.android.utils.a_2
import config.FeatureFlags
import encoding.EncoderRouter
import es.braratra.results.di.ResultComponentProvider
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.Dispatchers
import match.MatchNavigation
import network.api2.ChampionshipApi
import network.api2.CompetitionApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import repository.ResultRepositoryImpl
import sport.retransmission.SportRetransmission
import standin.StandInServer

/**
 * The results screen's view model, built from the application's results component as ResultFragment
 * builds it: a day's results served by the stand-in results service, filtered by sport.
 */
@RunWith(RobolectricTestRunner::class)
class ResultViewModelTest {

    /**
     * JUnit makes a new instance per test, so each test gets a fresh directory and server.
     */
    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer
    /**
     * Built only when open is first called. setup() takes the activity through its lifecycle so
     * that it can be passed to openResults.
     */
    private val activity by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }

    @Before
    fun start() {
        server = StandInServer.start(data)
        // The resultsApi prefix set here is the same host and path that serveDay writes to, which
        // is how the view model's request reaches the test data.
        FeatureFlags.config.setValues(mapOf("general" to
            """{"common":{"updateLiveScores":30,"checkVideoUrl":"https://videos.example/check/%ACCOUNT%/%ID%",
                "urlPrefix":{"resultsApi":"https://results-backend.example/v2/services/results"}}}"""))
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun viewModel(): ResultViewModel {
        // The cast requires the application under Robolectric to implement
        // ResultComponentProvider, otherwise it throws.
        val main = (RuntimeEnvironment.getApplication() as ResultComponentProvider)
            .provideResultComponent().fragmentComponent().parent
        val store = main.preferencesComponent.keyValueStore()!!
        val interceptor = main.networkComponent.interceptor()!!
        // Both data sources get their API from the same kind of call using the app's own
        // interceptor, and each gets its own EncoderRouter.
        val championships = ChampionshipRepository(
            ChampionshipDataSource(a_2.A(null, interceptor).create(ChampionshipApi::class.java), EncoderRouter()),
            CompetitionDataSource(a_2.A(null, interceptor).create(CompetitionApi::class.java), EncoderRouter()))
        // Every navigation call does nothing, because the tests observe only resultEvents.
        val navigator = object : MatchNavigation {
            override fun openNotification(url: String?) = Unit
            override fun openChampionship(championshipId: String, stageId: String, sectionIndex: Int, activity: Activity) = Unit
            override fun openScores(config: SportRetransmission?, entryLabel: String?) = Unit
            override fun openCompetition(url: String?) = Unit
            override fun openWebView(activity: Activity, url: String) = Unit
            override fun goToClassifications(activity: Activity, url: String) = Unit
        }
        return ResultViewModel.ResultViewModelFactory(
            AnalyticsTracker(TrackingSession(store, AppConfig()), store), main.coreComponent.matchInfo()!!,
            main.coreComponent.emitter()!!, ChampionshipUseCase(championships),
            ResultRepositoryImpl(main.seasonComponent.seasonFlowSource()!!), navigator, store, Dispatchers.IO
        ).create(ResultViewModel::class.java)
    }

    /** Opens the day for [sport] and waits for what the list is given. */
    private fun open(sport: String): RenderResult {
        val viewModel = viewModel()
        viewModel.openResults(activity, "2026-12-16", sport)
        // Polls up to 200 times, 20 ms apart. Idling the main looper delivers posted LiveData
        // values. A Failure is skipped and polling goes on, so the method returns the first value
        // that is neither null nor Failure. If none appears, it throws.
        repeat(200) {
            ShadowLooper.idleMainLooper()
            viewModel.resultEvents.value?.takeIf { it != RenderResult.Failure }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no results were rendered")
    }

    /**
     * One day with two competitions: football f1 with a finished match m1 (2 to 1) and a match m2
     * with no state or score, then tennis t1 with match x1.
     */
    private fun serveDay() = File(data, "results-backend.example/v2/services/results").apply { parentFile.mkdirs() }
        .writeText("""{"results":[
          {"sport":"football","_id":"f1","competition":{"name":"League","competition_season":{"id":"s1",
            "links":[{"type":"CALENDAR","url":"cal/s1"},{"type":"CLASSIFICATION","url":"class/s1"}]}},
           "events":[{"id":"m1","state":"EVENT_STATE_FINISHED","local":{"name":"Reds","score":{"goals":2}},
                      "visitor":{"name":"Blues","score":{"goals":1}}},
                     {"id":"m2","local":{"name":"Greens"},"visitor":{"name":"Whites"}}]},
          {"sport":"tennis","_id":"t1","competition":{"name":"Open"},
           "events":[{"id":"x1","local":{"name":"Ann"},"visitor":{"name":"Bea"}}]}]}""")

    @Test
    fun aDayShowsEachCompetitionFollowedByItsMatches() {
        serveDay()
        // "All" keeps every sport.
        val rows = (open("All") as RenderResult.Rendered).items

        // Each competition row comes first, followed by its events, all in the order served.
        assertEquals(listOf("f1", "m1", "m2", "t1", "x1"), rows.map {
            when (it) {
                is Result.ResultFootballCompetition -> it.id
                is Result.ResultFootballEvent -> it.id
                is Result.ResultTennisCompetition -> it.id
                is Result.ResultTennisEvent -> it.id
                else -> it.toString()
            }
        })
        val first = rows[1] as Result.ResultFootballEvent
        assertEquals(listOf("Reds", "Blues", 2L), listOf(first.local?.name, first.visitor?.name, first.local?.score?.goals))
        // Every match row carries its season's calendar and classification links.
        assertEquals(listOf("cal/s1", "class/s1", "s1"), listOf(first.linkCalendar, first.linkClassifications, first.championshipId))
    }

    @Test
    fun aSportFilterKeepsThatSportAndAFailedDayShowsNoList() {
        serveDay()
        // The Football filter drops the tennis rows, so every row left can be cast to a football
        // type.
        assertEquals(listOf("f1", "m1", "m2"), (open("Football") as RenderResult.Rendered).items.map {
            (it as? Result.ResultFootballCompetition)?.id ?: (it as Result.ResultFootballEvent).id
        })

        // Once the host directory is gone nothing is served, and the day is expected to end on
        // Loading rather than Rendered.
        File(data, "results-backend.example").deleteRecursively()
        assertEquals(RenderResult.Loading, open("All"))
    }
}
