package es.braratra.myzone.ui.configuration.search

import android.os.Looper
import android.view.View
import app.setup.BaseApplication
import com.urbanairship.UAirship
import config.FeatureFlags
import es.braratra.myzone.ServedMyZoneTest
import es.braratra.myzone.ui.models.MyZoneConfigurationTypeVo
import es.eltavia.prisacom.`as`.R
import java.io.File
import kotlinx.coroutines.runBlocking
import melvorix.GoToSearchDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The interest search: the served teams whose names hold the query; choosing one adds it to the user's my zone and its news tag to the push channel. */
@RunWith(RobolectricTestRunner::class)
class MyZoneSearchTest : ServedMyZoneTest() {

    @Test
    fun searchingATeamAndChoosingItAddsIt() {
        serveInterests(interest("team-3", "Real Club", "RC", 0))
        // The edition's maximum of interests, as the shared config has it.
        FeatureFlags.config.setValues(mapOf("editions" to editions, "general" to """{"common":{"maxInterests":10}}"""))
        forgetGeneralConfig()
        val app = BaseApplication.instance
        serve("static.example/apps/datos/buscador/buscador.js",
            """{"items":[${team("team-3", "Real Club", "RC")},${team("team-9", "Far Únited", "FU")}]}""")
        runBlocking { app.myZoneRepository.getInterests() }

        val (activity, navController) = graphHost()
        val directions = GoToSearchDirections(MyZoneConfigurationTypeVo.TEAM)
        navController.navigate(directions)
        assertEquals(R.id.myzone_search, navController.currentDestination!!.id)
        val fragment = MyZoneSearchFragment().apply { arguments = directions.arguments }
        activity.supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment, fragment).commitNow()

        val list = fragment.binding.recyclerView
        for (i in 0 until 200) {
            if (fragment.viewModel.items.isNotEmpty()) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The query matches regardless of case and accents; a team whose name lacks it is not listed.
        fragment.binding.searchLayout.searchInput.setText("united")
        idleUntil(list) { texts(list).contains("FU") }
        assertTrue(shown(list).toString(), "FU" in shown(list))
        assertTrue(shown(list).toString(), "RC" !in shown(list))

        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("FU") }
        row.findViewById<View>(R.id.img_add).performClick()
        idleUntil { navController.currentDestination!!.id == R.id.myzone_advanced_options }
        assertEquals(R.id.myzone_advanced_options, navController.currentDestination!!.id)
        assertEquals("team-9", navController.currentBackStackEntry!!.arguments!!.getString("itemKey"))
        assertTrue(runBlocking { app.myZoneRepository.getInterestListSingle() }.any { it.key == "team-9" })
        assertTrue(File(data, "$preferences.posted").readText().contains("team-9"))
    }

    @Test
    fun aTeamAddedFromTheSearchGetsItsNewsTag() {
        serveTeams()
        val (main, _) = launchMain()
        addSearched(main, signInToPreferences(main), "united", "FU")
        val channel = UAirship.shared().channel
        idleUntil { "N01-team-9" in channel.tags }
        // Its low-priority news tag goes on the push channel, as a featured team's does.
        assertTrue(channel.tags.toString(), "N01-team-9" in channel.tags)
        assertFalse(channel.tags.toString(), "N10-team-9" in channel.tags)
    }
}
