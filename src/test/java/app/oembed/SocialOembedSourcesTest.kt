package app.oembed

import androidx.appcompat.app.AppCompatDelegate
import api.remote.OembedApi
import api.remote.OembedThemeApi
import app.network4.ApiConfig
import app.network4.AudioDetailsServiceProvider
import app.network4.TikTokProvider
import app.sports.model.SocialOembed
import app.util2.Result
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** TikTok and Twitter embeds come from their oEmbed endpoints through the clients the network4 providers build. */
@RunWith(RobolectricTestRunner::class)
class SocialOembedSourcesTest {

    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer
    /**
     * Hands every request on unchanged, so the client under test adds nothing of its own to the
     * calls.
     */
    private val shared = dagger.internal.Provider<Any> { Interceptor { it.proceed(it.request()) } }

    @Before
    fun start() {
        server = StandInServer.start(data)
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * The html and provider values are placed into the JSON text without escaping, so they must
     * not contain quotes or backslashes. The thumbnail URL is the same in every body.
     */
    private fun serve(path: String, html: String, provider: String) =
        File(data, path).apply { parentFile!!.mkdirs() }
            .writeText("""{"html":"$html","provider_name":"$provider","thumbnail_url":"https://img.example/t.jpg"}""")

    @Test
    fun readsTheServedTikTokEmbed() {
        serve("www.tiktok.com/oembed", "<blockquote>Baile</blockquote>", "TikTok")
        val retrofit = TikTokProvider(ApiConfig(), shared, 1).get() as pw.Retrofit
        val source = TikTokDataSourceImpl(retrofit.create(OembedApi::class.java))

        // The video URL is passed already percent-encoded, as the data source receives it.
        val result = runBlocking { source.fetchLatest("https%3A%2F%2Fwww.tiktok.com%2F%40club%2Fvideo%2F1") }

        assertEquals(Result.Success(SocialOembed("<blockquote>Baile</blockquote>", "TikTok", "https://img.example/t.jpg")), result)
    }

    @Test
    fun aTweetIsAskedInTheDarkThemeOnlyInNightMode() {
        val tweet = "https%3A%2F%2Ftwitter.com%2Fclub%2Fstatus%2F9"
        // The two served files differ only in the theme query value. The test expects
        // MODE_NIGHT_YES to ask for theme=dark and MODE_NIGHT_NO to ask for the other file, and
        // the returned html shows which file was read.
        serve("publish.twitter.com/oembed?url=$tweet&theme=dark", "dark", "Twitter")
        serve("publish.twitter.com/oembed?url=$tweet&theme=", "light", "Twitter")
        val retrofit = AudioDetailsServiceProvider(ApiConfig(), shared, 1).get() as pw.Retrofit
        val source = TwitterDataSourceImpl(retrofit.create(OembedThemeApi::class.java))

        assertEquals("dark", (runBlocking { source.fetchPage(tweet, AppCompatDelegate.MODE_NIGHT_YES) } as Result.Success).value.html)
        assertEquals("light", (runBlocking { source.fetchPage(tweet, AppCompatDelegate.MODE_NIGHT_NO) } as Result.Success).value.html)
    }
}
