/*
 * Builds one ChampionshipRepository from two data sources that share one Retrofit client. The
 * tests rely on its ServerRedirect interceptor to reach the StandInServer, which answers each
 * request from the JSON file written under data at host/path. Each test writes its responses with
 * serve, runs a use case and takes only the first value of the returned flow. Successes arrive as
 * Either.Right; empty ids and HTTP failures arrive as Either.Left holding a ValueWrapper.
 */
package app.usecase

import app.mapping.ChampionshipDataSource
import app.mapping.CompetitionDataSource
import app.repository.ChampionshipRepository
import championship.model.Championship
import championship.model.Competition2
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import either.Either
import encoding.EncoderRouter
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.ServerRedirect
import network.api2.ChampionshipApi
import network.api2.CompetitionApi
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import standin.StandInServer
import util.wrapper.ValueWrapper

/**
 * The competition hub's data: the championship and the competition it links to, read by its use
 * cases through the championship repository from the stand-in server, and their error paths.
 */
class CompetitionUseCasesTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own temp directory and
     * nothing served in one test reaches another.
     */
    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer
    private lateinit var repository: ChampionshipRepository

    @Before
    fun start() {
        server = StandInServer.start(data)
        // Retrofit needs the base URL to end with a slash. KotlinJsonAdapterFactory lets Moshi
        // build adapters for Kotlin model classes by reflection.
        val retrofit = Retrofit.Builder().baseUrl("https://api.scores.example/")
            .client(OkHttpClient.Builder().addInterceptor(ServerRedirect).build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .build()
        repository = ChampionshipRepository(
            ChampionshipDataSource(retrofit.create(ChampionshipApi::class.java), EncoderRouter()),
            CompetitionDataSource(retrofit.create(CompetitionApi::class.java), EncoderRouter())
        )
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * Parent folders are created first so nested paths can be written; the file path mirrors the
     * request's host and path.
     */
    private fun serve(path: String, json: String) =
        File(data, "api.scores.example/$path").apply { parentFile.mkdirs() }.writeText(json)

    @Test
    fun championshipAndItsCompetition() = runBlocking {
        serve(
            "v2/football/championships/c1",
            """{"data":{"id":"c1","name":"League","activeData":{"stage":"s1","matchday":7},
               "_links":{"lastClassifications":{"href":"v2/football/championships/c1/classifications"},
                         "competition":{"href":"v2/football/competitions/k1"},"matches":{"href":"m"}}}}"""
        )
        serve("v2/football/competitions/k1", """{"data":{"id":"k1","tag":"j_league_news"}}""")

        // A Left here would fail as a ClassCastException rather than an assertion message.
        // activeData's stage s1 and matchday 7 become the calendar's stage id and match day.
        val championship = (ChampionshipUseCase(repository).run("c1").first() as Either.Right<*>).r as Championship
        assertEquals("League", championship.name)
        assertEquals("s1" to 7, championship.calendar.stageId to championship.calendar.matchDay)
        assertEquals("v2/football/championships/c1/classifications", championship.links.classifications)

        // The href of the championship's competition link is the argument. The served tag
        // j_league_news becomes the Competition2 that the assertion compares by equals.
        val competition = CompetitionUseCase(repository).run(championship.links.competition).first()
        assertEquals(Either.Right(Competition2("j_league_news")), competition)
    }

    @Test
    fun emptyIdAsksNothingAndAMissingOneFails() = runBlocking {
        // An empty championship id and a null competition link must both yield Left of a
        // ValueWrapper.Success whose value is null.
        for (empty in listOf(ChampionshipUseCase(repository).run("").first(), CompetitionUseCase(repository).run(null).first())) {
            val wrapper = (empty as Either.Left<*>).l as ValueWrapper
            assertTrue(wrapper is ValueWrapper.Success && wrapper.value == null)
        }

        // The stand-in answers 404: the use case emits the failure with the status text, no championship.
        val missing = (ChampionshipUseCase(repository).run("none").first() as Either.Left<*>).l as ValueWrapper
        assertTrue(missing is ValueWrapper.Result && missing.value.toString().startsWith("Not Found:"))
    }
}
