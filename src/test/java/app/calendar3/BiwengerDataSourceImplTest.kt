/*
 * Serves live-info JSON from a temporary directory through StandInServer. The JSON is read back
 * through RemoteDataSourceImpl wired with a BiwengerDataSourceImpl. The remote config sets the
 * resultsApi prefix, and serve writes each match file under a path made of that prefix's host and
 * path plus the match id. Football and basketball files are checked for how their state, scores,
 * competition, scorers, venue and referees are mapped. A match with no file has to come back as
 * Result.Failure(Unit).
 */
package app.calendar3

import app.data.repository.RemoteDataSourceImpl
import app.live.remote.LiveInfoApi
import app.live.remote.MotorApi
import app.network.api.ProductService
import app.setup.BaseApplication
import app.sport.model.MatchState
import app.sport.model.ScoreBO
import app.util2.Result
import basketball.bo.OnLiveInfoBasketBO
import com.google.gson.Gson
import config.FeatureFlags
import es.braratra.bigenwer.model.OnliveInfoFootballBO
import java.io.File
import java.lang.reflect.Proxy
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import network.CacheConfig
import network.RetrofitProvider
import network.ServerRedirect
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

/** The cover's live scores: the cover repository reads a match's served live-info file through the live-score source. */
@RunWith(RobolectricTestRunner::class)
class BiwengerDataSourceImplTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own directory and never
     * sees another test's files.
     */
    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer

    @Before
    fun start() {
        // Started before the config is set, and stopped after every test.
        server = StandInServer.start(data)
        FeatureFlags.config.setValues(mapOf("general" to
            """{"common":{"updateLiveScores":30,"checkVideoUrl":"https://videos.example/check/%ACCOUNT%/%ID%",
                "urlPrefix":{"resultsApi":"https://results-backend.example/v2/services/results"}}}"""))
    }

    @After
    fun stop() {
        server.stop()
    }

    /** The cover repository as the CMS tab builds it (its content source is not read here). */
    private fun repository(): RemoteDataSourceImpl {
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        // Built like the app's Retrofit, except that each request also passes through the
        // ServerRedirect interceptor. A fresh Gson does the parsing.
        val retrofit = RetrofitProvider(CacheConfig(), dagger.internal.Provider { OkHttpClient.Builder().addInterceptor(ServerRedirect).build() }, dagger.internal.Provider { Gson() }).get() as pw.Retrofit
        // Every call on this ProductService proxy answers null, since the tests only read live
        // scores.
        val content = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProductService::class.java)) { _, _, _ -> null } as ProductService
        return RemoteDataSourceImpl(content, app.editionSettings,
            BiwengerDataSourceImpl(retrofit.create(LiveInfoApi::class.java), app.editionSettings, retrofit.create(MotorApi::class.java)))
    }

    /**
     * mkdirs comes first, because a fresh temporary directory has none of the file's parent
     * directories.
     */
    private fun serve(match: String, json: String) =
        File(data, "results-backend.example/v2/services/results/$match").apply { parentFile!!.mkdirs() }.writeText(json)

    @Test
    fun aFootballMatchShowsItsServedScoreAndPeriod() {
        serve("7", """{"onliveInfoFootballSportDTO":{"name":"futbol","normalized":"futbol"},
            "infoMatch":{"journey":"12","state":"3","minute":61},"localizacion":{"name":"Estadio Norte","city":"Vigo"},
            "competition":{"id":"liga","name":"Liga"},
            "local":{"id":"1","name":"Norte","score":{"goals":2}},"visitor":{"id":"2","name":"Sur","score":{"goals":1}},
            "scoreSummary":[{"minute":"10","player":"Ruiz","team":"1"}]}""")

        // The path /7 names the match served above, and the Success value is cast to the football
        // model.
        val info = (runBlocking { repository().edit("/7") } as Result.Success<*>).value as OnliveInfoFootballBO

        // State "3" in the file maps to STATE_SECOND_PART, and minute 61 passes through unchanged.
        assertEquals(MatchState.STATE_SECOND_PART, info.infoMatch!!.state)
        assertEquals(61, info.infoMatch!!.minute)
        // goals becomes the first ScoreBO value, and the second value stays null.
        assertEquals(ScoreBO(2, null), info.localTeam!!.puntuation)
        assertEquals(ScoreBO(1, null), info.visitorTeam!!.puntuation)
        assertEquals("Liga", info.competition!!.competition)
        assertEquals("Ruiz", info.localNames!!.single().jug)
        assertEquals(listOf("Estadio Norte", "Vigo"), listOf(info.stadium, info.city))
        // A file with no news gives an empty list, not null.
        assertEquals(emptyList<Any>(), info.newsReferences)
    }

    @Test
    fun aBasketballMatchShowsItsQuartersAndReferees() {
        serve("8", """{"infoMatch":{"state":"2","period":"3"},"localization":{"name":"Pabellón"},
            "arbiters":[{"name":"Gil","role":"principal"}],
            "local":{"name":"Norte","score":{"total":80,"firstQuarter":"20"}},"visitor":{"name":"Sur"}}""")

        val info = (runBlocking { repository().syncItem("/8") } as Result.Success<*>).value as OnLiveInfoBasketBO

        // total 80 and firstQuarter "20" map to score and quarter1. The visitor has no score
        // object in the file, so its score stays null.
        assertEquals(80, info.local!!.score!!.score)
        assertEquals("20", info.local!!.score!!.quarter1)
        assertEquals(null, info.visitor!!.score)
        assertEquals("Gil", info.arbiters!!.single().name)
        assertEquals("Pabellón", info.stadium)
    }

    @Test
    fun aMatchWithNoServedFileFails() {
        // Nothing is served for match 9, and the whole result has to equal Result.Failure(Unit).
        assertEquals(Result.Failure(Unit), runBlocking { repository().edit("/9") })
    }
}
