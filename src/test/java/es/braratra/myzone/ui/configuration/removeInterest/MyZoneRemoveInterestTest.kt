/*
 * Loads two followed teams and gives team-3 news and match alerts with tags. It seeds the push
 * channel with those tags plus one of team-5's, then removes team-3 through the modify screen's
 * remove control and the confirmation screen. It checks the return to the modify destination, the
 * last body posted to the preferences service, and the channel's remaining tags.
 */
package es.braratra.myzone.ui.configuration.removeInterest

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.setup.BaseApplication
import com.urbanairship.UAirship
import es.braratra.myzone.ServedMyZoneTest
import es.eltavia.prisacom.`as`.R
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Removing one interest from the modify screen: the service stores the user's other interests, and its push tags go. */
@RunWith(RobolectricTestRunner::class)
class MyZoneRemoveInterestTest : ServedMyZoneTest() {

    @Test
    fun removingAnInterestStoresTheOthersAndTakesOffItsTags() {
        serveInterests(interest("team-3", "Real Club", "RC", 0), interest("team-5", "Other CF", "OCF", 1))
        val app = BaseApplication.instance
        // team-3 carries two news tags by priority and a goal event tag; team-5 comes from the
        // base helper.
        serve("static.example/apps/datos/buscador/buscador.js", """{"items":[{"key":"team-3","name":"Real Club","alias":"RC","normalizedName":"real-club",
            "rss":"/rss/team-3","type":"team","id":"3","sportId":"1","image":"https://img.example/3.png",
            "alerts":[{"name":"news","priorities":[{"priority":"high","tags":["N10-team-3"]},{"priority":"low","tags":["N01-team-3"]}]},
                {"name":"sports","events":[{"code":"GOAL","tag":"team-3-goal"}]}]},${team("team-5", "Other CF", "OCF")}]}""")
        runBlocking { app.myZoneRepository.getInterests() }
        val channel = UAirship.shared().channel
        // Every team-3 tag is on the channel beforehand, so the removal must take each one off,
        // while N01-team-5 must stay.
        channel.setTags(setOf("N10-team-3", "N01-team-3", "team-3-goal", "N01-team-5"))

        // modifyScreen returns the activity, the controller and the modify fragment already shown.
        val (activity, navController, modify) = modifyScreen(2)
        val list = modify.requireView().findViewById<RecyclerView>(R.id.modify_list)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("Real Club") }
        row.findViewById<View>(R.id.modify_img_remove).performClick()
        assertEquals(R.id.myzone_remove_interest, navController.currentDestination!!.id)

        // The confirmation is added by hand with the arguments navigation carried, which name the
        // interest.
        val remove = MyZoneRemoveInterestFragment().apply { arguments = navController.currentBackStackEntry!!.arguments }
        activity.supportFragmentManager.beginTransaction().replace(R.id.nav_host_fragment, remove).commitNow()
        assertTrue(texts(remove.requireView()).toString(), texts(remove.requireView()).contains("Stop following Real Club?"))
        remove.requireView().findViewById<View>(R.id.remove_interest_accept).performClick()
        idleUntil { navController.currentDestination!!.id == R.id.myzone_modify }
        assertEquals(R.id.myzone_modify, navController.currentDestination!!.id)

        // The service was sent the user's interests without it, and its news and match tags left the channel.
        val stored = File(data, "$preferences.posted").readLines().last()
        assertTrue(stored, stored.contains("team-5"))
        assertFalse(stored, stored.contains("team-3"))
        // Exactly one tag is left: all three of team-3's went, and team-5's stayed.
        assertEquals(setOf("N01-team-5"), channel.tags)
    }
}
