package app.misavia

import app.di3.NetworkProvider
import app.setup.BaseApplication
import com.google.gson.Gson
import config.FeatureFlags
import es.braratra.splash.remote.dto.ConfigDTO
import es.braratra.videocheker.remote.exceptions.VideoErrorException
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pw.Retrofit
import standin.StandInServer
import video.remote.VideoExternalApi

/** The video availability check, built as the app's network provider builds it: the URL to play comes from the served answer. */
@RunWith(RobolectricTestRunner::class)
class MisaViaRepositoryImplTest {

    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer
    private lateinit var repository: MisaViaRepository

    @Before
    fun start() {
        server = StandInServer.start(data)
        // As the splash hands the served config file over: the check's URL template (the same general
        // config as the results test's, as GeneralConfigProviderImpl keeps the first it reads).
        FeatureFlags.config.setValues(
            Gson().fromJson("""{"general": {"common": {"updateLiveScores": 30, "checkVideoUrl": "https://videos.example/check/%ACCOUNT%/%ID%",
                "urlPrefix": {"resultsApi": "https://results-backend.example/v2/services/results"}}}}""", ConfigDTO::class.java).toValues()
        )
        val retrofit = NetworkProvider(javax.inject.Provider { HttpLoggingInterceptor() }, 0).get() as Retrofit
        val api = retrofit.create(VideoExternalApi::class.java)
        val source = NetworkProvider(javax.inject.Provider { api }, 1).get() as video.remote.MisaViaSource
        // editionSettings comes from the Robolectric application, which is the app's own
        // BaseApplication.
        repository = MisaViaRepositoryImpl(source, (RuntimeEnvironment.getApplication() as BaseApplication).editionSettings)
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * Serves an answer at the path the template yields once %ACCOUNT% becomes acc1 and %ID%
     * becomes the given id.
     */
    private fun serve(id: String, json: String) {
        File(data, "videos.example/check/acc1").mkdirs()
        File(data, "videos.example/check/acc1/$id").writeText(json)
    }

    @Test
    fun theAssetUrlWinsThenTheLastYoutubeOneAndTheBlockingRulesComeAlong() = runBlocking {
        // v1 has an asset URL and two YouTube URLs. The asset URL is the one played, while the
        // last YouTube URL, b, still fills youtubeUrl.
        serve("v1", """{"assetExternalVideo": {"videoUrl": {"url": "https://cdn.example/v1.m3u8"}},
            "youtubeDetails": {"videoUrls": [{"url": "https://yt.example/a"}, {"url": "https://yt.example/b"}]},
            "source": "agencia", "tags": ["futbol"]}""")
        // v2 has no asset URL, so the last YouTube URL is played, and the DailyMotion block fields
        // come through.
        serve("v2", """{"youtubeDetails": {"videoUrls": [{"url": "https://yt.example/a"}, {"url": "https://yt.example/b"}]},
            "dailyMotionDetails": {"expirationDate": "2027-01-01", "blockMessage": "No disponible", "noGeoVideoBlocked": true}}""")

        val asset = repository.isVideoAvailable("v1", "acc1").first()
        assertEquals("https://cdn.example/v1.m3u8", asset.url)
        assertEquals("https://yt.example/b", asset.youtubeUrl)
        assertEquals(listOf("futbol"), asset.tags)
        val youtube = repository.isVideoAvailable("v2", "acc1").first()
        assertEquals("https://yt.example/b", youtube.url)
        assertEquals("No disponible", youtube.blockMessage)
        assertEquals(true, youtube.noGeoVideoBlocked)
    }

    @Test
    fun anAnswerWithoutSourcesOrACallWithoutAccountFails() {
        // An answer with only a source has no URL to play.
        serve("v3", """{"source": "agencia"}""")
        assertThrows(VideoErrorException::class.java) { runBlocking { repository.isVideoAvailable("v3", "acc1").first() } }
        // A null account ends in the same VideoErrorException as a missing source.
        assertThrows(VideoErrorException::class.java) { runBlocking { repository.isVideoAvailable("v3", null).first() } }
    }
}
