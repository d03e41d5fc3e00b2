/*
 * Calls the scores API's v2 calendar, classification and match endpoints through Retrofit, with
 * Moshi as the converter. Each request goes to the local server through ServerRedirect. The parsed
 * bodies are then passed to CalendarMatchesMapper, ClassificationMapper and MatchMapper. Each test
 * serves one full record next to a nearly empty one, or an unserved path, so the defaults for
 * missing fields are checked too: UNKNOWN or FINISHED states, -1 for absent numbers, and empty
 * text and lists.
 */
package network.api2

import app.mapping.CalendarMatchesMapper
import app.mapping.ClassificationMapper
import app.mapping.MatchMapper
import championship.model.MatchSummary
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.File
import java.nio.file.Files
import network.ServerRedirect
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import standin.StandInServer

/**
 * The results backend's v2 calls (calendar, classification, match) read from the stand-in server
 * through a client built as the app builds its scores client, and their mappers' defaults.
 */
class ResultsBackendTest {

    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer
    private lateinit var retrofit: Retrofit

    @Before
    fun start() {
        server = StandInServer.start(data)
        // Rebuilt before each test: Moshi with KotlinJsonAdapterFactory reads the Kotlin response
        // classes, and ServerRedirect sends each request to the server started on the line above.
        retrofit = Retrofit.Builder().baseUrl("https://api.scores.example/")
            .client(OkHttpClient.Builder().addInterceptor(ServerRedirect).build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .build()
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * Prefixes the API host, so tests write only the path the endpoint requests.
     */
    private fun serve(path: String, json: String) =
        File(data, "api.scores.example/$path").apply { parentFile.mkdirs() }.writeText(json)

    @Test
    fun calendarMatchesOfAMatchday() {
        // The first match fills every field checked below; the second carries only an unknown
        // state, so every other field comes from the mapper's defaults.
        serve(
            "v2/football/championships/c1/stages/s1/matchdays/3/matches",
            """{"data":[
              {"championship":"c1","state":"finished","date":60,"dateConfirmed":true,"moment":{"minute":90,"period":"finished"},
               "local":{"goals":{"score":2},"penalties":{"score":4},"team":{"id":"t1","name":"Home","images":{"size_large":"h.png"}}},
               "visitor":{"goals":{"score":2},"team":{"id":"t2","name":"Away"}},"tvs":[{"name":"Channel"}],"group":1},
              {"state":"whatever"}]}"""
        )
        // The arguments fill the championship, stage and matchday parts of the path, which must
        // equal the served path.
        val response = retrofit.create(CalendarApi::class.java).getCalendarMatches("c1", "s1", 3, "YOUR_API_KEY").execute()
        val matches = CalendarMatchesMapper.mapper(response.body()).matches

        assertEquals(2, matches.size)
        with(matches[0]) {
            assertEquals(MatchSummary.State.FINISHED, status)
            assertEquals(MatchSummary.Period.FINISHED, period)
            // The served date is 60 seconds and comes out as 60 × 1000 = 60_000 milliseconds.
            assertEquals(60_000L, date.timeInMillis)
            assertEquals("t1" to "t2", homeTeamId to awayTeamId)
            // The home side has a penalties score of 4; the visitor has no penalties object, and
            // that maps to -1.
            assertEquals(4 to -1, homePenalties to awayPenalties)
            assertEquals(listOf("Channel"), television)
            assertEquals("h.png", homeTeamLogo)
            // The first match has dateConfirmed set to true, and hasTime follows it; the second
            // has no such field and gets false.
            assertTrue(hasTime)
        }
        with(matches[1]) {
            // An unrecognised state string maps to UNKNOWN and a missing moment to Period.NONE; a
            // missing score is 0 while a missing group is -1.
            assertEquals(MatchSummary.State.UNKNOWN, status)
            assertEquals(MatchSummary.Period.NONE, period)
            assertEquals(0 to -1, homeScore to group)
            assertFalse(hasTime)
        }
        // A null body maps to an empty match list rather than an error.
        assertTrue(CalendarMatchesMapper.mapper(null).matches.isEmpty())
    }

    @Test
    fun classificationByItsLinkAndAMissingOne() {
        // The first group has number 2 and two teams, the second listing only a position; the
        // second group is empty and gets group -1 with no teams.
        serve(
            "v2/football/championships/c1/classifications",
            """{"data":[{"group":2,"data":[{"team":"t1","position":1,"total":{"points":9,"won":3}},{"position":2}]},{}]}"""
        )
        val api = retrofit.create(ClassificationApi::class.java)
        val groups = ClassificationMapper.mapper(
            api.getClassification("https://api.scores.example/v2/football/championships/c1/classifications", "YOUR_API_KEY")
                .execute().body()
        )

        assertEquals(listOf(2, -1), groups.map { it.group })
        assertEquals(9 to 3, groups[0].teams[0].points to groups[0].teams[0].won)
        // A team entry with no team id and no totals gets an empty id and 0 points.
        assertEquals("" to 0, groups[0].teams[1].team to groups[0].teams[1].points)
        assertTrue(groups[1].teams.isEmpty())

        // An unserved classification link answers 404 with a null body, and the mapper turns that
        // into an empty list.
        val missing = api.getClassification("https://api.scores.example/v2/none", "YOUR_API_KEY").execute()
        assertEquals(404, missing.code())
        assertTrue(ClassificationMapper.mapper(missing.body()).isEmpty())
    }

    @Test
    fun matchWithoutShootOutKeepsPenaltiesAbsent() {
        // Live match at minute 12; the visitor has no goals and neither side has penalties, and
        // the TV list holds only null.
        serve(
            "v2/football/matches/m1",
            """{"data":{"championship":"c1","state":"live","moment":{"minute":12},"local":{"team":"t1","goals":{"score":1}},"visitor":{"team":"t2"},"tvs":[null]}}"""
        )
        val match = MatchMapper(retrofit.create(MatchApi::class.java).getMatch("m1", "true", "YOUR_API_KEY").execute().body())

        assertEquals(MatchSummary.State.LIVE, match.status)
        assertEquals(12, match.minute)
        // The visitor's absent goals count as 0, but absent penalties stay -1, so a match without
        // a shoot-out cannot be mistaken for a 0–0 shoot-out.
        assertEquals(1 to 0, match.homeScore to match.awayScore)
        assertEquals(-1 to -1, match.homePenalties to match.awayPenalties)
        // A null TV entry becomes an empty string instead of being dropped.
        assertEquals(listOf(""), match.television)
        // With a null body the mapper's status defaults to FINISHED, not UNKNOWN as in the
        // calendar mapper.
        assertEquals(MatchSummary.State.FINISHED, MatchMapper(null).status)
    }
}
