package es.eltavia.prisacom.`as`.activities

import android.content.Intent
import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import es.eltavia.prisacom.`as`.R
import es.eltavia.prisacom.`as`.activities.match.MatchDetailActivity
import es.eltavia.prisacom.`as`.activities.news.NewsDetailActivity
import es.eltavia.prisacom.`as`.activities.player.PlayerDetailActivity
import es.eltavia.prisacom.`as`.activities.team.TeamDetailActivity
import es.eltavia.prisacom.`as`.dao.model.ads.AdsSettings
import es.eltavia.prisacom.`as`.dao.model.general.ConfigSettings
import es.eltavia.prisacom.`as`.dao.model.general.GeneralSettings
import es.eltavia.prisacom.`as`.dao.reader.LegacyStandInTest
import es.eltavia.prisacom.`as`.dao.reader.NewsDAO
import es.eltavia.prisacom.`as`.dao.reader.RemoteDataDAO
import es.eltavia.prisacom.`as`.dao.reader.RemotePlayerDAO
import es.eltavia.prisacom.`as`.dao.reader.RemoteTeamDAO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The older generation's screens, started by their intents as Android does, on served feeds. */
@RunWith(RobolectricTestRunner::class)
class LegacyScreensTest : LegacyStandInTest() {

    @Before
    fun config() {
        // Sets each class's static sInstance field to null by reflection, so the instance an
        // earlier test left there is no longer held in it.
        listOf(RemoteTeamDAO::class.java, RemotePlayerDAO::class.java, NewsDAO::class.java)
            .forEach { it.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null) }
        // What the config plists' load hands the DAO: the data feeds' and the ads' prefixes.
        val config = ConfigSettings().apply { prefixUrls = hashMapOf("dataURLPrefix" to "https://sportsdaily.example/datos/") }
        // With this prefix, team 7's feed lives at sportsdaily.example/datos/ plus
        // fichas/equipo/7/equipo.js2, the path served below.
        RemoteDataDAO.getInstance(context).onLoadSuccessfulExecute(GeneralSettings().apply { setConfig(config); adsSettings = AdsSettings().apply { prefix = "sports" } })
    }

    /**
     * Returns null for any view that is not a TextView, including a missing one, so await can
     * compare before the view exists.
     */
    private fun text(view: View?) = (view as? TextView)?.text?.toString()

    @Test
    fun aServedTeamPageOpensFromTheMatchDetailAndItsSquadOpensAPlayer() {
        // A finished match whose local player carries id 7, the id the team tap must pass on.
        serve(
            "scores.example/futbol/marcador.js2",
            """cb({"sport":"Fútbol","stateCode":2,"localTeamMarker":1,"awayTeamMarker":0,""" +
                """"localPlayers":[{"id":"7","teamName":"Club A"}],"awayPlayers":[{"id":"8","teamName":"Club B"}],""" +
                """"referencias":{"En Directo":"https://scores.example/futbol/directo.js2"}})"""
        )
        serve("scores.example/futbol/directo.js2", """cb([{"texto":"Comienza el partido","tipo":"info"}])""")
        // Team 7's feed has a squad of one, whose id 21 is what the player tap must carry.
        serve(
            "sportsdaily.example/datos/fichas/equipo/7/equipo.js2",
            """{"name":"Club Atlético A","shortName":"Club A","plantilla":[{"id":21,"name":"Portero Uno","dorsal":1,"puesto":"Portero"}]}"""
        )
        val match = Robolectric.buildActivity(MatchDetailActivity::class.java,
            Intent(context, MatchDetailActivity::class.java).putExtra("dataLink", "https://scores.example/futbol/marcador.js2")).setup().get()
        await { text(match.findViewById(R.id.localTeam)) == "Club A" }
        match.findViewById<View>(R.id.localTeam).performClick()
        val teamIntent = shadowOf(match).nextStartedActivity
        assertEquals(TeamDetailActivity::class.java.name to "7", teamIntent.component!!.className to teamIntent.getStringExtra("teamId"))

        val team = Robolectric.buildActivity(TeamDetailActivity::class.java, teamIntent).setup().get()
        await { text(team.findViewById(R.id.title_team_detail)) == "Club A" }
        // Page 2 of the team pager holds the squad, and selecting it loads the player row.
        team.findViewById<ViewPager>(R.id.viewPager).currentItem = 2
        await { text(team.findViewById(R.id.player_name)) == "Portero Uno" }
        (team.findViewById<View>(R.id.player_name).parent as View).performClick()
        val playerIntent = shadowOf(team).nextStartedActivity
        // The player's numeric id 21 travels as the string extra playerId.
        assertEquals(PlayerDetailActivity::class.java.name to "21", playerIntent.component!!.className to playerIntent.getStringExtra("playerId"))
    }

    @Test
    fun theMatchsLiveTabShowsTheServedCommentary() {
        // An in-play match with one reference, En Directo, pointing at the commentary feed.
        serve(
            "scores.example/futbol/marcador.js2",
            """cb({"sport":"Fútbol","stateCode":1,"localPlayers":[{"id":"7","teamName":"Club A"}],"awayPlayers":[{"id":"8","teamName":"Club B"}],""" +
                """"referencias":{"En Directo":"https://scores.example/futbol/directo.js2"}})"""
        )
        serve("scores.example/futbol/directo.js2", """cb([{"texto":"Comienza el partido","tipo":"Inicio"}])""")
        val match = Robolectric.buildActivity(MatchDetailActivity::class.java,
            Intent(context, MatchDetailActivity::class.java).putExtra("dataLink", "https://scores.example/futbol/marcador.js2")).setup().get()
        // The one reference gives two pages, the summary and the live tab, so the live tab is
        // index 1.
        await { match.findViewById<ViewPager>(R.id.matchViewPager)?.adapter?.count == 2 }
        match.findViewById<ViewPager>(R.id.matchViewPager).currentItem = 1
        await { match.findViewById<ListView>(R.id.directosListView)?.adapter?.count == 1 }
        val list = match.findViewById<ListView>(R.id.directosListView)
        // The row joins the entry's tipo and texto as "tipo. texto".
        assertEquals("Inicio. Comienza el partido", (list.adapter.getView(0, null, list).findViewById<TextView>(R.id.textText)).text.toString())
    }

    @Test
    fun theMatchsSummaryListsEveryEventOfAMinute() {
        // Two goals and two yellow cards fall in the same minutes, 10 and 30, and the summary must
        // list all four in feed order with the player names upper-cased.
        serve(
            "scores.example/futbol/marcador.js2",
            """cb({"sport":"Fútbol","stateCode":2,"localPlayers":[{"id":"7","teamName":"Club A"}],"awayPlayers":[{"id":"8","teamName":"Club B"}],""" +
                """"goles":[{"min":10,"player":"Uno","teamSide":"local"},{"min":10,"player":"Dos","teamSide":"away"}],""" +
                """"tarjetasAmarillas":[{"min":30,"player":"Tres","teamSide":"local"},{"min":30,"player":"Cuatro","teamSide":"local"}]})"""
        )
        val match = Robolectric.buildActivity(MatchDetailActivity::class.java,
            Intent(context, MatchDetailActivity::class.java).putExtra("dataLink", "https://scores.example/futbol/marcador.js2")).setup().get()
        await { (match.findViewById<ViewGroup>(R.id.eventsList)?.childCount ?: 0) > 0 }
        val events = match.findViewById<ViewGroup>(R.id.eventsList)
        assertEquals(listOf("UNO", "DOS", "TRES", "CUATRO"), (0 until events.childCount).map { text(events.getChildAt(it).findViewById(R.id.namePlayer)) })
    }

    @Test
    fun aTeamsNewsTabOpensAnArticleFlaggedForTheWebWithoutALinkInTheAppAndItsFooterOpensNothing() {
        serve(
            "sportsdaily.example/datos/fichas/equipo/7/equipo.js2",
            """{"name":"Club Atlético A","shortName":"Club A","urlTag":"http://sportsdaily.example/tag/club-a/"}"""
        )
        // The tag list URL ends with tag=club-a, which is the last segment of the served urlTag.
        serve("sportsdaily.example/tag/listado/G3n3r4_json_qu3ry.pl?tag=club-a", """{"numItems":1,"items":[{"titleNews":"Crónica del club","jumpToWeb":1}]}""")
        val team = Robolectric.buildActivity(TeamDetailActivity::class.java,
            Intent(context, TeamDetailActivity::class.java).putExtra("teamId", "7")).setup().get()
        // The team pager must reach four pages before its fourth, index 3, the news tab, is
        // selected.
        await { team.findViewById<ViewPager>(R.id.viewPager)?.adapter?.count == 4 }
        team.findViewById<ViewPager>(R.id.viewPager).currentItem = 3
        // One served item gives two rows: row 0 is the article, and row 1 must start nothing when
        // clicked.
        await { team.findViewById<ListView>(R.id.tagList)?.adapter?.count == 2 }
        val list = team.findViewById<ListView>(R.id.tagList)
        list.performItemClick(list.adapter.getView(1, null, list), 1, 1L)
        assertNull(shadowOf(team).nextStartedActivity)
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0L)
        // Although the article is flagged jumpToWeb and has no link, tapping it still opens
        // NewsDetailActivity inside the app.
        assertEquals(NewsDetailActivity::class.java.name, shadowOf(team).nextStartedActivity.component!!.className)
    }
}
