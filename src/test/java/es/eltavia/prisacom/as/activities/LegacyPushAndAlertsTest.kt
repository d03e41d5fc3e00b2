/*
 * Tests the older generation's push handling and alert screens under Robolectric, on the helpers
 * of LegacyStandInTest. A push arrives either as a broadcast to a running FrontPageActivity, which
 * asks in a dialog first, or as extras on its start intent, which open their target at once. The
 * article, match and race targets are then built from the intents the home started. The race tests
 * serve a scoreboard plus referenced lists, open tabs by title and read the rows' texts and
 * colours. The alert test feeds a parsed plist into an alert section, then follows rows through
 * the grouping and team screens. It checks PushManager's tags and the counts NotificationsDAO
 * keeps.
 */
package es.eltavia.prisacom.`as`.activities

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ListView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.urbanairship.push.PushManager
import es.eltavia.prisacom.`as`.R
import es.eltavia.prisacom.`as`.activities.home.FrontPageActivity
import es.eltavia.prisacom.`as`.activities.home.RichPushHomeActivity
import es.eltavia.prisacom.`as`.activities.match.MatchDetailActivity
import es.eltavia.prisacom.`as`.activities.notifications.AlertAgroupActivity
import es.eltavia.prisacom.`as`.activities.notifications.AlertEntidadActivity
import es.eltavia.prisacom.`as`.dao.reader.LegacyStandInTest
import es.eltavia.prisacom.`as`.dao.reader.NotificationsDAO
import es.eltavia.prisacom.`as`.dao.reader.parser.ParsePlistAlerts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** The older generation's push landing and its alert screens, reached as the push broadcast and the alert section reach them. */
@RunWith(RobolectricTestRunner::class)
class LegacyPushAndAlertsTest : LegacyStandInTest() {

    /**
     * The action and extra keys must match the receiver's strings exactly as written. url may be
     * null, for a push with only a message.
     */
    private fun push(message: String, url: String?) = Intent("es.eltavia.prisacom.as.NOTIFICATION")
        .putExtra("notfication_message", message).putExtra("notfication_url", url)

