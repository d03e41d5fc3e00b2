/*
 * Tests the older FrontPageActivity under Robolectric, using the helpers of LegacyStandInTest to
 * serve JSON pages and a plist config, start the page and wait on its views. The first section in
 * the config decides which fragment fills section_fragment, and the sections' titles fill the menu
 * tableSection. One test clears the RemoteDataDAO singleton and takes the network away, so a
 * second start must rely on what the first stored. Another helper holds every AsyncTask while the
 * test turns or stops the page, then releases the work in order. That checks where the config's
 * answer lands.
 */
package es.eltavia.prisacom.`as`.activities

import android.net.ConnectivityManager
import android.os.AsyncTask
import android.widget.ListView
import es.eltavia.prisacom.`as`.R
import es.eltavia.prisacom.`as`.activities.home.FrontPageActivity
import es.eltavia.prisacom.`as`.activities.home.fragment.FrontPageFragment
import es.eltavia.prisacom.`as`.activities.news.fragment.NewsSectionFragment
import es.eltavia.prisacom.`as`.activities.opinion.fragments.OpinionSectionFragment
import es.eltavia.prisacom.`as`.dao.reader.LegacyStandInTest
import es.eltavia.prisacom.`as`.dao.reader.RemoteDataDAO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowPausedAsyncTask

/** The older generation's front page, started by its intent on a cold start: the served config gives its default section and its menu. */
@RunWith(RobolectricTestRunner::class)
class FrontPageTest : LegacyStandInTest() {

