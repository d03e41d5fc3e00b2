/*
 * Drives the front page under Robolectric with one configured section at a time, answers its
 * requests with canned JSON, callback or plist bodies, and checks what the live-results, pools and
 * TV views show and which activity a tap starts. Each test registers its bodies with serve, then
 * its section through config or serveConfig, then builds the page with frontPage. It then polls
 * with await until the asynchronous load has filled a view, because asserting earlier would read
 * an empty layout. Taps are checked through the shadow's next started activity, whose extras carry
 * the data link or video URL. The basketball tests go on to build the match detail activity from
 * that same intent and read its pager's fragments.
 */
package es.eltavia.prisacom.`as`.activities

import android.os.Looper
import android.os.SystemClock
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager
import android.support.v4.widget.SwipeRefreshLayout
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import es.eltavia.prisacom.`as`.R
import es.eltavia.prisacom.`as`.activities.general.videos.VideoActivity
import es.eltavia.prisacom.`as`.activities.match.MatchDetailActivity
import es.eltavia.prisacom.`as`.dao.reader.LegacyStandInTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The front page's live results, pools and TV sections, attached as the front page attaches its default section. */
@RunWith(RobolectricTestRunner::class)
class LegacyResultsAndTvTest : LegacyStandInTest() {

    private fun match(local: String, away: String, state: String, data: String, sport: String = "Fútbol") =
        """{"identificacionDatosDeportivos":{"deporte":{"id":1,"nombre":"$sport"},"competicion":{"nombre":"Primera","normalizado":"primera"}},""" +
            """"tipo":"partido","fecha":1700000000,"estado":"$state","url":"http://media.example/$data.html","url_datos":"https://scores.example/$data/marcador.js2",""" +
            """"entidadRelacionada":[{"id":"1","nombreCorto":"$local","resultado":{"partes":{"1":{"literal":"Total","val":"1"}}}},""" +
            """{"id":"2","nombreCorto":"$away","resultado":{"partes":{"1":{"literal":"Total","val":"0"}}}}]}"""

