/*
 * Each test serves my-zone data through ServedMyZoneTest and opens a screen. It then advances the
 * main looper one second so the screen's delayed tour request fires, and replays the captured
 * intent into a real SdosShowcaseActivity. It walks that activity with its next and skip buttons.
 * Finishing or skipping writes false under a per-tour preference key, and later openings read that
 * key. One test switches the app to Dark, so @After restores the default night mode.
 */
package showcase

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.preference.PreferenceManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.graphics.ColorUtils
import app.darkmode.chooseAppearance
import app.setup.BaseApplication
import es.braratra.myzone.ServedMyZoneTest
import es.braratra.showcase.SdosShowcaseActivity
import es.eltavia.prisacom.`as`.R
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The feature tours: the my-zone modify screen's first row and my zone's news tab (under Dark, its rows read) launch theirs, shown step by step, and not again once done. */
@RunWith(RobolectricTestRunner::class)
class ShowcaseTourTest : ServedMyZoneTest() {

    /**
     * The default night mode is static in AppCompatDelegate; without this reset the Dark choice
     * would carry into later tests.
     */
    @After
    fun lightAgain() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    /** The modify screen of the user's interests, opened and left a second for its first row to launch the tour. */
    private fun openModify(): AppCompatActivity {
        // Both the user's interest and the matching searchable item are served, and getInterests
        // loads them before the screen opens, so the modify list has a first row to anchor the
        // tour.
        serveInterests(interest("team-3", "Real Club", "RC", 0))
        serve("static.example/apps/datos/buscador/buscador.js", """{"items":[${team("team-3", "Real Club", "RC")}]}""")
        runBlocking { BaseApplication.instance.myZoneRepository.getInterests() }
        val (activity) = modifyScreen(1)
        // The tour is launched after a delay; idling the looper for one second of fake time lets
        // it run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    private fun tour(activity: AppCompatActivity): SdosShowcaseActivity {
        // The tour must have been started for a result with request code 1805; its intent is then
        // replayed into a built activity so its views can be read.
        val intent = shadowOf(activity).nextStartedActivityForResult
        assertEquals(1805, intent.requestCode)
        return Robolectric.buildActivity(SdosShowcaseActivity::class.java, intent.intent).setup().get()
    }

    @Test
    fun theTourShowsEachStepAndIsNotShownAgainOnceFinished() {
        val tour = tour(openModify())
        val title = tour.findViewById<TextView>(R.id.showcase_title)
        assertEquals("Set each interest's news and alerts here", title.text.toString())

        // Each tap on next moves one step; after the second and last step the tap finishes the
        // activity.
        tour.findViewById<TextView>(R.id.showcase_next).performClick()
        assertEquals("Drag an interest to change its order", title.text.toString())
        tour.findViewById<TextView>(R.id.showcase_next).performClick()
        assertTrue(tour.isFinishing)
        // Reading with a default of true passes only if the tour wrote false itself.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(tour).getBoolean("showcase_my_zone_modify", true))

        // The next request is skipped (it only clears the "already showing" mark), and once the
        // mark is cleared a finished tour stays off.
        assertNull(shadowOf(openModify()).nextStartedActivityForResult)
        assertNull(shadowOf(openModify()).nextStartedActivityForResult)
    }

    @Test
    fun aFirstVisitToMyZonesNewsShowsItsTourWhichStaysOffOnceFinished() {
        serveTeams()
        // The kicker "Previa" served here becomes the row's subtitle, which the contrast check
        // below reads.
        serve("content-api.example/app/search/assets/as/site/news.example/tags/?tags=team-5", """{"news":[{"id":"n1","mediaType":"news",
            "uri":"https://sportsnews.example/n1.html","headlines":{"title":"El derbi","kicker":"Previa","titles":{"text":"El derbi"}}}]}""")
        // Under Dark (Menu, Settings, Appearance, Dark, Back).
        val main = chooseAppearance(launchMain().first, R.id.rb_dark_mode)
        // requireView throws if the configured home fragment has no view yet.
        val home = configuredHome(main, "OCF").requireView()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val tour = tour(main)
        val title = tour.findViewById<TextView>(R.id.showcase_title)
        assertEquals("Change your interests and their alerts here", title.text.toString())

        tour.findViewById<TextView>(R.id.showcase_next).performClick()
        assertEquals("Each interest's news under its own tab", title.text.toString())
        tour.findViewById<TextView>(R.id.showcase_next).performClick()
        assertTrue(tour.isFinishing)
        assertFalse(PreferenceManager.getDefaultSharedPreferences(tour).getBoolean("showcase_my_zone_news", true))
        // The news row's subtitle reads on the dark page.
        idleUntil(home) { texts(home).contains("Previa") }
        val subtitle = home.findViewById<TextView>(R.id.subtitle)
        // 4.5 is the WCAG AA contrast ratio for body text; the window background must be a plain
        // ColorDrawable, or the cast fails.
        assertTrue(ColorUtils.calculateContrast(subtitle.currentTextColor, (main.window.decorView.background as ColorDrawable).color) >= 4.5)
    }

    @Test
    fun skippingEndsTheTourAtOnce() {
        val tour = tour(openModify())
        // Skip ends the tour from the first step and still marks it as seen.
        tour.findViewById<TextView>(R.id.showcase_skip).performClick()
        assertTrue(tour.isFinishing)
        assertFalse(PreferenceManager.getDefaultSharedPreferences(tour).getBoolean("showcase_my_zone_modify", true))
    }
}
