/*
 * Covers the preferences overview screen in two tests. The first adds the overview over a bare
 * navigation host with two followed teams served and checks its team row. It follows the row's
 * panel to the featured destination and adds that list by hand with the carried arguments. It then
 * taps the add control on a followed team and checks both the post and the overview still
 * attached. The second runs the main screen through finishOverview, then through the completed
 * screen's button to the home.
 */
package es.braratra.myzone.ui.configuration.preferences

import android.os.Looper
import android.view.View
import app.setup.BaseApplication
import config.FeatureFlags
import es.braratra.data.model.myzone.MyZoneConfigurationTypeBo
import es.braratra.myzone.ServedMyZoneTest
import es.braratra.myzone.ui.configuration.complete.MyZoneConfigurationCompleteFragment
import es.braratra.myzone.ui.configuration.featured.MyZoneFeaturedFragment
import es.eltavia.prisacom.`as`.R
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The preferences overview lists the followed interests by type; a type opens its featured list, where one is unfollowed; its finish ends the configuration. */
@RunWith(RobolectricTestRunner::class)
class MyObdeDorFragmentTest : ServedMyZoneTest() {

    @Test
    fun aTypeOpensItsFeaturedWhereUnfollowingIsStoredAndShown() {
        FeatureFlags.config.setValues(mapOf(
            "editions" to editions,
            "featured" to """{"es":{"team":["team-5"]}}"""))
        val app = BaseApplication.instance
        app.sessionStore.put("es", "selected_edition_id")
        // The user follows team-3 and team-5, with orders 0 and 1.
        serve(preferences, """{"uid":"u-1","businessUnit":"diarioas","editions":[{"id":"es-ES","name":"Spain","domain":"https://news.example",
            "interests":[{"key":"team-3","name":"Real Club","alias":"RC","normalizedName":"real-club","active":true,"type":"team","category":"futbol","data":{"id":3},"order":0},
                {"key":"team-5","name":"Other CF","alias":"OCF","normalizedName":"other-cf","active":true,"type":"team","category":"futbol","data":{"id":5},"order":1}],
            "services":[{"name":"notifications","active":true,"data":[]}]}]}""")
        // team-9 is in the catalogue but not followed, so it must not reach the overview.
        serve("static.example/apps/datos/buscador/buscador.js",
            """{"items":[${team("team-3", "Real Club", "RC")},${team("team-5", "Other CF", "OCF")},${team("team-9", "Far United", "FU")}]}""")
        runBlocking { app.myZoneRepository.getInterests() }

        val (activity, navController) = graphHost()
        navController.navigate(R.id.myzone_preferences)
        val overview = MyObdeDorFragment()
        activity.supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment, overview).commitNow()
        val list = overview.binding.list
        // Followed aliases are joined with a comma and a space, in the user's order.
        idleUntil { shown(list).contains("RC, OCF") }
        // One row a type: its title and the followed interests by alias; an unfollowed one is not listed.
        assertEquals(listOf(activity.getString(R.string.myzone_teams), "RC, OCF"), shown(list).filter { it.isNotEmpty() }.take(2))
        assertFalse(shown(list).toString(), shown(list).any { "FU" in it })

        list.getChildAt(0).findViewById<View>(R.id.second_panel).performClick()
        // The click's navigation is posted, so idling the main looper lets it happen before the
        // destination is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.myzone_featured, navController.currentDestination!!.id)
        val featuredArgs = navController.currentBackStackEntry!!.arguments!!
        // The type travels as a serializable argument under interestType.
        assertEquals(MyZoneConfigurationTypeBo.TEAM, featuredArgs.getSerializable("interestType"))

        val featured = MyZoneFeaturedFragment().apply { arguments = featuredArgs }
        // The overview is kept and the featured list added over it, so the overview's list can
        // still be checked after the change.
        activity.supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment, featured).commitNow()
        val rows = featured.binding.rvFeatureds
        idleUntil { shown(rows).contains("RC") }
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { texts(it).contains("RC") }.findViewById<View>(R.id.img_add).performClick()
        // Waits both for the post and for the overview's list to show the remaining team.
        idleUntil { File(data, "$preferences.posted").exists() && shown(list).contains("OCF") }

        // The service is sent the interests without it, and the overview lists the rest.
        assertFalse(File(data, "$preferences.posted").readText().contains("team-3"))
        assertTrue(shown(list).toString(), shown(list).contains("OCF"))
    }

    @Test
    fun theFinishLeadsThroughTheCompletedScreenToTheHome() {
        serveTeams()
        val (main, navController) = launchMain()
        finishOverview(main, "OCF")
        assertEquals(R.id.myzone_completed, navController.currentDestination!!.id)

        main.showing<MyZoneConfigurationCompleteFragment>()!!.requireView().findViewById<View>(R.id.my_zone_complete_button).performClick()
        idleUntil { navController.currentDestination!!.id == R.id.myzone_home }
        assertEquals(R.id.myzone_home, navController.currentDestination!!.id)
        // The button also records in the session store that the zone has been configured.
        assertTrue(BaseApplication.instance.sessionStore.getBoolean("MYZONE_ALREADY_CONFIGURED"))
    }
}