    @Test
    fun onAColdStartTheFrontPageLoadsTheServedConfigAndOfflineReadsTheKeptOne() {
        // A page whose single noticia tab has a news block titled "Lo último". Its newsWS points
        // at the next served file.
        serve(
            "media.example/legacy/portada.json",
            """{"section":"portada","newsWS":"http://media.example/legacy/portada-news.json","tabs":[""" +
                """{"id":"home","type":"noticia","tab_name":"Portada","blocks":[{"title":"Lo último","type":"news","position":1}]}]}"""
        )
        // One item titled through titleFront and one through titleNews. The test expects both
        // titles to be shown.
        serve(
            "media.example/legacy/portada-news.json",
            """{"TSBuildDate":1700000000,"numBlocks":1,"blocks":[{"title":"Lo último","items":[""" +
                """{"titleFront":"Gana el líder","link":"http://media.example/n1","ts":1700000000},""" +
                """{"titleNews":"Empate en el derbi","link":"http://media.example/n2","ts":1700000100}]}]}"""
        )
        // Two sections in order. The first, a principal_view on the served page, is expected to
        // open FrontPageFragment; both titles make up the menu.
        serveConfig(plistSection("_frontpage", "principal_view", "Portada", "http://media.example/legacy/portada.json"),
            plistSection("_opinion", "principal_view", "Opinión", "opinion.json"))

        val activity = frontPage()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.section_fragment) is FrontPageFragment)
        assertEquals(listOf("Portada", "Opinión"), texts(activity.findViewById(R.id.tableSection)))
        // The list and its rows appear only once the asynchronous loads finish.
        await { activity.findViewById<ListView>(R.id.newsList)?.let { it.adapter != null && it.adapter.count > 0 } == true }
        val list = activity.findViewById<ListView>(R.id.newsList)
        // Builds each row with getView, so its texts can be read without laying out the list.
        val shown = (0 until list.adapter.count).flatMap { texts(list.adapter.getView(it, null, list)) }
        assertTrue(shown.toString(), shown.containsAll(listOf("Gana el líder", "Empate en el derbi")))

        // The next start, offline, reads the config the first one kept on the device.
        RemoteDataDAO::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // With the DAO singleton cleared just above, taking the active network away leaves the
        // second start only what the first kept on the device.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val offline = frontPage()
        assertTrue(offline.supportFragmentManager.findFragmentById(R.id.section_fragment) is FrontPageFragment)
        assertEquals(listOf("Portada", "Opinión"), texts(offline.findViewById(R.id.tableSection)))
    }

    @Test
    fun aVideoTabListsTheVideosOfItsBlock() {
        serve(
            "media.example/legacy/portada.json",
            """{"section":"portada","newsWS":"http://media.example/legacy/portada-news.json","tabs":[""" +
                """{"id":"videos","type":"video","tab_name":"Vídeos","blocks":[{"title":"Vídeos","type":"video","position":1}]}]}"""
        )
        serve(
            "media.example/legacy/portada-news.json",
            """{"TSBuildDate":1700000000,"numBlocks":1,"blocks":[{"title":"Vídeos","items":[""" +
                """{"titleNews":"El gol del día","link":"http://media.example/v1","ts":1700000000}]}]}"""
        )
        // One principal_view section whose tab is of type video. The next lines expect one row in
        // videoList.
        serveConfig(plistSection("_frontpage", "principal_view", "Portada", "http://media.example/legacy/portada.json"))
        val activity = frontPage()
        await { activity.findViewById<ListView>(R.id.videoList)?.adapter?.count == 1 }
        assertEquals(1, activity.findViewById<ListView>(R.id.videoList).adapter.count)
    }

    /** The front page started by its intent on the served config, [act] done to it while the config's loads wait; they then run one after another. */
    private fun frontPageActedOnWhileTheConfigLoads(act: (ActivityController<FrontPageActivity>) -> Unit): ActivityController<FrontPageActivity> {
        // A single Opinión section, so once the config answers, the page should show
        // OpinionSectionFragment.
        serveConfig(plistSection("_opinion", "principal_view", "Opinión", "opinion.json"))
        val held = ArrayList<Runnable>()
        // Collects each AsyncTask runnable instead of running it, so the config's loads wait until
        // act is done.
        ShadowPausedAsyncTask.overrideExecutor { held += it }
        val page = Robolectric.buildActivity(FrontPageActivity::class.java).setup()
        act(page)
        // Puts the serial executor back first, so the held runnables, and any they submit, run one
        // after another in submission order.
        ShadowPausedAsyncTask.overrideExecutor(AsyncTask.SERIAL_EXECUTOR)
        held.forEach(AsyncTask.SERIAL_EXECUTOR::execute)
        return page
    }

    private fun assertTheServedSectionAndMenuShow(page: FrontPageActivity) {
        // Waits because the released loads now finish asynchronously.
        await { page.supportFragmentManager.findFragmentById(R.id.section_fragment) != null }
        assertTrue(page.supportFragmentManager.findFragmentById(R.id.section_fragment) is OpinionSectionFragment)
        assertEquals(listOf("Opinión"), texts(page.findViewById(R.id.tableSection)))
    }

    @Test
    fun aFrontPageTurnedBeforeItsConfigAnswersLeavesTheAnswerToThePageShown() {
        // get() after recreate returns the new instance, so the answer must reach the page now
        // shown and not the destroyed one.
        assertTheServedSectionAndMenuShow(frontPageActedOnWhileTheConfigLoads { it.recreate() }.get())
    }

    @Test
    fun aFrontPageLeftForHomeWhileItsConfigLoadsOpensItsSectionWhenShownAgain() {
        // Leaves the page paused and stopped while the held loads run.
        val page = frontPageActedOnWhileTheConfigLoads { it.pause().stop() }
        // The answer comes while the page is stopped.
        await { RemoteDataDAO.getInstance(context).generalSettings != null }
        // Brings the same page back. Its section and menu should appear even though the answer
        // came while it was stopped.
        page.restart().resume()
        assertTheServedSectionAndMenuShow(page.get())
    }

    @Test
    fun aSectionOfAnotherTypeOpensItsOwnFragment() {
        // Built directly as objects instead of served. A sub_subsection_view section with one
        // noticia subsection should open NewsSectionFragment.
        config(section("_futbol", "sub_subsection_view", "Fútbol", "futbol.json").apply {
            subSections = arrayListOf(section("_liga", "noticia", "Liga", "liga.json"))
        })
        val activity = frontPage()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.section_fragment) is NewsSectionFragment)
    }
}
