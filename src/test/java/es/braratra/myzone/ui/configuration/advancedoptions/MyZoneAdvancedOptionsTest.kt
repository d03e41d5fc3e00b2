package es.braratra.myzone.ui.configuration.advancedoptions

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import es.braratra.myzone.ServedMyZoneTest
import es.eltavia.prisacom.`as`.R
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The sheet an added interest offers (showAdvancedOptions): its button opens the interest's advanced config; left alone, it closes after five seconds. */
@RunWith(RobolectricTestRunner::class)
class MyZoneAdvancedOptionsTest : ServedMyZoneTest() {

    private fun open(): Pair<MyZoneAdvancedOptionsFragment, androidx.navigation.NavController> {
        val (activity, navController) = graphHost()
        val sheet = MyZoneAdvancedOptionsFragment().apply {
            arguments = bundleOf("itemKey" to "team-5", "itemType" to "team", "itemName" to "Other CF", "itemAlias" to "OCF")
        }
        sheet.show(activity.supportFragmentManager, "options")
        idleUntil { sheet.view != null }
        Navigation.setViewNavController(sheet.requireView(), navController)
        return sheet to navController
    }

    @Test
    fun theButtonOpensTheInterestsAdvancedConfig() {
        val (sheet, navController) = open()
        assertEquals("OCF", sheet.requireView().findViewById<TextView>(R.id.tv_item_name).text.toString())

        sheet.requireView().findViewById<View>(R.id.btn_options).performClick()
        idleUntil { !sheet.isAdded }
        assertFalse(sheet.isAdded)
        assertEquals(R.id.myzone_advanced_config, navController.currentDestination!!.id)
        assertEquals("team-5", navController.currentBackStackEntry!!.arguments!!.getString("itemKey"))
    }

    @Test
    fun leftAloneItClosesAfterFiveSeconds() {
        val (sheet, navController) = open()
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertTrue(sheet.isAdded)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        idleUntil { !sheet.isAdded }
        assertFalse(sheet.isAdded)
        // Nothing was opened.
        assertEquals(R.id.cover, navController.currentDestination!!.id)
    }
}
