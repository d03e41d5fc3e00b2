/*
 * Opens the interest order editor from the home's edit button and drags the second of two
 * interests above the first with raw touch events. It then checks the order sent to the
 * preferences service, the renumbered list, and the home's news tabs after Done. Each screen is
 * added to the activity by hand once the navigation controller has moved to its destination.
 */
package es.braratra.myzone.ui.configuration.modify_config

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.setup.BaseApplication
import es.braratra.myzone.ServedMyZoneTest
import es.braratra.myzone.ui.home.MyZoneHomeFragment
import es.eltavia.prisacom.`as`.R
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home's edit button opens the interests' order; a row dragged above another stores the new order, which the home shows. */
@RunWith(RobolectricTestRunner::class)
class MyZoneModifyConfigTest : ServedMyZoneTest() {

    /**
     * The latest body posted to the preferences service, taken as the last line of its file. It is
     * an empty string when nothing was posted, so contains checks fail instead of throwing.
     */
    private val stored get() = File(data, "$preferences.posted").takeIf { it.exists() }?.readLines()?.lastOrNull() ?: ""

    @Test
    fun aDraggedInterestIsStoredInItsNewPlaceAndShownThere() {
        serveInterests(interest("team-3", "Real Club", "RC", 0), interest("team-5", "Other CF", "OCF", 1))
        runBlocking { BaseApplication.instance.myZoneRepository.getInterests() }
        val (activity, navController) = graphHost()
        navController.navigate(R.id.goToMyZoneHome)
        val home = MyZoneHomeFragment()
        activity.supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment, home).commitNow()
        home.requireView().findViewById<View>(R.id.my_zone_button_advanced_options).performClick()
        assertEquals(R.id.myzone_modify, navController.currentDestination!!.id)

        val modify = MyZoneModifyConfigFragment()
        activity.supportFragmentManager.beginTransaction().replace(R.id.nav_host_fragment, modify).commitNow()
        val list = modify.requireView().findViewById<RecyclerView>(R.id.modify_list)
        idleUntil(list) { list.childCount == 2 }
        // Each row gives its 1-based position and then its name.
        assertEquals(listOf("1", "Real Club", "2", "Other CF"), texts(list))

        // The second row's handle is held and moved up one row and a half, then let go.
        val row = list.getChildAt(1)
        val handle = row.findViewById<View>(R.id.modify_img_drag)
        // The touch point is the handle's centre. handle.top is relative to the row, so the row's
        // top is added to reach the list's coordinates.
        val x = handle.left + handle.width / 2f
        val y = row.top + handle.top + handle.height / 2f
        val down = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        // Three moves of half a row each: with a 100 px row the finger goes 50, 100 and 150 px up,
        // ending a row and a half above its start.
        for (step in 1..3) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x, y - row.height * step / 2f, 0))
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_UP, x, y - row.height * 1.5f, 0))
        // Advances the main looper's clock by a second so that work scheduled after the drop runs
        // before the wait for the post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        idleUntil(list) { stored.contains("team-5") }

        // The service stores both, the dragged one first; the list numbers them again.
        assertTrue(stored, stored.indexOf("\"order\":0") in stored.indexOf("team-5") until stored.indexOf("team-3"))
        assertEquals(listOf("1", "Other CF", "2", "Real Club"), texts(list))

        // "Done" goes back to the home, whose news tabs follow the new order.
        modify.requireView().findViewById<View>(R.id.modify_done).performClick()
        assertEquals(R.id.myzone_home, navController.currentDestination!!.id)
        val again = MyZoneHomeFragment()
        // A fresh home fragment is added, so the tabs asserted are built after the reorder.
        activity.supportFragmentManager.beginTransaction().replace(R.id.nav_host_fragment, again).commitNow()
        val root = again.requireView()
        idleUntil(root) { texts(root).contains("RC") }
        // OCF's tab must come before RC's.
        assertTrue(texts(root).toString(), texts(root).indexOf("OCF") in 0 until texts(root).indexOf("RC"))
    }
}
