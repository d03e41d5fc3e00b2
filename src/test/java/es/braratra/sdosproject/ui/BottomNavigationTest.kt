/*
 * Drives MainActivity with the bottom tabs' config injected through FeatureFlags and an edition
 * set in the session store. It checks the nav controller's destination after each tab selection
 * and after a tap on the menu's served section. The StandInServer starts on an empty temporary
 * directory as a field initializer, so it runs once per test instance and stops after the test.
 */
package es.braratra.sdosproject.ui

import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.setup.BaseApplication
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The bottom navigation opens each tab of the main screen; the menu tab's served section opens the section page. */
@RunWith(RobolectricTestRunner::class)
class BottomNavigationTest {

    private val data: File = Files.createTempDirectory("standin").toFile()
    private val server = StandInServer.start(data)

    @After
    fun stop() = server.stop()

    @Test
    fun eachTabOpensItsScreenAndTheMenusSectionOpensTheSectionPage() {
        // The edition value and the flag key both use bottom-tabs. The flag holds one menu tab
        // whose main group has a single item, Motor.
        BaseApplication.instance.sessionStore.put("bottom-tabs", "selected_edition_id")
        FeatureFlags.config.setValues(mapOf("navigation_bottom-tabs" to """[{"id": 7, "title": "Menú", "key": "menu", "sections": [
            {"group": "main", "items": [{"id": 13, "title": "Motor", "url": "https://news.example/motor"}]}]}]"""))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // The main screen starts on the cover.
        assertEquals(R.id.cover, navController.currentDestination!!.id)

        for (tab in listOf(R.id.videos, R.id.results, R.id.myzone_main, R.id.cover, R.id.menu)) {
            tabs.selectedItemId = tab
            // Navigation is queued, so the main looper is run before each destination check.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(tab, navController.currentDestination!!.id)
        }

        val main = activity.findViewById<RecyclerView>(R.id.menu_main)
        // Polls up to 100 × 50 ms for the menu list's adapter, which is set once the tab's
        // sections load.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (main.adapter != null) break
            Thread.sleep(50)
        }
        // The list is measured and laid out by hand at 1000 × 1000 px, so its first child view
        // exists to tap.
        main.measure(0, 0); main.layout(0, 0, 1000, 1000)
        val motor = main.getChildAt(0)
        assertEquals("Motor", motor.findViewById<TextView>(R.id.label).text.toString())
        motor.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.section, navController.currentDestination!!.id)
        // The section page receives the item's title as KEY_TITLE.
        assertEquals("Motor", navController.currentBackStackEntry!!.arguments!!.getString("KEY_TITLE"))
    }
}