    @Test
    fun theLiveResultsShowTheMatchesInPlayAndOpenOne() {
        // The feed holds one finished match, one in play and none upcoming, which is why the three
        // counters must read 1, 1 and 0 and the opening list shows only the in-play pair.
        serve(
            "media.example/legacy/enjuego.json",
            """{"fecha":1700000000,"terminado":{"eventos":[${match("Club C", "Club D", "finalizado", "cd")}]},""" +
                """"enjuego":{"eventos":[${match("Club A", "Club B", "en juego", "ab")}]},"siguiente":{"eventos":[]}}"""
        )
        config(section("_resultados_enjuego", "principal_view", "En juego", "http://media.example/legacy/enjuego.json"))
        val home = frontPage()
        // The list fills only after the load completes, so the counters are read once it has a
        // first child.
        await { home.findViewById<LinearLayout>(R.id.listResult)?.let { it.childCount > 0 } == true }
        val counts = listOf(R.id.resultPlayingEndCircle, R.id.resultPlayingPlayCircle, R.id.resultPlayingNextCircle)
        assertEquals(listOf("1", "1", "0"), counts.map { home.findViewById<TextView>(it).text.toString() })
        val list = home.findViewById<LinearLayout>(R.id.listResult)
        // The message carries the texts found, so a failure shows what the list held; Club C must
        // be absent because it belongs to the finished tab.
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("Club A", "Club B")) && "Club C" !in texts(list))

        // The second child is tapped, and it must start the match detail with the ab match's
        // url_datos as its dataLink extra.
        list.getChildAt(1).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(MatchDetailActivity::class.java.name to "https://scores.example/ab/marcador.js2", intent.component!!.className to intent.getStringExtra("dataLink"))

        // The finished tab lists the other match.
        home.findViewById<View>(R.id.resultPlayingEndContent).performClick()
        // Switching tabs refills the list asynchronously, so the test waits before it asserts.
        await { texts(home.findViewById(R.id.listResult)).contains("Club C") }
        assertTrue(texts(home.findViewById(R.id.listResult)).contains("Club C"))
    }

    @Test
    fun aDayTheServerDoesNotHaveShowsTheResultsError() {
        // Nothing is served for none.json, so the section's load cannot find its feed.
        config(section("_resultados_enjuego", "principal_view", "En juego", "http://media.example/legacy/none.json"))
        val home = frontPage()
        // The section's own error view (the results list inside it has an errorContent of its own, shown by default).
        await { home.findViewById<View>(R.id.errorMessage)?.isShown == true }
        assertTrue(home.findViewById<View>(R.id.errorMessage).isShown)
        // While the error shows, yesContent stays GONE rather than merely hidden by a parent.
        assertEquals(View.GONE, home.findViewById<View>(R.id.yesContent).visibility)
    }

    @Test
    fun thePoolsShowTheServedMatchdayAndOpenAMatch() {
        // One prize payload is reused for all six premios keys, 15 down to 10.
        val premio = """{"premio":"1000,50","apuestas_ok":"2"}"""
        // Match 1 has a url_datos and match 15 has none; only the first row is tapped, so only its
        // link is checked.
        serve(
            "media.example/legacy/quiniela.json",
            """{"jornada":12,"fecha":"2026-03-01","premios":{"15":$premio,"14":$premio,"13":$premio,"12":$premio,"11":$premio,"10":$premio},""" +
                """"1":{"local":{"nombre":"Club A"},"visitante":{"nombre":"Club B"},"signo":"1","url_datos":"https://scores.example/ab/marcador.js2"},""" +
                """"15":{"local":{"nombre":"Club C"},"visitante":{"nombre":"Club D"},"signo":"2-1"}}"""
        )
        config(section("_resultados_quiniela", "principal_view", "Quiniela", "http://media.example/legacy/quiniela.json"))
        val home = frontPage()
        await { home.findViewById<LinearLayout>(R.id.teamsList)?.let { it.childCount > 0 } == true }
        // The title joins the served jornada number with the served date, its dashes turned to
        // slashes.
        assertEquals("Jornada 12 - 2026/03/01", home.findViewById<TextView>(R.id.nameQuiniela).text.toString())
        val rows = home.findViewById<LinearLayout>(R.id.teamsList)
        // The rows follow the match keys 1 and then 15, and keeping only texts that start with
        // Club drops the sign and other labels.
        assertEquals(listOf("Club A", "Club B"), texts(rows.getChildAt(0)).filter { it.startsWith("Club") })
        assertEquals(listOf("Club C", "Club D"), texts(rows.getChildAt(1)).filter { it.startsWith("Club") })

        rows.getChildAt(0).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(MatchDetailActivity::class.java.name to "https://scores.example/ab/marcador.js2", intent.component!!.className to intent.getStringExtra("dataLink"))
    }

    /** Marcadores' basketball match "Club A" - "Club B" in play, opened by its tap, with its served stats (or the served [references]). */
    private fun basketMatch(references: String = """{"Estadísticas":"https://scores.example/basket/stats.js2","Plantilla":"https://scores.example/basket/plantilla.js2"}"""): MatchDetailActivity {
        // The results feed holds a single in-play basketball match, whose data link is the basket
        // scoreboard served next.
        serve(
            "media.example/legacy/enjuego.json",
            """{"fecha":1700000000,"terminado":{"eventos":[]},"enjuego":{"eventos":[${match("Club A", "Club B", "en juego", "basket", "Baloncesto")}]},"siguiente":{"eventos":[]}}"""
        )
        // The scoreboard comes wrapped in cb(...), and its referencias map decides which tabs
        // follow the summary and what each loads.
        serve(
            "scores.example/basket/marcador.js2",
            """cb({"sport":"Baloncesto","competition":"Liga","stateCode":1,"localPlayers":[{"id":"1","teamName":"Club A"}],"awayPlayers":[{"id":"2","teamName":"Club B"}],""" +
                """"referencias":$references})"""
        )
        // Player stats for one player a side, with reb_tot given as a number while the other
        // values are strings.
        serve("scores.example/basket/stats.js2", """cb({"statsPlayersLocal":[{"dorsal":"7","nombre":"Base Uno","min":"30","puntos":"12","reb_tot":5,"fal_c":"2"}],""" +
            """"statsPlayersAway":[{"dorsal":"15","nombre":"Pívot Dos","min":"25","puntos":"8","reb_tot":9,"fal_c":"4"}]})""")
        serveConfig(plistSection("_resultados_enjuego", "principal_view", "En juego", "http://media.example/legacy/enjuego.json"))
        val home = frontPage()
        await { home.findViewById<LinearLayout>(R.id.listResult)?.let { it.childCount > 0 } == true }
        home.findViewById<LinearLayout>(R.id.listResult).getChildAt(1).performClick()

        // The detail is built from the very intent the tap started, and it is handed back only
        // once its summary list has children.
        return Robolectric.buildActivity(MatchDetailActivity::class.java, shadowOf(home).nextStartedActivity).setup().get().also { match ->
            await { match.findViewById<LinearLayout>(R.id.eventsList)?.let { it.childCount > 0 } == true }
        }
    }

    @Test
    fun aBasketballMatchOpensOnItsSummaryWithBothTeamsPlayers() {
        val match = basketMatch()
        val summary = texts(match.findViewById(R.id.eventsList))
        // The summary lists each team followed by its players, written as name and points in
        // brackets.
        assertEquals(listOf("Club A", "Base Uno (12)", "Club B", "Pívot Dos (8)"), summary)
        // Both references give four pages: summary at 0, Estadísticas at 1, Estadísticas jugadores
        // at 2 and Plantilla at 3.
        assertEquals(4, match.findViewById<ViewPager>(R.id.matchViewPager).adapter!!.count)
    }

    @Test
    fun aBasketballMatchWithNoTabsButItsSummaryOpensOnIt() {
        val match = basketMatch("{}")
        assertEquals(listOf("Club A", "Club B"), texts(match.findViewById(R.id.eventsList)))
        // With an empty referencias map, only the summary page remains.
        assertEquals(1, match.findViewById<ViewPager>(R.id.matchViewPager).adapter!!.count)
    }

    @Test
    fun aBasketballMatchsPlayerStatsTabShowsEachTeamAndItsPlayers() {
        val match = basketMatch()
        // The header's titles: "Estadísticas", then its "Estadísticas jugadores".
        val titles = match.findViewById<ViewGroup>(R.id.detailSroll).getChildAt(0) as ViewGroup
        // Estadísticas is clicked before Estadísticas jugadores, and the main looper is idled
        // after each click so the pager settles before the next lookup.
        for (tab in listOf("Estadísticas", "Estadísticas jugadores")) {
            (0 until titles.childCount).map { titles.getChildAt(it) }.first { (it as TextView).text.toString() == tab }.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val pager = match.findViewById<ViewPager>(R.id.matchViewPager)
        assertEquals(2, pager.currentItem)
        // The fragment's texts run per team: the name, then the column headers, then dorsal.name
        // and that player's values.
        val stats = (pager.adapter as FragmentStatePagerAdapter).getItem(2).view!!
        assertEquals(listOf("Club A", "Min", "Pts", "Reb", "Fal", "7.Base Uno", "30", "12", "5", "2",
            "Club B", "Min", "Pts", "Reb", "Fal", "15.Pívot Dos", "25", "8", "9", "4"), texts(stats))
    }

    @Test
    fun aBasketballMatchsLineUpTabShowsEachTeamAndItsPlayers() {
        // The lineup feed is served only here, and basketMatch serves everything else.
        serve("scores.example/basket/plantilla.js2", """cb({"localTeamName":"Club A","awayTeamName":"Club B",""" +
            """"localTitulares":[{"dorsal":7,"name":"Base Uno","puesto":"Base","height":"1,85","age":"24"}],"awayTitulares":[{"dorsal":15,"name":"Pívot Dos","puesto":"Pívot","height":"2,10","age":"30"}]})""")
        val match = basketMatch()
        val titles = match.findViewById<ViewGroup>(R.id.detailSroll).getChildAt(0) as ViewGroup
        (0 until titles.childCount).map { titles.getChildAt(it) }.first { (it as TextView).text.toString() == "Plantilla" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val pager = match.findViewById<ViewPager>(R.id.matchViewPager)
        // Plantilla is the fourth page, index 3.
        assertEquals(3, pager.currentItem)
        val squad = (pager.adapter as FragmentStatePagerAdapter).getItem(3).view!!
        assertEquals(listOf("Club A", "Puesto", "Altura", "Edad", "7.Base Uno", "Base", "1,85", "24",
            "Club B", "Puesto", "Altura", "Edad", "15.Pívot Dos", "Pívot", "2,10", "30"), texts(squad))
    }

    @Test
    fun theTvSectionShowsTheServedVideosAndPlaysOne() {
        // The plist serves two videos, each a dict with its title and url.
        serve(
            "media.example/legacy/tv/futbol.xml",
            """<?xml version="1.0" encoding="UTF-8"?><plist version="1.0"><array>""" +
                """<dict><key>title</key><string>Los goles de la jornada</string><key>url</key><string>http://video.example/goles.mp4</string></dict>""" +
                """<dict><key>title</key><string>La rueda de prensa</string><key>url</key><string>http://video.example/rueda.mp4</string></dict>""" +
                """</array></plist>"""
        )
        val futbol = plistSection("_astv_futbol", "video_view", "Fútbol", "http://media.example/legacy/tv/futbol.xml")
        // The _astv section has no URL of its own and holds futbol as its only subsection, and the
        // page must caption it with the subsection's title.
        serveConfig(futbol, plistSection("_astv", "video_view", "Televisión", "", futbol))
        val home = frontPage()
        // The wait also requires a measured height, because the test asserts that the list is
        // actually laid out.
        await { home.findViewById<ListView>(R.id.videoList)?.let { it.adapter.count > 0 && it.height > 0 } == true }
        assertEquals("Fútbol", home.findViewById<TextView>(R.id.section_caption).text.toString())
        val list = home.findViewById<ListView>(R.id.videoList)
        // The list stands on screen under its header, and the error view stays hidden.
        assertTrue(list.isShown && list.height > 0)
        assertEquals(View.GONE, home.findViewById<View>(R.id.errorContent).visibility)
        assertTrue(texts(list.adapter.getView(1, null, list)).contains("La rueda de prensa"))

        // Clicking position 1 must start VideoActivity with the second video's url as its extra.
        list.performItemClick(list.adapter.getView(1, null, list), 1, 0)
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(VideoActivity::class.java.name to "http://video.example/rueda.mp4", intent.component!!.className to intent.getStringExtra("url"))
    }

    @Test
    fun aPullOnTheTvSectionShowsTheVideosServedSince() {
        // These lambdas build a plist whose videos all share one url and differ only by title.
        val video = { title: String -> """<dict><key>title</key><string>$title</string><key>url</key><string>http://video.example/v.mp4</string></dict>""" }
        val videos = { titles: List<String> -> """<?xml version="1.0" encoding="UTF-8"?><plist version="1.0"><array>${titles.joinToString("") { video(it) }}</array></plist>""" }
        serve("media.example/legacy/tv/futbol.xml", videos(listOf("Los goles de la jornada", "La rueda de prensa")))
        val futbol = plistSection("_astv_futbol", "video_view", "Fútbol", "http://media.example/legacy/tv/futbol.xml")
        serveConfig(futbol, plistSection("_astv", "video_view", "Televisión", "", futbol))
        val home = frontPage()
        await { home.findViewById<ListView>(R.id.videoList)?.let { it.adapter.count > 0 && it.height > 0 } == true }
        val list = home.findViewById<ListView>(R.id.videoList)
        assertEquals(2, list.adapter.count)

        // A third video is served since; the user pulls the list down from its top.
        serve("media.example/legacy/tv/futbol.xml", videos(listOf("El derbi en directo", "Los goles de la jornada", "La rueda de prensa")))
        val swipe = home.findViewById<SwipeRefreshLayout>(R.id.swipe_container)
        // All four touch events share one down time.
        val t = SystemClock.uptimeMillis()
        // Down at y 10, moves to 40 and 600, then up at 600, taken from the horizontal middle,
        // make a downward drag long enough to start a refresh, as the next assertion checks.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 40f, MotionEvent.ACTION_MOVE to 600f, MotionEvent.ACTION_UP to 600f)
            .forEach { (action, y) -> swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, action, swipe.width / 2f, y, 0)) }
        // The drag shows the spinner; the layout calls its listener when the spinner's animation ends, which Robolectric never draws.
        assertTrue(swipe.isRefreshing)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The refresh must fetch the feed again, now with three videos, and clear the spinner when
        // done.
        await { list.adapter.count == 3 && !swipe.isRefreshing }
        assertEquals(3, list.adapter.count)
        // The new video is served first, so it must head the list.
        assertTrue(texts(list.adapter.getView(0, null, list)).contains("El derbi en directo"))
        assertTrue(list.isShown && !swipe.isRefreshing)
    }
}
