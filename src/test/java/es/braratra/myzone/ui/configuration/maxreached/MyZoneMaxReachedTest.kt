/*
 * Opens the featured team list with no general config served, taps add on its one team, and checks
 * three things: navigation lands on the max-reached destination, the repository stays empty, and
 * nothing is posted. The dialog is then shown by hand with the arguments that navigation carried,
 * to check its message and that its button dismisses it.
 */
package es.braratra.myzone.ui.configuration.maxreached

import android.view.View
import android.widget.TextView
import app.setup.BaseApplication
import config.FeatureFlags
import es.braratra.data.model.myzone.MyZoneConfigurationTypeBo
import es.braratra.myzone.ServedMyZoneTest
import es.braratra.myzone.ui.configuration.featured.MyZoneFeaturedFragment
import es.eltavia.prisacom.`as`.R
import java.io.File
import kotlinx.coroutines.runBlocking
import myzone.preferences.nav.GoToFeatured
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Adding an interest past the edition's maximum (none served: 0) opens the max-reached dialog, which stores nothing and closes. */
@RunWith(RobolectricTestRunner::class)
class MyZoneMaxReachedTest : ServedMyZoneTest() {

    @Test
    fun addingPastTheMaximumShowsTheDialogAndStoresNothing() {
        // Unlike the featured test, no general entry is given, so no maximum is set for the
        // edition.
        FeatureFlags.config.setValues(mapOf(
            "editions" to editions,
            "featured" to """{"es":{"team":["team-5"]}}"""))
        val app = BaseApplication.instance
        app.sessionStore.put("es", "selected_edition_id")
        // The user follows nothing yet, so even the first addition goes past a maximum of zero.
        serve(preferences, """{"uid":"u-1","businessUnit":"diarioas","editions":[{"id":"es-ES","name":"Spain","domain":"https://news.example",
            "interests":[],"services":[{"name":"notifications","active":true,"data":[]}]}]}""")
        serve("static.example/apps/datos/buscador/buscador.js", """{"items":[${team("team-5", "Other CF", "OCF")}]}""")
        runBlocking { app.myZoneRepository.getInterests() }

        val (activity, navController) = graphHost()
        val directions = GoToFeatured(MyZoneConfigurationTypeBo.TEAM)
        navController.navigate(directions)
        val featured = MyZoneFeaturedFragment().apply { arguments = directions.arguments }
        activity.supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment, featured).commitNow()
        val list = featured.binding.rvFeatureds
        idleUntil(list) { texts(list).contains("OCF") }
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("OCF") }
        row.findViewById<View>(R.id.img_add).performClick()
        idleUntil { navController.currentDestination!!.id == R.id.myzone_max_reached }
        assertEquals(R.id.myzone_max_reached, navController.currentDestination!!.id)
        assertTrue(runBlocking { app.myZoneRepository.getInterestListSingle() }.isEmpty())
        // There must be no posted file at all, not just one without team-5: the refused add sent
        // no request.
        assertFalse(File(data, "$preferences.posted").exists())

        // The dialog names the interest's type; its button closes it.
        val dialog = MyZoneMaxReachedFragment().apply { arguments = navController.currentBackStackEntry!!.arguments }
        dialog.show(activity.supportFragmentManager, "max")
        idleUntil { dialog.view != null }
        // The team type appears as Teams in the message.
        assertTrue(dialog.requireView().findViewById<TextView>(R.id.max_reached_message).text.contains("Teams"))
        dialog.requireView().findViewById<View>(R.id.max_reached_accept).performClick()
        idleUntil { !dialog.isAdded }
        assertFalse(dialog.isAdded)
    }
}
