/*
 * Attaches one section at a time to the front page, checks the news, results, tag, opinion and web
 * sections against served feeds, and follows taps into the detail activities. Detail pages paint
 * through a local HTML template: template writes it into the app's files, and painted reads back
 * the script the web view is sent once the page has finished. Error tests serve nothing for their
 * URL and wait for the error view to become visible. Headers and results are read from adapter
 * views built on demand rather than from laid-out rows.
 */
package es.eltavia.prisacom.`as`.activities

import android.content.Intent
import android.support.v4.view.ViewPager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.HorizontalScrollView
import android.widget.ListView
import android.widget.TextView
import es.eltavia.prisacom.`as`.R
import es.eltavia.prisacom.`as`.activities.news.NewsDetailActivity
import es.eltavia.prisacom.`as`.activities.opinion.OpinionDetailActivity
import es.eltavia.prisacom.`as`.dao.model.home.BlockNews
import es.eltavia.prisacom.`as`.dao.reader.LegacyStandInTest
import es.eltavia.prisacom.`as`.utils.FragmentAdapter
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The front page's news, tag, opinion and web sections, each attached as the front page attaches its default section, and the details they open. */
@RunWith(RobolectricTestRunner::class)
class LegacySectionsTest : LegacyStandInTest() {

    /**
     * Builds every adapter row on demand and collects each one's texts, so rows that are not laid
     * out on screen can be checked too.
     */
    private fun rows(list: ListView) = (0 until list.adapter.count).map { texts(list.adapter.getView(it, null, list)) }

    /** The detail template the config's templates zip unzips; the page paints what it is handed. */
    private fun template() = File(context.filesDir, "unzippedHTMLtemplates/noticia.html").apply { parentFile!!.mkdirs() }.writeText("<html></html>")

    /** The web view of the detail page at [position], once its template has loaded, as painted: the script it runs. */
    private fun painted(pager: ViewPager, position: Int): String {
        // The fragment at position comes from the pager's FragmentAdapter, and its newsWebView is
        // the one painted.
        val web = (pager.adapter as FragmentAdapter).getItem(position).view!!.findViewById<WebView>(R.id.newsWebView)
        val shadow = shadowOf(web)
        // The template must already be loaded as data. onPageFinished is then called by hand,
        // because the shadow runs no page, and the last URL loaded after it is the painting
        // javascript.
        assertEquals("<html></html>", shadow.lastLoadDataWithBaseURL.data)
        shadow.webViewClient.onPageFinished(web, shadow.lastLoadDataWithBaseURL.baseUrl)
        return shadow.lastLoadedUrl
    }

    @Test
    fun aNewsSectionListsTheServedNewsAndTheDetailPaintsTheTappedOne() {
        serve(
            "media.example/legacy/futbol.json",
            """{"TSBuildDate":1700000000,"numItems":2,"items":[{"titleNews":"Fichaje cerrado","link":"http://media.example/n1","ts":1700000000},""" +
                """{"titleNews":"El once del derbi","link":"http://media.example/n2","ts":1700000100}]}"""
        )
        template()
        // The section's URL is just futbol.json, while the feed is served under
        // media.example/legacy/.
        config(section("_futbol", "principal_view", "Fútbol", "futbol.json"))
        val home = frontPage()
        await { home.findViewById<ListView>(R.id.newsList)?.let { it.adapter.count > 0 } == true }
        val list = home.findViewById<ListView>(R.id.newsList)
        assertTrue(rows(list).toString(), rows(list)[0].contains("Fichaje cerrado") && rows(list)[1].contains("El once del derbi"))

        list.performItemClick(list.adapter.getView(1, null, list), 1, 0)
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(NewsDetailActivity::class.java.name, intent.component!!.className)
        val detail = Robolectric.buildActivity(NewsDetailActivity::class.java, intent).setup().get()
        val pager = detail.findViewById<ViewPager>(R.id.newsViewPager)
        // Tapping position 1 opens a pager over both news items, already on index 1.
        assertEquals(2 to 1, pager.adapter!!.count to pager.currentItem)
        val script = painted(pager, 1)
        assertTrue(script, script.startsWith("javascript:(pinta_noticia({noticia:") && script.contains("El once del derbi"))
    }

