/*
 * Reads a player through the same chain the player view models use. StringQueryFactory wraps
 * PlayerRepositoryHolder, which wraps PlayerFetchContinuation, which calls PlayerApi through
 * Retrofit and Moshi against the local server. The first value from the query's flow is
 * Either.Right with a mapped Player when the player is served, and Either.Left when it is not.
 */
package repository

import app.data.query.StringQueryFactory
import app.mapping.PlayerFetchContinuation
import app.model7.Player
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import either.Either
import encoding.EncoderRouter
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.ServerRedirect
import network.api2.PlayerApi
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import standin.StandInServer

/**
 * The player page's data: the player query (StringQueryFactory over PlayerRepositoryHolder, as the
 * player view models take it) reads a served player and maps it; an unserved one is a Left.
 */
@RunWith(RobolectricTestRunner::class)
class GetPlayerSuspendTest {

    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer
    private lateinit var query: StringQueryFactory

    @Before
    fun start() {
        server = StandInServer.start(data)
        val retrofit = Retrofit.Builder().baseUrl("https://api.scores.example/")
            .client(OkHttpClient.Builder().addInterceptor(ServerRedirect).build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .build()
        // The chain is built inside out, so each layer takes the one created before it;
        // EncoderRouter is passed to PlayerFetchContinuation as built by its no-argument
        // constructor.
        query = StringQueryFactory(
            PlayerRepositoryHolder(PlayerFetchContinuation(retrofit.create(PlayerApi::class.java), EncoderRouter()))
        )
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun servedPlayerIsMapped() = runBlocking {
        // The served record fills the fields the assertions read: both names, the jersey number,
        // the club link and the national team.
        File(data, "api.scores.example/v2/football/players/p9").apply { parentFile.mkdirs() }.writeText(
            """{"data":{"id":"p9","publicId":"pub9","name":{"internal":"Pedri","known":"Pedro González"},
               "jerseyNum":8,"rol":"centrocampista","slug":"pedri",
               "_links":{"club":{"href":"/v2/football/teams/t3"}},
               "team":{"national":{"team":"n1","games_played":20}}}}"""
        )

        // createRequest returns a flow, and first() takes its first emission; the Right value is
        // cast to Player.
        val player = (query.createRequest("p9").first() as Either.Right<*>).r as Player
        // name comes from the internal name and completeName from the known name.
        assertEquals("Pedri" to "Pedro González", player.name to player.completeName)
        // teamId is the last segment of the club link, "t3", and nationalTeamId comes from the
        // national team entry, "n1".
        assertEquals("t3" to "n1", player.teamId to player.nationalTeamId)
        assertEquals(8, player.shirtNumber)
    }

    @Test
    fun unservedPlayerIsALeft() = runBlocking {
        // No file exists for this id, so the call fails and the query emits a Left instead of
        // throwing.
        assertTrue(query.createRequest("missing").first() is Either.Left<*>)
    }
}
