/*
 * Queries a team through StringKeyQueryFactory, built in start over a Retrofit TeamApi whose
 * requests ServerRedirect sends to the server on the temp directory. Each run(key) call yields a
 * Flow, and only its first value is checked: a Result.Success carrying the decoded team, or a
 * Result.Failure.
 */
package app.data.query

import app.mapping.TeamFetchContinuation
import app.model7.Team2
import app.util2.Result
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import encoding.EncoderRouter
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.ServerRedirect
import network.api2.TeamApi
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.TeamRepositoryHolder
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import standin.StandInServer

/**
 * The live screen's team query (LiveViewModel publishes a match once both teams arrive): a team
 * served by the stand-in server, and the failure that keeps the match unpublished.
 */
@RunWith(RobolectricTestRunner::class)
class LiveTeamQueryTest {

    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer
    private lateinit var query: StringKeyQueryFactory

    @Before
    fun start() {
        server = StandInServer.start(data)
        val api = Retrofit.Builder().baseUrl("https://api.scores.example/")
            .client(OkHttpClient.Builder().addInterceptor(ServerRedirect).build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .build().create(TeamApi::class.java)
        // The chain from query to API: the factory wraps a TeamRepositoryHolder, which wraps a
        // TeamFetchContinuation over the API and an EncoderRouter.
        query = StringKeyQueryFactory(TeamRepositoryHolder(TeamFetchContinuation(api, EncoderRouter())))
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun servedTeamAndMissingTeam() = runBlocking {
        // The team key t1 is the last segment of the path the file is written at.
        File(data, "api.scores.example/v2/football/teams/t1").apply { parentFile.mkdirs() }.writeText(
            """{"data":{"color":"RED","publicId":"home-fc","name":{"known":"Home FC","abbr":"HOM"},
               "images":{"size_large":"https://img.example/home.png"}}}"""
        )

        // Team2 takes the large image, the known name, the color, the abbreviation and the
        // publicId, in that order.
        assertEquals(
            Result.Success(Team2("https://img.example/home.png", "Home FC", "RED", "HOM", "home-fc")),
            query.run("t1").first()
        )
        // No file exists for unknown, so its request fails and the flow emits a Failure rather
        // than throwing.
        assertTrue(query.run("unknown").first() is Result.Failure<*>)
    }
}