    @Test
    fun aPushOfAnArticleOpensTheRichPushPageOnIt() {
        // The push rule keeps the paper's own mobile pages in the app.
        val article = "https://media.example/as.com/m/fichaje.html"
        config(section("_web", "web_view", "Portada", "http://media.example/legacy/web.html"))
        val home = Robolectric.buildActivity(FrontPageActivity::class.java).setup().get()
        // Sent while the home runs: the push is first shown as a dialog with its message, and only
        // the positive button opens its page.
        context.sendBroadcast(push("Fichaje cerrado", article))
        await { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("Fichaje cerrado", shadowOf(dialog).message.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // peek leaves the intent in place for the pop just below.
        await { shadowOf(home).peekNextStartedActivity() != null }

        val intent = shadowOf(home).nextStartedActivity
        // Compares class and url as one pair, so a failure shows both.
        assertEquals(RichPushHomeActivity::class.java.name to article, intent.component!!.className to intent.getStringExtra("url_rich_push"))
        val landing = Robolectric.buildActivity(RichPushHomeActivity::class.java, intent).setup().get()
        // The landing's WebView last loaded the pushed article itself.
        assertEquals(article, shadowOf(landing.findViewById<WebView>(R.id.webview_rich_push)).lastLoadedUrl)
    }

    @Test
    fun aTappedPushOfAMatchOpensTheMatchAndOneWithoutLinkOnlyShowsItsMessage() {
        config(section("_web", "web_view", "Portada", "http://media.example/legacy/web.html"))
        // Copies the push's extras onto the start intent, as a tapped push arrives. A scoreboard
        // url opens MatchDetailActivity with that url as dataLink.
        val intent = Intent(context, FrontPageActivity::class.java).putExtras(push("Gol", "https://scores.example/ab/marcador.js2"))
        val home = Robolectric.buildActivity(FrontPageActivity::class.java, intent).setup().get()
        val match = shadowOf(home).nextStartedActivity
        assertEquals(MatchDetailActivity::class.java.name to "https://scores.example/ab/marcador.js2", match.component!!.className to match.getStringExtra("dataLink"))

        val plain = Robolectric.buildActivity(FrontPageActivity::class.java,
            Intent(context, FrontPageActivity::class.java).putExtra("notfication_message", "Aviso")).setup().get()
        // Nothing is started; the latest dialog carries the message instead.
        assertEquals(null, shadowOf(plain).nextStartedActivity)
        assertEquals("Aviso", shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).message.toString())
    }

    /** The race of the served scoreboard [marcador] (its JSON's fields), opened by a tapped push from a cold start, as Marcadores builds no motor row. */
    private fun pushedRace(marcador: String): MatchDetailActivity {
        // Wraps the sport, the place Mónaco and the caller's fields in cb(...). The callers'
        // references point to the lists each test serves.
        serve("scores.example/f1/marcador.js2", """cb({"sport":"Motor","place":"Mónaco",$marcador})""")
        config(section("_web", "web_view", "Portada", "http://media.example/legacy/web.html"))
        val home = Robolectric.buildActivity(FrontPageActivity::class.java,
            Intent(context, FrontPageActivity::class.java).putExtras(push("Carrera", "https://scores.example/f1/marcador.js2"))).setup().get()
        // The race screen is built from the intent the home started.
        val race = Robolectric.buildActivity(MatchDetailActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // The pager's adapter is set only once the scoreboard is read.
        await { race.findViewById<ViewPager>(R.id.matchViewPager).adapter != null }
        return race
    }

    /** The race's tab of [title], tapped in its header: its view, once [ready] holds of it. */
    private fun openTab(race: MatchDetailActivity, title: String, ready: (View) -> Boolean): View {
        // The tab titles are the children of the first child of detailSroll.
        val titles = race.findViewById<ViewGroup>(R.id.detailSroll).getChildAt(0) as ViewGroup
        // The first title matching exactly. first throws if no tab has it.
        val index = (0 until titles.childCount).first { (titles.getChildAt(it) as TextView).text.toString() == title }
        titles.getChildAt(index).performClick()
        // Read again on each round, since the tab's view exists only once the pager shows it and
        // the adapter itself can be replaced.
        val page = { (race.findViewById<ViewPager>(R.id.matchViewPager).adapter as FragmentStatePagerAdapter).getItem(index).view }
        await { page()?.let(ready) == true }
        return page()!!
    }

    @Test
    fun aTappedPushOfARaceOpensItsClassificationTabOnTheServedRows() {
        // Row one has a race time. Row two has a gap of 5.000 and a variation of -1.
        serve("scores.example/f1/clasificacion.js2", """cb([{"position":1,"name":"Piloto Uno","team":"Equipo A","numStops":2,"tireCode":2,"clasification":[{"name":"car","time":"1:45:00"}]},""" +
            """{"position":2,"name":"Piloto Dos","team":"Equipo B","numStops":1,"tireCode":3,"variation":-1,"clasification":[{"name":"car","difAbsolute":"5.000"}]}])""")
        val race = pushedRace(""""stateCode":7,"currentIdTest":"1","race":{"testType":"1","referencias":{"Clasificacion":"https://scores.example/f1/clasificacion.js2"}}""")
        val rows = openTab(race, "Clasificacion") { it.findViewById<ListView>(R.id.clasificationListView).childCount == 2 }
        // As traced here, the gap shows as "+5.000", the row without a variation shows " - ", and
        // tireCode 2 and 3 show as "blando" and "medio".
        assertEquals(listOf("1.", "Piloto Uno", "Equipo A", "1:45:00", " - ", "blando", "2", "25",
            "2.", "Piloto Dos", "Equipo B", "+5.000", "-1", "medio", "1", "18"), texts(rows.findViewById(R.id.clasificationListView)))
    }

    @Test
    fun aTappedPushOfARaceInProgressListsItsLiveEntries() {
        // Three entries. Only the first has a summary.
        serve("scores.example/f1/directo.js2", """cb([{"texto":"Sale el coche de seguridad","summary":"Incidencia","tipo":"4","part":"12"},""" +
            """{"texto":"Parada en boxes del líder","tipo":"2","part":"9"},{"texto":"Se apagan los semáforos","tipo":"10","part":"1"}])""")
        val race = pushedRace(""""stateCode":3,"currentIdTest":"1","currentLap":12,"totalLap":78,""" +
            """"race":{"testType":"1","referencias":{"En Directo":"https://scores.example/f1/directo.js2"}}""")
        val live = openTab(race, "En Directo") { it.findViewById<ListView>(R.id.directosListView).childCount == 3 }
        // Lap numbers show as two digits: part "9" becomes "09", "1" becomes "01" and "12" stays.
        // Empty texts are dropped before comparing.
        assertEquals(listOf("Vuelta", "12", "Incidencia", "Sale el coche de seguridad", "Vuelta", "09", "Parada en boxes del líder",
            "Vuelta", "01", "Se apagan los semáforos"), texts(live.findViewById(R.id.directosListView)).filter(String::isNotEmpty))
    }

    /**
     * A fixed screen size and density, so the summary's fields are laid out with room on screen.
     */
    @Test
    @Config(qualifiers = "w400dp-h800dp-xxhdpi")
    fun aTappedPushOfARaceShowsItsSummaryWhoseQualifyingLinkShowsTheQualifyingTimesThePolesSetApart() {
        // Each served row holds the driver's race time and his qualifying times.
        serve("scores.example/f1/clasificacion.js2", """cb([{"position":1,"name":"Piloto Uno","team":"Equipo A","clasification":[{"name":"car","time":"1:45:00"},""" +
            """{"name":"q1","time":"1:12.000"},{"name":"q2","time":"1:11.500"},{"name":"q3","time":"1:11.000"}]},""" +
            """{"position":2,"name":"Piloto Dos","team":"Equipo B","clasification":[{"name":"car","time":"1:45:05"},""" +
            """{"name":"q1","time":"1:12.300"},{"name":"q2","time":"1:11.900"},{"name":"q3","time":"1:11.400"}]}])""")
        // The race and its qualifying refer to the same served list, which holds both kinds of
        // time.
        val classification = """"referencias":{"Clasificacion":"https://scores.example/f1/clasificacion.js2"}"""
        val race = pushedRace(""""country":"Principado","stateCode":7,"currentIdTest":"1","totalLap":78,""" +
            """"race":{"testType":"1","date":"1780000000","weatherCode":8,"weatherTemp":24,"weatherCircuitCode":1,$classification},""" +
            """"quaRace":{"testType":"5",$classification}""")
        // Waits until the summary is laid out.
        val summary = openTab(race, "Resumen") { it.height > 0 }
        val fields = listOf(R.id.nameCompetitionText, R.id.countryText, R.id.hourCompetitionText, R.id.lapCompetitionText,
            R.id.weatherText, R.id.gradesText, R.id.stateGroundText, R.id.qualificationTest).map { summary.findViewById<TextView>(it) }
        // Each field must be at least partly on screen.
        assertTrue(fields.all { it.getGlobalVisibleRect(Rect()) })
        // The hour is the device zone's.
        assertEquals(listOf("Gran Premio de Mónaco", "Principado, Mónaco", "78", "Soleado", "24º", "Buen estado", "Ver la clasificación"),
            fields.map { it.text.toString() }.filter { !it.endsWith(" h.") })

        val pager = race.findViewById<ViewPager>(R.id.matchViewPager)
        val raceTabs = pager.adapter
        // The qualifying link replaces the pager's adapter. The wait below checks identity, not
        // content.
        summary.findViewById<View>(R.id.qualificationContent).performClick()
        await { pager.adapter !== raceTabs }
        val qualifying = openTab(race, "Clasificacion") { it.findViewById<ListView>(R.id.clasificationListView).childCount == 2 }
        // After the swap, the same titled tab heads the qualifying times instead of the race ones.
        assertEquals(listOf("Piloto", "Q1", "Q2", "Q3"), texts(qualifying.findViewById(R.id.headerCalification)))
        assertTrue(qualifying.findViewById<View>(R.id.headerCalification).height > 0)
        val rows = qualifying.findViewById<ListView>(R.id.clasificationListView)
        assertEquals(listOf("1.", "Piloto Uno", "Equipo A", "1:12.000", "1:11.500", "1:11.000",
            "2.", "Piloto Dos", "Equipo B", "1:12.300", "1:11.900", "1:11.400"), texts(rows))
        // The pole's times stand out from the other rows' and read well on the pole's row.
        val (pole, second) = (0..1).map { row -> listOf(R.id.q1PosText, R.id.q2PosText, R.id.q3PosText)
            .map { rows.getChildAt(row).findViewById<TextView>(it).currentTextColor } }
        // No colour of the pole's three times appears among the second row's.
        assertTrue(pole.none { it in second })
        // A contrast ratio of at least 4.5 to 1 against the pole row's background colour.
        assertTrue(pole.all { ColorUtils.calculateContrast(it, (rows.getChildAt(0).background as ColorDrawable).color) >= 4.5 })
    }

    @Test
    fun theAlertSectionSwitchesANewsAlertAndATeamsAlertThroughItsGroupings() {
        // One informative alert, ultima_hora. One sport, Fútbol, with a gol type, a grouping
        // Primera and a team Club A whose gol tag is club_a_gol.
        val alerts = ParsePlistAlerts().parsePlistALerts(
            """<?xml version="1.0" encoding="UTF-8"?><plist version="1.0"><dict>""" +
                "<key>conf_notificaciones_informativas</key><array><dict><key>ultima_hora</key><array>" +
                "<dict><key>text</key><string>Última hora</string><key>tag</key><string>ultima_hora</string></dict></array></dict></array>" +
                "<key>conf_notificaciones_deportivas</key><array><dict><key>text</key><string>Fútbol</string>" +
                "<key>tipos_notificaciones</key><dict><key>gol</key><dict><key>text</key><string>Goles</string></dict></dict>" +
                "<key>agrupaciones</key><array><dict><key>text</key><string>Primera</string><key>entidades</key><array>" +
                "<dict><key>text</key><string>Club A</string><key>tags</key><array><dict><key>gol</key><string>club_a_gol</string></dict></array></dict>" +
                "</array></dict></array></dict></array></dict></plist>"
        )
        // An alert section with no url, built on the parsed alerts.
        config(section("_alert", "principal_view", "Alertas", ""), alerts = alerts)
        val home = frontPage()
        val rows = home.findViewById<ViewGroup>(R.id.myAlerts)
        // Takes each row's first text that is neither empty nor "0", so the rows' counters are
        // skipped.
        assertEquals(listOf("Última hora", "Fútbol"), (0 until rows.childCount).map { texts(rows.getChildAt(it)).first { t -> t.isNotEmpty() && t != "0" } })

        rows.getChildAt(0).performClick()
        // One tap both stores the alert as active and adds its tag to the push tags.
        assertTrue(NotificationsDAO.getInstance(context).isActiveAlert("ultima_hora") && "ultima_hora" in PushManager.shared().tags)

        rows.getChildAt(1).performClick()
        // The sport row opens the groupings, built from the intent the home started.
        val groupings = Robolectric.buildActivity(AlertAgroupActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val primera = groupings.findViewById<ViewGroup>(R.id.alertTypesContent).getChildAt(0)
        // Primera shows a count of 0 before any team is chosen.
        assertTrue(texts(primera).toString(), texts(primera).containsAll(listOf("Primera", "0")))
        primera.performClick()
        val teams = Robolectric.buildActivity(AlertEntidadActivity::class.java, shadowOf(groupings).nextStartedActivity).setup().get()
        val team = teams.findViewById<ViewGroup>(R.id.alertTypesContent).getChildAt(0)
        assertTrue(texts(team).toString(), texts(team).containsAll(listOf("Club A", "Goles")))
        // The team's gol switch is found by its view tag.
        team.findViewWithTag<View>("gol").performClick()

        assertTrue("club_a_gol" in PushManager.shared().tags)
        // The grouping's count goes from 0 to 1, and Club A is the only active team.
        assertEquals(1, NotificationsDAO.getInstance(context).getActiveAlert("Agrupacion_Primera"))
        assertEquals(listOf("Club A"), NotificationsDAO.getInstance(context).activeTeams)
    }
}
