package es.braratra.results.ui.fragment

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.setup.BaseApplication
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.nordetor.ads.StickyAdView
import config.FeatureFlags
import es.eltavia.prisacom.`as`.R
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer

/** The results screen's sticky ad: once its section is found and the reader consented, it asks for the section's ad. */
@RunWith(RobolectricTestRunner::class)
class ResultStickyAdTest {

    private val data: File = Files.createTempDirectory("standin").toFile()
    private val server = StandInServer.start(data)

    @After
    fun stop() = server.stop()

    @Test
    fun theResultsSectionsStickyAsksForItsAdAndStaysCollapsedWithNoFill() {
        // The tab's section "resultados" is expected to become the ad unit "/resultados", and its
        // context URL the sticky's contentUrl, as the last assertions check.
        FeatureFlags.config.setValues(mapOf("general" to
            """{"common":{"updateLiveScores":30,"checkVideoUrl":"https://videos.example/check/%ACCOUNT%/%ID%",
                "urlPrefix":{"resultsApi":"https://results-backend.example/v2/services/results"}}}""",
            "navigation_stickyresults" to """[{"id": 1, "title": "Resultados", "key": "resultados", "type": "results",
              "tabs": [{"id": 1, "title": "Hoy", "section": "resultados", "context": "https://sportsnews.example/resultados",
                        "viewType": "results", "dataType": "results"}]}]"""))
        val store = (RuntimeEnvironment.getApplication() as BaseApplication).sessionStore
        // An edition of its own, as the navigation of the last edition read is kept.
        store.put("stickyresults", "selected_edition_id")
        // The class comment ties the ad request to consent, so the flag is stored before the
        // fragment is created.
        store.put(true, "DidomiIsAcepted")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ResultFragment()).commitNow()

        val sticky = activity.findViewById<StickyAdView>(R.id.stView)
        // Polls up to 200 times, 20 ms apart, for about 4 seconds in all, because the section
        // arrives in the background; the loop ends as soon as the sticky has a child.
        for (i in 0 until 200) {
            ShadowLooper.idleMainLooper()
            if (sticky.childCount > 0) break
            Thread.sleep(20)
        }
        // One more idle lets tasks posted after the ad view was added run before the assertions.
        ShadowLooper.idleMainLooper()
        // If the loop timed out with no child, getChildAt(0) returns null and the cast throws,
        // which fails the test.
        assertEquals("/resultados", (sticky.getChildAt(0) as AdManagerAdView).adUnitId)
        assertEquals("https://sportsnews.example/resultados", sticky.contentUrl)
        assertEquals(View.GONE, sticky.visibility)
    }
}
