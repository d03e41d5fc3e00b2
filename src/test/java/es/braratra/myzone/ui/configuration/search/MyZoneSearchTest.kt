package es.braratra.myzone.ui.configuration.search

import android.os.Looper
import android.view.View
import app.setup.BaseApplication
import config.FeatureFlags
import es.braratra.myzone.ServedMyZoneTest
import es.braratra.myzone.ui.models.MyZoneConfigurationTypeVo
import es.eltavia.prisacom.`as`.R
import java.io.File
import kotlinx.coroutines.runBlocking
import melvorix.GoToSearchDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The interest search: the served teams whose names hold the query; choosing one adds it to the user's my zone. */
@RunWith(RobolectricTestRunner::class)
class MyZoneSearchTest : ServedMyZoneTest() {

    @Test
    fun searchingATeamAndChoosingItAddsIt() {
        FeatureFlags.config.setValues(mapOf(
            "editions" to """{"editions":[{"id":"es","title":"España","name":"Spain","code":"es-ES","domain":"news.example"},{"id":"es-mx","title":"México","name":"Mexico","code":"es-MX","domain":"mx.news.example"}]}"""))
        val app = BaseApplication.instance
        app.sessionStore.put("es", "selected_edition_id")
        serve(preferences, """{"uid":"u-1","businessUnit":"diarioas","editions":[{"id":"es-ES","name":"Spain","domain":"https://news.example",
            "interests":[{"key":"team-3","name":"Real Club","alias":"RC","normalizedName":"real-club","active":true,"type":"team","category":"futbol","data":{"id":3},"order":0}],
            "services":[{"name":"notifications","active":true,"data":[]}]}]}""")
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
        fun shown(): List<String> {
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, 4000)
            return texts(list)
        }
        for (i in 0 until 200) {
            if (fragment.viewModel.items.isNotEmpty()) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The query matches regardless of case and accents; a team whose name lacks it is not listed.
        fragment.binding.searchLayout.searchInput.setText("united")
        for (i in 0 until 200) {
            if (shown().contains("FU")) break
            Thread.sleep(20)
        }
        assertTrue(shown().toString(), "FU" in shown())
        assertTrue(shown().toString(), "RC" !in shown())

        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("FU") }
        row.findViewById<View>(R.id.img_add).performClick()
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (navController.currentDestination!!.id == R.id.myzone_advanced_options) break
            Thread.sleep(20)
        }
        assertEquals(R.id.myzone_advanced_options, navController.currentDestination!!.id)
        assertEquals("team-9", navController.currentBackStackEntry!!.arguments!!.getString("itemKey"))
        assertTrue(runBlocking { app.myZoneRepository.getInterestListSingle() }.any { it.key == "team-9" })
        assertTrue(File(data, "$preferences.posted").readText().contains("team-9"))
    }
}
