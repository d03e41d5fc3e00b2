/*
 * Opens the featured team list after serving remote flags, the user's preferences and a team
 * catalogue, and after loading the repository's interests so the list can read them. Three tests
 * share that set-up in slightly different forms. The first checks which teams are listed, and what
 * adding one stores, posts and navigates to. The second checks that adding a team puts its
 * low-priority news tag on the push channel. The third reaches the same list through the running
 * main screen under the dark appearance to measure title contrast.
 */
package es.braratra.myzone.ui.configuration.featured

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.graphics.ColorUtils
import app.darkmode.chooseAppearance
import app.setup.BaseApplication
import config.FeatureFlags
import es.braratra.myzone.ServedMyZoneTest
import es.braratra.data.model.myzone.MyZoneConfigurationTypeBo
import es.eltavia.prisacom.`as`.R
import java.io.File
import kotlinx.coroutines.runBlocking
import com.urbanairship.UAirship
import myzone.preferences.nav.GoToFeatured
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The featured teams: the edition's suggested ones and the user's; choosing one adds it to the user's my zone and offers its options; under Dark their titles read light. */
@RunWith(RobolectricTestRunner::class)
class MyZoneFeaturedTest : ServedMyZoneTest() {

    @Test
    fun choosingAFeaturedTeamAddsItAndOffersItsOptions() {
        // The edition es suggests team-5 and team-7, and the general config allows ten interests,
        // so adding one more stays within the limit.
        FeatureFlags.config.setValues(mapOf(
            "editions" to editions,
            "featured" to """{"es":{"team":["team-5","team-7"]}}""",
            "general" to """{"common":{"maxInterests":10}}"""))
        forgetGeneralConfig()
        val app = BaseApplication.instance
        // The selected edition id matches the es key of the featured flag.
        app.sessionStore.put("es", "selected_edition_id")
        // The user already follows team-3, so RC is listed as theirs.
        serve(preferences, """{"uid":"u-1","businessUnit":"diarioas","editions":[{"id":"es-ES","name":"Spain","domain":"https://news.example",
            "interests":[{"key":"team-3","name":"Real Club","alias":"RC","normalizedName":"real-club","active":true,"type":"team","category":"futbol","data":{"id":3},"order":0}],
            "services":[{"name":"notifications","active":true,"data":[]}]}]}""")
        // The catalogue holds team-3, team-5 and team-9 but not team-7. Of the suggested pair only
        // team-5 can be shown, and team-9 is neither suggested nor followed.
        serve("static.example/apps/datos/buscador/buscador.js",
            """{"items":[${team("team-3", "Real Club", "RC")},${team("team-5", "Other CF", "OCF")},${team("team-9", "Far United", "FU")}]}""")
        runBlocking { app.myZoneRepository.getInterests() }

        // The controller moves to the featured destination first, so the add button's navigation
        // starts from there; the fragment is then added by hand with the same arguments.
        val (activity, navController) = graphHost()
        val directions = GoToFeatured(MyZoneConfigurationTypeBo.TEAM)
        navController.navigate(directions)
        val fragment = MyZoneFeaturedFragment().apply { arguments = directions.arguments }
        activity.supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment, fragment).commitNow()

        val list = fragment.binding.rvFeatureds
        idleUntil(list) { texts(list).contains("OCF") }
        // The suggested team the edition serves and the user's own; a team neither suggested nor followed is not listed.
        assertTrue(shown(list).toString(), shown(list).containsAll(listOf("OCF", "RC")))
        assertTrue(shown(list).toString(), "FU" !in shown(list))

        // Rows are matched by alias text rather than by position, since the order of the listed
        // teams is not asserted.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("OCF") }
        row.findViewById<View>(R.id.img_add).performClick()
        idleUntil { navController.currentDestination!!.id == R.id.myzone_advanced_options }
        assertEquals(R.id.myzone_advanced_options, navController.currentDestination!!.id)
        assertEquals("team-5", navController.currentBackStackEntry!!.arguments!!.getString("itemKey"))
        // The user's interests now hold it, and the service was sent them.
        assertTrue(runBlocking { app.myZoneRepository.getInterestListSingle() }.any { it.key == "team-5" })
        // Reading back the body posted to the preferences service shows that the new team was
        // sent.
        assertTrue(File(data, "$preferences.posted").readText().contains("team-5"))
    }

    @Test
    fun choosingATeamWhoseLowNewsAlertsHoldNoN10TagStillSubscribesItsN01Tag() {
        // No general config is given here; only the one suggested team and an empty interest list
        // matter.
        FeatureFlags.config.setValues(mapOf(
            "editions" to editions,
            "featured" to """{"es":{"team":["team-5"]}}"""))
        val app = BaseApplication.instance
        app.sessionStore.put("es", "selected_edition_id")
        serve(preferences, """{"uid":"u-1","businessUnit":"diarioas","editions":[{"id":"es-ES","name":"Spain","domain":"https://news.example",
            "interests":[],"services":[{"name":"notifications","active":true,"data":[]}]}]}""")
        // Its N10 tag is in the high priority, as the served teams of the other my-zone cases may have it.
        serve("static.example/apps/datos/buscador/buscador.js", """{"items":[{"key":"team-5","name":"Other CF","alias":"OCF","normalizedName":"other-cf",
            "rss":"/rss/team-5","type":"team","id":"5","sportId":"1","image":"https://img.example/5.png",
            "alerts":[{"name":"news","priorities":[{"priority":"high","tags":["N10-team-5"]},{"priority":"low","tags":["N01-team-5"]}]}]}]}""")
        runBlocking { app.myZoneRepository.getInterests() }

        val (activity, navController) = graphHost()
        val directions = GoToFeatured(MyZoneConfigurationTypeBo.TEAM)
        navController.navigate(directions)
        val fragment = MyZoneFeaturedFragment().apply { arguments = directions.arguments }
        activity.supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment, fragment).commitNow()
        val list = fragment.binding.rvFeatureds
        idleUntil(list) { texts(list).contains("OCF") }
        val channel = UAirship.shared().channel
        // Tags are cleared first, so N01-team-5 can only come from the click below.
        channel.setTags(emptySet())
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("OCF") }.findViewById<View>(R.id.img_add).performClick()
        idleUntil { "N01-team-5" in channel.tags }

        // Its low-priority news tag joins the push channel.
        assertTrue(channel.tags.toString(), "N01-team-5" in channel.tags)
    }

    @Test
    fun underDarkTheFeaturedTeamsNotYetChosenShowLightTitles() {
        serveTeams()
        // chooseAppearance returns the main activity as it stands after the dark option is chosen,
        // and the rest of the test reads that one.
        val main = chooseAppearance(launchMain().first, R.id.rb_dark_mode)
        try {
            val title = featuredRow(main, signInToPreferences(main), "OCF").findViewById<TextView>(R.id.team_title)
            // The title colour is compared with the window background's solid colour and needs a
            // contrast ratio of at least 4.5 to 1. A background other than a ColorDrawable would
            // make the cast fail.
            assertTrue(ColorUtils.calculateContrast(title.currentTextColor, (main.window.decorView.background as ColorDrawable).color) >= 4.5)
        } finally {
            // Default night mode is process-wide in AppCompatDelegate, so it is reset to
            // follow-system even when the assertion fails, which keeps later tests from starting
            // dark.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }
}
