package showcase

import android.os.Looper
import android.preference.PreferenceManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.setup.BaseApplication
import es.braratra.myzone.ServedMyZoneTest
import es.braratra.showcase.SdosShowcaseActivity
import es.eltavia.prisacom.`as`.R
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The feature tours: the my-zone modify screen's first row and my zone's news tab launch theirs, shown step by step, and not again once done. */
@RunWith(RobolectricTestRunner::class)
class ShowcaseTourTest : ServedMyZoneTest() {

    /** The modify screen of the user's interests, opened and left a second for its first row to launch the tour. */
    private fun openModify(): AppCompatActivity {
        serveInterests(interest("team-3", "Real Club", "RC", 0))
        serve("static.example/apps/datos/buscador/buscador.js", """{"items":[${team("team-3", "Real Club", "RC")}]}""")
        runBlocking { BaseApplication.instance.myZoneRepository.getInterests() }
        val (activity) = modifyScreen(1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    private fun tour(activity: AppCompatActivity): SdosShowcaseActivity {
        val intent = shadowOf(activity).nextStartedActivityForResult
        assertEquals(1805, intent.requestCode)
        return Robolectric.buildActivity(SdosShowcaseActivity::class.java, intent.intent).setup().get()
    }

    @Test
    fun theTourShowsEachStepAndIsNotShownAgainOnceFinished() {
        val tour = tour(openModify())
        val title = tour.findViewById<TextView>(R.id.showcase_title)
        assertEquals("Set each interest's news and alerts here", title.text.toString())

        tour.findViewById<TextView>(R.id.showcase_next).performClick()
        assertEquals("Drag an interest to change its order", title.text.toString())
        tour.findViewById<TextView>(R.id.showcase_next).performClick()
        assertTrue(tour.isFinishing)
        assertFalse(PreferenceManager.getDefaultSharedPreferences(tour).getBoolean("showcase_my_zone_modify", true))

        // The next request is skipped (it only clears the "already showing" mark), and once the
        // mark is cleared a finished tour stays off.
        assertNull(shadowOf(openModify()).nextStartedActivityForResult)
        assertNull(shadowOf(openModify()).nextStartedActivityForResult)
    }

    @Test
    fun aFirstVisitToMyZonesNewsShowsItsTourWhichStaysOffOnceFinished() {
        serveTeams()
        val (main) = launchMain()
        configuredHome(main, "OCF")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val tour = tour(main)
        val title = tour.findViewById<TextView>(R.id.showcase_title)
        assertEquals("Change your interests and their alerts here", title.text.toString())

        tour.findViewById<TextView>(R.id.showcase_next).performClick()
        assertEquals("Each interest's news under its own tab", title.text.toString())
        tour.findViewById<TextView>(R.id.showcase_next).performClick()
        assertTrue(tour.isFinishing)
        assertFalse(PreferenceManager.getDefaultSharedPreferences(tour).getBoolean("showcase_my_zone_news", true))
    }

    @Test
    fun skippingEndsTheTourAtOnce() {
        val tour = tour(openModify())
        tour.findViewById<TextView>(R.id.showcase_skip).performClick()
        assertTrue(tour.isFinishing)
        assertFalse(PreferenceManager.getDefaultSharedPreferences(tour).getBoolean("showcase_my_zone_modify", true))
    }
}