    @Test
    fun aNewsSectionTheServerDoesNotHaveShowsItsError() {
        config(section("_futbol", "principal_view", "Fútbol", "none.json"))
        val home = frontPage()
        await { home.findViewById<View>(R.id.errorContent)?.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.errorContent).visibility)
    }

    @Test
    fun aCompetitionPageTheServerDoesNotHaveShowsItsError() {
        // The same check runs for four competition page ids, rebuilding the page for each one.
        for (id in listOf("_liga_clasificacion", "_liga_calendario", "_liga_resultados", "_liga_ranking_jugadores")) {
            // Each pass configures a sub_subsection section with one subsection of that id, for
            // which nothing is served.
            config(section("_liga", "sub_subsection_view", "Liga", "liga.json").apply { subSections = arrayListOf(section(id, "principal_view", "Liga", "none.js2")) })
            val home = frontPage()
            await { home.findViewById<View>(R.id.errorContent)?.visibility == View.VISIBLE }
            assertEquals(id, View.VISIBLE, home.findViewById<View>(R.id.errorContent).visibility)
        }
    }

    @Test
    fun aResultsSectionHeadsEachJornadaWithItsNumber() {
        val match = """{"state":"post","localTeamMarker":1,"awayTeamMarker":0,"localPlayers":[{"id":"7","teamName":"Club A"}],"awayPlayers":[{"id":"8","teamName":"Club B"}]}"""
        serve(
            "sportsdaily.example/datos/primera/resultados.js2",
            """{"idFase":"3","sport":"futbol","grupos":[{"name":"A","jornadas":[{"numDay":7,"matches":[$match]},{"numDay":8,"matches":[$match]}]}]}"""
        )
        config(section("_futbol", "sub_subsection_view", "Fútbol", "futbol.json").apply {
            subSections = arrayListOf(section("_futbol_resultados", "principal_view", "Resultados", "primera/resultados.js2"))
        })
        val home = frontPage()
        // Two jornadas in the one group give two rows.
        await { home.findViewById<ListView>(R.id.resultsPullScroll)?.let { it.adapter.count == 2 } == true }
        val list = home.findViewById<ListView>(R.id.resultsPullScroll)
        // Each row's header reads Jornada followed by numDay, so 7 and 8.
        assertEquals(listOf("Jornada 7", "Jornada 8"), (0..1).map { list.adapter.getView(it, null, list).findViewById<TextView>(R.id.dateDay).text.toString() })
    }

    @Test
    fun aSectionOpenedOnALaterSubsectionCentresItsTitleInTheHeader() {
        // The third subsection is marked as the default, so the pager must open on index 2.
        config(section("_liga", "sub_subsection_view", "Liga", "liga.json").apply {
            subSections = arrayListOf(section("_liga_noticias", "principal_view", "Noticias", "none.json"), section("_liga_clasificacion", "principal_view", "Clasificación", "none.js2"),
                section("_liga_resultados", "principal_view", "Resultados", "none.js2").apply { setDefaultSection(true) })
        })
        val home = frontPage()
        await { home.findViewById<ViewPager>(R.id.newsViewPager)?.currentItem == 2 }
        // A second of idle time lets the header finish scrolling before its position is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val header = home.findViewById<HorizontalScrollView>(R.id.scrollTabs)
        val title = (header.getChildAt(0) as ViewGroup).getChildAt(2) as TextView
        // The title must be Resultados, and the header must span the whole page width.
        assertEquals("Resultados" to home.width, title.text.toString() to header.width)
        // The selected title's centre stands at the centre of the header.
        val centre = title.left + title.width / 2 - header.scrollX
        // The centre is allowed to miss by one pixel, since both halves are integer divisions, and
        // scrollX must be positive, so the header really moved.
        assertTrue("scrolled ${header.scrollX}, title centre $centre of ${header.width}", header.scrollX > 0 && Math.abs(centre - header.width / 2) <= 1)
    }

    @Test
    fun aTagSectionOpensItsNewsInTheDetailAndOtherLinksOutside() {
        // The tag list keeps in the app only the links of the paper's own site (the DAO's rule); the rest open in a browser.
        serve(
            "media.example/legacy/tags/mundial.json",
            """{"TSBuildDate":1700000000,"items":[{"titleNews":"Convocatoria","author":"Redacción","link":"https://media.example/as.com/convocatoria.html"},""" +
                """{"titleNews":"Entrevista","author":"Agencia","link":"http://other.example/entrevista.html"}]}"""
        )
        // A tag_view section whose feed holds two items, one with an in-app link and one with an
        // outside link.
        config(section("_mundial", "tag_view", "Mundial", "tags/mundial.json"))
        val home = frontPage()
        await { home.findViewById<ListView>(R.id.tagList)?.let { it.adapter.count > 0 } == true }
        val list = home.findViewById<ListView>(R.id.tagList)
        assertTrue(rows(list).toString(), rows(list)[0].containsAll(listOf("Redacción", "Convocatoria")))

        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(NewsDetailActivity::class.java.name, intent.component!!.className)
        // The detail intent carries every item of the list, the outside one included, so the
        // detail pager has two pages.
        assertEquals(listOf("Convocatoria", "Entrevista"), (intent.getSerializableExtra("news") as BlockNews).items.map { it.title })
        val detail = Robolectric.buildActivity(NewsDetailActivity::class.java, intent).setup().get()
        assertEquals(2, detail.findViewById<ViewPager>(R.id.newsViewPager).adapter!!.count)

        list.performItemClick(list.adapter.getView(1, null, list), 1, 0)
        val out = shadowOf(home).nextStartedActivity
        // The outside link must start ACTION_VIEW on its own URL, not a detail activity.
        assertEquals(Intent.ACTION_VIEW to "http://other.example/entrevista.html", out.action to out.dataString)
    }

    @Test
    fun theOpinionSectionListsTheServedColumnsAndTheDetailPaintsTheTappedOne() {
        serve(
            "media.example/legacy/opinion.json",
            """{"items":[{"link":"http://media.example/o1","title":"El once ideal","author":"Columnista","ts":1700000000,"body":"Texto uno"},""" +
                """{"link":"http://media.example/o2","title":"Sin sorpresas","author":"Firma","ts":1700000100,"body":"Texto dos"}]}"""
        )
        template()
        // The opinion section is configured through serveConfig with a plist section rather than
        // through config.
        serveConfig(plistSection("_opinion", "principal_view", "Opinión", "http://media.example/legacy/opinion.json"))
        val home = frontPage()
        await { home.findViewById<ListView>(R.id.list_opinion)?.let { it.adapter.count > 0 } == true }
        val list = home.findViewById<ListView>(R.id.list_opinion)
        assertTrue(rows(list).toString(), rows(list)[1].contains("Sin sorpresas"))

        list.performItemClick(list.adapter.getView(1, null, list), 1, 1)
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(OpinionDetailActivity::class.java.name, intent.component!!.className)
        val detail = Robolectric.buildActivity(OpinionDetailActivity::class.java, intent).setup().get()
        val pager = detail.findViewById<ViewPager>(R.id.opinionViewPager)
        // Tapping position 1 opens the opinion pager on index 1.
        assertEquals(1, pager.currentItem)
        val script = painted(pager, 1)
        assertTrue(script, script.contains("Texto dos"))
        // Half a second on, the banner's call answers with no fill and the page takes none.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // No ad view is added to publiContent.
        assertEquals(0, detail.findViewById<ViewGroup>(R.id.publiContent).childCount)
    }

    @Test
    fun aWebSectionLoadsItsPage() {
        config(section("_web", "web_view", "La quiniela", "http://media.example/legacy/web/quiniela.html"))
        val home = frontPage()
        val web = home.findViewById<WebView>(R.id.sectionWebView)
        // Only the end of the loaded URL is checked, so the scheme and any prefix before the host
        // do not matter.
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.endsWith("media.example/legacy/web/quiniela.html"))
    }
}
