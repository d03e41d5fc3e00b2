/*
 * Checks the sticky ad that a section with sub-tabs shows at its foot. Each test writes empty
 * front pages for "home" and "futbol", then starts the main screen in an edition of its own. It
 * answers the consent notice with accept or reject and opens section 5. openSmallCover then waits
 * until the section's SmallCoverFragment has initialised its ads view model with content. The
 * tests inspect the sticky view after that. With consent, it holds an AdManagerAdView for
 * "/futbol" with the tab's context URL and stays GONE when no ad is served. Without consent, it
 * has no child at all.
 */
package es.braratra.newscover.ui.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import app.navigation6.AppNavigator
import app.setup.BaseApplication
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.nordetor.ads.StickyAdView
import config.FeatureFlags
import es.braratra.sdosproject.ui.MainActivity
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer

/** The sticky ad at the foot of a section with sub-tabs: asked for with the consent, collapsed with no ad. */
@RunWith(RobolectricTestRunner::class)
class StickyAdTest {

    /**
     * A new directory per test instance, so no test sees another's responses.
     */
    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start(data)
        // Pages with no areas, so both covers load with no rows and only the ad setup is in play.
        for (path in listOf("home", "futbol")) File(data, "content-api.example/pages/$path").apply { parentFile!!.mkdirs() }
            .writeText("""{"name":"$path","timestamp":7,"areas":[]}""")
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * Unlike a plain section, the tab has a "context" URL, which the sticky is expected to report
     * as its contentUrl.
     */
    private fun section(id: Int, title: String, path: String) = """{"id": $id, "title": "$title", "key": "$path", "type": "cover",
        "tabs": [{"id": 1, "title": "Inicio", "section": "$path", "context": "https://sportsnews.example/$path",
                  "url": "https://content-api.example/pages/$path", "viewType": "frontpage", "dataType": "cms"}]}"""

    /**
     * Checks each level before going down into the children, and returns the first
     * SmallCoverFragment found, or null.
     */
    private fun smallCover(fragments: List<Fragment>): SmallCoverFragment? =
        fragments.filterIsInstance<SmallCoverFragment>().firstOrNull()
            ?: fragments.firstNotNullOfOrNull { smallCover(it.childFragmentManager.fragments) }

    /**
     * Depth-first search for a Button whose text equals [text] exactly.
     */
    private fun button(view: View, text: String): Button? = when {
        view is Button && view.text == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { button(view.getChildAt(it), text) }
        else -> null
    }

    /** Opens the football section with sub-tabs from the main screen, once the reader agreed to the consent notice or not. */
    private fun openSmallCover(consented: Boolean): SmallCoverFragment {
        val store = (RuntimeEnvironment.getApplication() as BaseApplication).sessionStore
        // An edition of its own, as the navigation of the last edition read is kept.
        store.put("sticky", "selected_edition_id")
        // Two sections, home and "Fútbol" with id 5, which openSection opens below.
        FeatureFlags.config.setValues(mapOf("navigation_sticky" to "[${section(0, "Portada", "home")},${section(5, "Fútbol", "futbol")}]"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idles the main looper so the consent notice is on screen before its button is searched.
        ShadowLooper.idleMainLooper()
        // The reader answers the consent notice that the cover shows; the answer is stored for the ad slots.
        button(activity.window.decorView, if (consented) "Aceptar" else "Rechazar")!!.performClick()
        // The answer must be stored as a boolean under this key before the section is opened.
        assertEquals(consented, store.getBoolean("DidomiIsAcepted"))
        AppNavigator(activity).openSection("5", "Fútbol")
        // Up to 100 tries, 50 ms apart. The cover counts as ready only once its ads view model is
        // initialised and holds ads content.
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            smallCover(activity.supportFragmentManager.fragments)?.takeIf { it.adsViewModel.isInitialized() && it.adsViewModel.value.adsContent.value != null }?.let { return it }
            Thread.sleep(50)
        }
        // Reached after about five seconds without that state.
        throw AssertionError("the small cover started no ads")
    }

    @Test
    fun withConsentTheStickyAsksForItsSectionsAdAndStaysCollapsedWithNoFill() {
        val sticky: StickyAdView = openSmallCover(consented = true).binding.stView
        // One more idle, so the sticky has built its ad view before it is read.
        ShadowLooper.idleMainLooper()

        val adView = sticky.getChildAt(0) as AdManagerAdView
        // The ad unit path comes from the section's key, "futbol".
        assertEquals("/futbol", adView.adUnitId)
        assertEquals("https://sportsnews.example/futbol", sticky.contentUrl)
        // No ad is served in the test, so the sticky stays collapsed.
        assertEquals(View.GONE, sticky.visibility)
    }

    @Test
    fun withoutConsentTheStickyAsksForNothing() {
        val sticky = openSmallCover(consented = false).binding.stView
        ShadowLooper.idleMainLooper()

        // Without consent, no ad view is added at all.
        assertEquals(0, sticky.childCount)
        assertEquals(View.GONE, sticky.visibility)
    }
}
