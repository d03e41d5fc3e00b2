package showcase

import android.preference.PreferenceManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import es.braratra.showcase.SdosShowcaseActivity
import es.eltavia.prisacom.`as`.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The feature tour: launched over a screen, shown step by step, and not shown again once done. */
@RunWith(RobolectricTestRunner::class)
class ShowcaseTourTest {

    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun launch(): ShowcaseLauncher.ShowcaseBuilder {
        val builder = ShowcaseLauncher.ShowcaseBuilder()
        builder.context = host
        builder.navigation = "portadilla horizontal"
        builder.section = "mizona"
        builder.subsection = "listadotusintereses"
        builder.preferenceKey = "showcase_test"
        builder.descriptiveName = "listadotusintereses"
        builder.interestAll = ""
        builder.interestShowed = ""
        builder.lastPage = ""
        builder.configure(0, null, "First step")
        builder.configure(0, null, "Second step")
        ShowcaseLauncher(builder).show()
        return builder
    }

    @Test
    fun theTourShowsEachStepAndIsNotShownAgainOnceFinished() {
        launch()
        val intent = shadowOf(host).nextStartedActivityForResult
        assertEquals(1805, intent.requestCode)
        val tour = Robolectric.buildActivity(SdosShowcaseActivity::class.java, intent.intent).setup().get()
        val title = tour.findViewById<TextView>(R.id.showcase_title)
        assertEquals("First step", title.text.toString())

        tour.findViewById<TextView>(R.id.showcase_next).performClick()
        assertEquals("Second step", title.text.toString())
        tour.findViewById<TextView>(R.id.showcase_next).performClick()
        assertTrue(tour.isFinishing)
        assertFalse(PreferenceManager.getDefaultSharedPreferences(host).getBoolean("showcase_test", true))

        // The next request is skipped (it only clears the "already showing" mark), and once the
        // mark is cleared a finished tour stays off.
        launch()
        launch()
        assertNull(shadowOf(host).nextStartedActivityForResult)
    }

    @Test
    fun skippingEndsTheTourAtOnce() {
        launch()
        val intent = shadowOf(host).nextStartedActivityForResult.intent
        val tour = Robolectric.buildActivity(SdosShowcaseActivity::class.java, intent).setup().get()
        tour.findViewById<TextView>(R.id.showcase_skip).performClick()
        assertTrue(tour.isFinishing)
        assertFalse(PreferenceManager.getDefaultSharedPreferences(host).getBoolean("showcase_test", true))
    }
}
