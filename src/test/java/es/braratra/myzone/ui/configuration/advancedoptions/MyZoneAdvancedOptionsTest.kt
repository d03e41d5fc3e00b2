/*
 * Drives the options sheet that follows adding an interest in two ways. The first runs the main
 * screen, where the sheet appears after a featured team is added; it clicks the sheet's button,
 * follows the navigation controller to the advanced config destination, then presses back. The
 * second shows the sheet on its own over a bare navigation host built by open, and advances the
 * main looper's clock to time how the sheet closes itself.
 */
package es.braratra.myzone.ui.configuration.advancedoptions

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import es.braratra.myzone.ServedMyZoneTest
import es.braratra.myzone.ui.configuration.advancedconfig.MyZoneAdvancedConfigFragment
import es.eltavia.prisacom.`as`.R
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The sheet an added interest offers (showAdvancedOptions): its button opens the interest's advanced config in its place; left alone, it closes after five seconds. */
@RunWith(RobolectricTestRunner::class)
class MyZoneAdvancedOptionsTest : ServedMyZoneTest() {

    /**
     * Shows the sheet directly as a dialog rather than navigating to it, so the controller stays
     * where graphHost left it; the timeout test checks it is still on cover.
     */
    private fun open(): Pair<MyZoneAdvancedOptionsFragment, androidx.navigation.NavController> {
        val (activity, navController) = graphHost()
        val sheet = MyZoneAdvancedOptionsFragment().apply {
            arguments = bundleOf("itemKey" to "team-5", "itemType" to "team", "itemName" to "Other CF", "itemAlias" to "OCF")
        }
        sheet.show(activity.supportFragmentManager, "options")
        // The view only exists once the dialog's fragment transaction has run, so this waits
        // before requireView is needed.
        idleUntil { sheet.view != null }
        // A sheet shown outside navigation has no controller to find from its view, and attaching
        // this one makes any navigation it starts land on it.
        Navigation.setViewNavController(sheet.requireView(), navController)
        return sheet to navController
    }

    @Test
    fun theButtonOpensTheInterestsAdvancedConfigWhichStays() {
        serveTeams()
        val (main, navController) = launchMain()
        addFeatured(main, signInToPreferences(main), "OCF")
        idleUntil { main.showing<MyZoneAdvancedOptionsFragment>()?.isResumed == true }
        val sheet = main.showing<MyZoneAdvancedOptionsFragment>()!!
        assertEquals("OCF", sheet.requireView().findViewById<TextView>(R.id.tv_item_name).text.toString())

        sheet.requireView().findViewById<View>(R.id.btn_options).performClick()
        // Both conditions are awaited together: the sheet must be gone and the config screen
        // resumed.
        idleUntil { !sheet.isAdded && main.showing<MyZoneAdvancedConfigFragment>()?.isResumed == true }
        assertFalse(sheet.isAdded)
        assertEquals(R.id.myzone_advanced_config, navController.currentDestination!!.id)
        assertEquals("team-5", navController.currentBackStackEntry!!.arguments!!.getString("itemKey"))
        assertTrue(main.showing<MyZoneAdvancedConfigFragment>()!!.isAdded)
        // Back closes it onto the featured teams: the sheet left no entry behind.
        main.onBackPressedDispatcher.onBackPressed()
        idleUntil { navController.currentDestination!!.id == R.id.myzone_featured }
        assertEquals(R.id.myzone_featured, navController.currentDestination!!.id)
    }

    @Test
    fun leftAloneItClosesAfterFiveSeconds() {
        val (sheet, navController) = open()
        // At four seconds, before the five-second mark, the sheet must still be up.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertTrue(sheet.isAdded)
        // Two more seconds make six in all, past the mark; the dismissal may still need a
        // transaction, hence the wait that follows.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        idleUntil { !sheet.isAdded }
        assertFalse(sheet.isAdded)
        // Nothing was opened.
        assertEquals(R.id.cover, navController.currentDestination!!.id)
    }
}
