/*
 * Checks when SurveyDialog shows over the home cover of the main screen and what it writes to the
 * application's session store. Each test starts a StandInServer over a fresh temporary directory
 * and stops it afterwards. cover() builds MainActivity with a single cover entry and returns its
 * CoverFragment. offer() then builds and shows a new dialog for a survey whose first-offer value
 * each test picks. The assertions read store keys made of a fixed prefix followed by the survey id
 * s-9.
 */
package app.survey3

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.consent.CoverFragmentHolder
import app.data.SplashBo
import app.navigation6.MonolithOutNavigatorImpl
import app.setup.BaseApplication
import app.survey2.SurveyBo
import config.FeatureFlags
import es.braratra.newscover.ui.fragment.CoverFragment
import es.braratra.sdosproject.ui.MainActivity
import es.eltavia.prisacom.`as`.R
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer

/** The in-live survey offered on the home cover: when it shows, and the answer it keeps. */
@RunWith(RobolectricTestRunner::class)
class SurveyDialogTest {

    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer
    /**
     * This is a getter, not a stored value, so every read goes to whichever application
     * Robolectric set up for the running test.
     */
    private val store get() = (RuntimeEnvironment.getApplication() as BaseApplication).sessionStore

    @Before
    fun start() {
        // The server is started before each test and stopped after it, so no server outlives its
        // test.
        server = StandInServer.start(data)
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * Only firstOffer changes between calls. The id s-9 is the suffix of every store key the tests
     * read, and the splash's first text is the title the first test expects.
     */
    private fun survey(firstOffer: Int) = SurveyBo("s-9", true, "web", null, firstOffer, 2, SplashBo("¿Nos ayudas?", "", "Dos minutos", "Empezar"))

    /** The main screen's home cover, as the survey's presenter hands it to the dialog. */
    private fun cover(): CoverFragment {
        // The edition value es matches the suffix of the navigation_es flag set next.
        store.put("es", "selected_edition_id")
        // One entry of type cover with no tabs, so the navigation host holds a CoverFragment for
        // cover() to find.
        FeatureFlags.config.setValues(mapOf("navigation_es" to """[{"id": 0, "title": "Portada", "key": "home", "type": "cover", "tabs": []}]"""))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling runs the fragment work the activity posted, so the host's children exist before
        // the lookup; first() throws if no CoverFragment is there.
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.fragments.filterIsInstance<CoverFragment>().first()
    }

    /**
     * Each call builds a new dialog over the same store. Counts and answers kept by an earlier
     * call therefore affect the next one within a test. The listener is set before show().
     */
    private fun offer(cover: CoverFragment, firstOffer: Int) =
        SurveyDialog(cover.requireContext(), store, survey(firstOffer), MonolithOutNavigatorImpl.MonolithOutNavigatorFactoryImpl()).apply {
            listener = CoverFragmentHolder(cover)
            show()
        }

    @Test
    fun aTurnedDownSurveyIsStoredAndNotOfferedAgain() {
        val cover = cover()
        // With firstOffer 0 the very first offer shows.
        val dialog = offer(cover, 0)
        assertTrue(dialog.isShowing)
        assertEquals("¿Nos ayudas?", dialog.findViewById<android.widget.TextView>(R.id.textView__title_survey).text.toString())

        // Cancel both closes the dialog and stores true under the answered-or-cancelled key for
        // s-9.
        dialog.findViewById<View>(R.id.btn__cancel_survey).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(true, store.getObject(Boolean::class.javaObjectType, "survey_answered_or_cancelled" + "s-9"))
        // A fresh dialog over the same store stays hidden, because the flag stored by the cancel
        // is still there.
        assertFalse(offer(cover, 0).isShowing)
    }

    @Test
    fun theSurveyShowsOnItsFirstOfferOnly() {
        val cover = cover()
        // firstOffer 2: the first cover visit does not offer it, the second does.
        assertFalse(offer(cover, 2).isShowing)
        // This second offer is the one that shows. total_times_shown is 1, so the first call,
        // which did not show, was not counted.
        val dialog = offer(cover, 2)
        assertTrue(dialog.isShowing)
        assertEquals(1, store.getObject(Int::class.javaObjectType, "total_times_shown" + "s-9"))
        // Later closes it without storing an answer.
        dialog.findViewById<View>(R.id.btn__later_survey).performClick()
        assertFalse(dialog.isShowing)
        // Later writes an explicit false, so the read returns false rather than null.
        assertEquals(false, store.getObject(Boolean::class.javaObjectType, "survey_answered_or_cancelled" + "s-9"))
    }
}
