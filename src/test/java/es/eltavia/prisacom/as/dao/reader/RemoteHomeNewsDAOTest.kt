/*
 * Checks the legacy front-page reader end to end by serving two linked JSON feeds from files. The
 * section feed names its tabs and blocks and points through newsWS at the news feed. The test
 * loads both through RemoteHomeNewsDAO's listener callbacks and then reads the blocks back from
 * the same shared instance. A second load with no network and no server must still answer from
 * stored data. Each test writes its feeds before loading, because the server only answers paths
 * that have a file under the data directory.
 */
package es.eltavia.prisacom.`as`.dao.reader

import android.net.ConnectivityManager
import es.eltavia.prisacom.`as`.dao.model.home.BlockNews
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The older generation's front page: its tabs and news blocks come from the served feeds, and from SQLite offline. */
@RunWith(RobolectricTestRunner::class)
class RemoteHomeNewsDAOTest : LegacyStandInTest() {

    /** Loads the section as the front page does; the name of the listener call that answered. */
    private fun load(url: String): String? {
        // Stays null until one of the three callbacks fires, and await polls on it; the string
        // records which callback answered.
        var result: String? = null
        val dao = RemoteHomeNewsDAO.getInstance(context)
        val listener = object : RemoteHomeNewsDAO.RemoteHomeNewsDAOListener {
            override fun onSuccessNewsRemoteconfig() { result = "news" }
            override fun onFailureNewsRemoteconfig() { result = "no news" }
            override fun onFailureSectionBlockRemoteconfig() { result = "no layout" }
        }
        // The listener is attached before the load and detached after it, so later loads on the
        // same instance cannot write into this call's variable.
        dao.addListener(listener)
        dao.loadRemoteData(url)
        await { result != null }
        dao.removeListener(listener)
        return result
    }

    /**
     * Looks the block up by its title on the instance from getInstance, the same one load filled,
     * and casts it to BlockNews to read its item titles.
     */
    private fun titles() = (RemoteHomeNewsDAO.getInstance(context).getNewsBlock("Lo último") as BlockNews).items.map { it.title }

    @Test
    fun theServedFrontPageGivesItsNewsBlockAndIsReadAgainOffline() {
        serve(
            "media.example/legacy/portada.json",
            """{"section":"portada","newsWS":"http://media.example/legacy/portada-news.json","tabs":[""" +
                """{"id":"home","type":"noticia","tab_name":"Portada","blocks":[{"title":"Lo último","type":"news","position":1}]}]}"""
        )
        // The first item carries titleFront and the second carries titleNews, and the assertions
        // expect both to come out as the item title.
        serve(
            "media.example/legacy/portada-news.json",
            """{"TSBuildDate":1700000000,"numBlocks":1,"blocks":[{"title":"Lo último","items":[""" +
                """{"titleFront":"Gana el líder","link":"http://media.example/n1","ts":1700000000,""" +
                """"photos":{"thumbnail":{"url":"http://images.example/n1.jpg","width":90,"height":60}}},""" +
                """{"titleNews":"Empate en el derbi","link":"http://media.example/n2","ts":1700000100}]}]}"""
        )

        assertEquals("news", load("http://media.example/legacy/portada.json"))
        assertEquals(listOf("Gana el líder", "Empate en el derbi"), titles())
        assertEquals("Lo último", RemoteHomeNewsDAO.getInstance(context).getSectionBlock("Portada", 0).title)
        val first = (RemoteHomeNewsDAO.getInstance(context).getNewsBlock("Lo último") as BlockNews).getItem(0)
        assertEquals("http://images.example/n1.jpg", first.thumbnailPhoto.url)

        // Clearing the active network and stopping the server leaves the reader only its stored
        // copy, so a second "news" answer shows it reads offline.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        server.stop()
        assertEquals("news", load("http://media.example/legacy/portada.json"))
        assertEquals(listOf("Gana el líder", "Empate en el derbi"), titles())
        // Restarts the server on the same data directory so the server field holds a running
        // instance again after the offline step.
        server = StandInServer.start(data)
    }

    @Test
    fun aSectionTheServerDoesNotHaveReportsNoLayout() {
        // No file is written for this path, so the section feed cannot be read and the reader
        // reports the layout failure rather than the news one.
        assertEquals("no layout", load("http://media.example/legacy/none.json"))
    }

    @Test
    fun aNewsItemWhoseJumpToWebIsNullStillGivesItsBlock() {
        serve(
            "media.example/legacy/portada.json",
            """{"section":"portada","newsWS":"http://media.example/legacy/portada-news.json","tabs":[""" +
                """{"id":"home","type":"noticia","tab_name":"Portada","blocks":[{"title":"Lo último","type":"news","position":1}]}]}"""
        )
        // The only item has jumpToWeb set to null, and the block must still be built with that
        // item's title.
        serve(
            "media.example/legacy/portada-news.json",
            """{"TSBuildDate":1700000000,"numBlocks":1,"blocks":[{"title":"Lo último","items":[""" +
                """{"titleNews":"Gana el líder","link":"http://media.example/n1","ts":1700000000,"jumpToWeb":null}]}]}"""
        )

        assertEquals("news", load("http://media.example/legacy/portada.json"))
        assertEquals(listOf("Gana el líder"), titles())
    }
}
