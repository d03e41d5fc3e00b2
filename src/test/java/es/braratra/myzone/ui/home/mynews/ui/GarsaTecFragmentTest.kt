/*
 * Tests the my-news tab, MyZoneMyNewsFragment, and its per-interest GarsaTecFragment pages. Before
 * each test, the preferences service serves two interests, team-3 and competition-1. The content
 * search serves one news list for both tags together and another for team-3 alone, and the
 * repository loads the interests up front. pageShowing adds the tab to a graph host, selects a
 * page and polls until a GarsaTecFragment's list shows a given title. The tests then read the tab
 * labels, the page lists, and where a row click navigates.
 */
package es.braratra.myzone.ui.home.mynews.ui

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.setup.BaseApplication
import config.FeatureFlags
import es.braratra.myzone.ServedMyZoneTest
import es.braratra.newsdetail.ui.model.NewsPagerListVO
import es.eltavia.prisacom.`as`.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** My news: each interest's page lists the served news of its tag; a row opens the article pager on it. */
@RunWith(RobolectricTestRunner::class)
class GarsaTecFragmentTest : ServedMyZoneTest() {

    /**
     * Ends with a slash, and the query is appended after "?". The served paths embed the query
     * literally, so tag order and comma joining must match the request exactly, here
     * "team-3,competition-1" in interest order.
     */
    private val search = "content-api.example/app/search/assets/as/site/news.example/tags/"

    /**
     * Each item's URI is built from its id; the pager test compares against these URIs.
     */
    private fun news(id: String, title: String) = """{"id":"$id","mediaType":"news","uri":"https://sportsnews.example/$id.html",
        "headlines":{"title":"$title","subTitle":"","titles":{"text":"$title"}}}"""

    @Before
    fun serveInterests() {
        FeatureFlags.config.setValues(mapOf(
            "editions" to editions))
        val app = BaseApplication.instance
        app.sessionStore.put("es", "selected_edition_id")
        // The two interests have orders 0 and 1, which fixes the page order RC, then Liga.
        serve(preferences, """{"uid":"u-1","businessUnit":"diarioas","editions":[{"id":"es-ES","name":"Spain","domain":"https://news.example",
            "interests":[{"key":"team-3","name":"Real Club","alias":"RC","normalizedName":"real-club","active":true,"type":"team","category":"futbol","data":{"id":3},"order":0},
                {"key":"competition-1","name":"Liga","alias":"L","normalizedName":"liga","active":true,"type":"competition","category":"futbol","data":{"id":1},"order":1}],
            "services":[{"name":"notifications","active":true,"data":[]}]}]}""")
        serve("static.example/apps/datos/buscador/buscador.js", """{"items":[${team("team-3", "Real Club", "RC")}]}""")
        // The "All" page asks for both tags at once and gets n1 and n2 in this order.
        serve("$search?tags=team-3,competition-1", """{"news":[${news("n1", "El derbi")},${news("n2", "La liga arranca")}]}""")
        // The team page asks for team-3 alone and gets only n3.
        serve("$search?tags=team-3", """{"news":[${news("n3", "Fichaje del club")}]}""")
        runBlocking { app.myZoneRepository.getInterests() }
    }

    /** The news tab on the app's graph with its page [page] chosen, and the page list that shows [title]. */
    private fun pageShowing(page: Int, title: String): Triple<MyZoneMyNewsFragment, RecyclerView, androidx.navigation.NavController> {
        val (activity, navController) = graphHost()
        val tab = MyZoneMyNewsFragment()
        activity.supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment, tab).commitNow()
        val root = tab.requireView()
        var list: RecyclerView? = null
        // Up to 300 rounds with a 20 ms sleep each, plus idling time.
        for (i in 0 until 300) {
            shown(root)
            // The page is selected on the first round, and again on any round where the pager is
            // not on it.
            if (i == 0 || tab.binding.pager.currentItem != page) tab.binding.tabs.getTabAt(page)?.select()
            // Several pages can be attached at once, so the page is picked by its list already
            // holding the title, not by its position.
            list = tab.childFragmentManager.fragments.filterIsInstance<GarsaTecFragment>()
                .firstOrNull { it.view != null && texts(it.binding.fragmentHomeRvBlocks).contains(title) }
                ?.binding?.fragmentHomeRvBlocks
            if (list != null && texts(list).contains(title)) break
            Thread.sleep(20)
        }
        // If no round found the title, list is still null and list!! fails the test here.
        return Triple(tab, list!!, navController)
    }

    @Test
    fun eachInterestPageListsItsServedNews() {
        // With two interests, an "All" page comes first, then one page for each, by alias or name.
        val (tab, all, _) = pageShowing(0, "El derbi")
        // flatMap is needed because texts returns a list for each tab's custom view.
        assertEquals(listOf("All", "RC", "Liga"), (0 until tab.binding.tabs.tabCount).flatMap { texts(tab.binding.tabs.getTabAt(it)!!.customView!!) })
        assertTrue(texts(all).toString(), texts(all).containsAll(listOf("El derbi", "La liga arranca")))

        val (_, team, _) = pageShowing(1, "Fichaje del club")
        // Empty texts are dropped, and the team page must hold exactly the one title served for
        // team-3 alone.
        assertEquals(listOf("Fichaje del club"), texts(team).filter { it.isNotEmpty() })
    }

    @Test
    fun aRowOpensTheArticlePagerAtIt() {
        val (_, all, navController) = pageShowing(0, "La liga arranca")

        (0 until all.childCount).map { all.getChildAt(it) }.first { texts(it).contains("La liga arranca") }.performClick()
        // Idling runs the navigation that the click posted.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.detail_pager, navController.currentDestination!!.id)
        val pager = navController.currentBackStackEntry!!.arguments!!.getParcelable<NewsPagerListVO>("KEY_NEWS_DETAIL")!!
        // Position 1 is the clicked second row, and the pager receives both of the All page's news
        // in served order.
        assertEquals(1, pager.position)
        assertEquals(listOf("https://sportsnews.example/n1.html", "https://sportsnews.example/n2.html"), pager.items.map { it.urlNews })
    }
}
