/*
 * Checks that AudioDetailsDataSourceImpl reads an audio search answer by idref and maps its first
 * item. The audio URL comes from the asset with an audio content type and the image from the
 * SQUARE_IMG asset; the headline loses its markup, and the duration is multiplied by 1000. An
 * empty data list gives a Success holding null, and a request with no served answer gives Failure.
 * Each test writes its answer into the server's data directory before calling fetchDetails.
 */
package app.oembed

import api.remote.AudioApi
import app.sports.model.AudioDetails
import app.util2.Result
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import network.ServerRedirect
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import standin.StandInServer

/** The podcast's details come from the audio search by idref: audio file, plain headline, square image. */
@RunWith(RobolectricTestRunner::class)
class AudioDetailsDataSourceImplTest {

    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer
    private lateinit var source: AudioDetailsDataSourceImpl

    @Before
    fun start() {
        server = StandInServer.start(data)
        val api = Retrofit.Builder().baseUrl("https://api.news.example/")
            .client(OkHttpClient.Builder().addInterceptor(ServerRedirect).build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .build().create(AudioApi::class.java)
        source = AudioDetailsDataSourceImpl(api)
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * The path mirrors the request: the host, then the search path ending in the idref.
     */
    private fun serve(idRef: String, json: String) =
        File(data, "api.news.example/api/v1/search/paper/audio/idref/$idRef").apply { parentFile!!.mkdirs() }.writeText(json)

    @Test
    fun mapsTheFirstEpisodeOfTheServedSearch() {
        // The assets are told apart by their fields, not their order: one has type SQUARE_IMG, the
        // other contentType audio/mpeg.
        serve("pod-7", """{"data":[{"id":"pod-7","shareUrl":"https://news.example/podcast/7","headline":"<b>La</b> tertulia","duration":1800,
            "assets":[{"type":{"value":"SQUARE_IMG"},"urls":[{"url":"https://img.example/7.jpg"}]},
                      {"contentType":"audio/mpeg","urls":[{"url":"https://audio.example/7.mp3"}]}]}]}""")

        val result = runBlocking { source.fetchDetails("pod-7") } as Result.Success<AudioDetails?>

        val details = result.value!!
        assertEquals("https://audio.example/7.mp3", details.audioUrl)
        // The <b> markup is removed from "<b>La</b> tertulia", leaving plain text.
        assertEquals("La tertulia", details.description)
        assertEquals("https://img.example/7.jpg", details.image)
        // 1800 in the answer becomes 1,800,000.
        assertEquals(1_800_000, details.duration)
    }

    @Test
    fun anEmptySearchIsNoEpisodeAndAMissingOneFails() {
        serve("none", """{"data":[]}""")
        assertNull((runBlocking { source.fetchDetails("none") } as Result.Success<AudioDetails?>).value)
        // Nothing is written for "gone", so that request finds no answer.
        assertTrue(runBlocking { source.fetchDetails("gone") } is Result.Failure)
    }
}
