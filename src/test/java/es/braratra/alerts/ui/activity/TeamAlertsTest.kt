package es.braratra.alerts.ui.activity

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.setup.BaseApplication
import com.urbanairship.UAirship
import config.FeatureFlags
import app.model5.Importance
import app.render.LiveRenderState
import es.braratra.myzone.ServedMyZoneTest
import es.braratra.settings.ui.SettingActivity
import es.eltavia.prisacom.`as`.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The alerts of a served team: the alerts list (on a first run too), its match alerts and its news alerts row's topics. */
@RunWith(RobolectricTestRunner::class)
class TeamAlertsTest : ServedMyZoneTest() {

    private val unit = preferences

    private fun until(done: () -> Boolean): Boolean {
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    private fun serveTeam() {
        FeatureFlags.config.setValues(mapOf("editions" to """{"editions":[{"id":"es","title":"España","name":"Spain","code":"es-ES","domain":"news.example"},""" +
            """{"id":"es-mx","title":"México","name":"Mexico","code":"es-MX","domain":"mx.news.example"}]}"""))
        BaseApplication.instance.sessionStore.put("es", "selected_edition_id")
        serveUnit()
    }

    /** The user's served interest and its notifications entry, and the team in the catalogue. */
    private fun serveUnit() {
        serve(unit, """{"uid":"u-1","businessUnit":"diarioas","editions":[{"id":"es-ES","name":"Spain","domain":"https://news.example",
            "interests":[{"key":"team-3","name":"Real Club","alias":"RC","normalizedName":"real-club","active":true,"type":"team","category":"futbol","data":{"id":3},"order":0}],
            "services":[{"name":"notifications","active":true,"data":[{"key":"team-3","name":"Real Club","value":"real-club","topics":["APP"],
              "alerts":[{"name":"sports","idCompetition":1,"competitionType":"team","matchesAndTeams":["3"]},{"name":"news","importance":"High"}]}]}]}]}""")
        serve("static.example/apps/datos/buscador/buscador.js", """{"items":[{"key":"team-3","name":"Real Club","alias":null,"normalizedName":"real-club",
            "rss":"/rss/team-3","type":"team","id":"3","sportId":"1","image":null,
            "alerts":[{"name":"news","priorities":[{"priority":"low","tags":["N01-t3","N10-t3"]}]},{"name":"sports","events":[{"code":"GOAL","tag":"t3-goal"}]}]}]}""")
    }

    /** A served team's match alerts: a match event's check switches its served tag, save stores the service. */
    @Test
    fun aMatchEventSwitchesItsTagAndSaveStoresTheService() {
        serveTeam()
        val activity = Robolectric.buildActivity(AlertsActivity::class.java).setup().get()
        val list = activity.findViewById<ListView>(R.id.alerts_list)
        assertTrue(until { list.adapter != null })
        // The row shows the served interest under its alias.
        assertEquals("RC", list.adapter.getItem(0))
        list.performItemClick(null, 0, 0)
        val checks = { activity.findViewById<LinearLayout>(R.id.match_alert_checks) }
        assertTrue(until { checks()?.childCount == 1 })
        val goals = checks().getChildAt(0) as CheckBox
        assertEquals("Goals", goals.text)

        goals.performClick()
        assertTrue(until { "t3-goal" in UAirship.shared().channel.tags })
        goals.performClick()
        assertTrue(until { "t3-goal" !in UAirship.shared().channel.tags })

        activity.findViewById<android.view.View>(R.id.match_alert_save).performClick()
        val posted = File(data, "$unit.posted")
        assertTrue(until { posted.exists() && activity.findViewById<LinearLayout>(R.id.match_alert_checks) == null })
        assertTrue(posted.readText().contains("team-3"))
    }

    /** A served team's news alerts row: its featured option sets the served news topics on the push channel and saves the priority; once the list renders again, its none option takes them off. */
    @Test
    fun aNewsRowsOptionsSetItsServedTopics() {
        serveTeam()
        val activity = Robolectric.buildActivity(AlertsActivity::class.java).setup().get()
        val rows = activity.findViewById<RecyclerView>(R.id.alerts_news_list)
        assertTrue(until { rows.childCount == 1 })
        val row = rows.getChildAt(0)
        val team = activity.newsAdapter.currentList[0]
        assertEquals("RC", row.findViewById<TextView>(R.id.title).text)
        val topics = listOf("N01-t3", "N10-t3")
        val posted = File(data, "$unit.posted")

        row.findViewById<TextView>(R.id.btn_importants).performClick()
        assertTrue(until { UAirship.shared().channel.tags.containsAll(topics) })
        assertEquals(Importance.IMPORTANT, activity.viewModel.pageItems["RC:Teams"])
        assertTrue(until { posted.exists() && posted.readText().contains(""""name":"news","importance":"Low"""") })

        // The saved interests render again: the row is bound to its new item.
        val rendered = { (activity.viewModel.uiState.value as? LiveRenderState.Render)?.data?.getOrNull(0) }
        assertTrue(until { rendered().let { it != null && it !== team && activity.newsAdapter.currentList.getOrNull(0) === it } })
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.btn_none).performClick()
        assertTrue(until { UAirship.shared().channel.tags.none { it in topics } })
        assertTrue(until { posted.readText().contains(""""name":"news","importance":"None"""") })
    }

    /** Two served teams' news rows: the second team's none option takes off its own topics, not the first team's. */
    @Test
    fun aNewsRowsNoneOptionLeavesAnotherTeamsTopics() {
        serveTeam()
        serve(unit, """{"uid":"u-1","businessUnit":"diarioas","editions":[{"id":"es-ES","name":"Spain","domain":"https://news.example",
            "interests":[{"key":"team-3","name":"Real Club","alias":"RC","normalizedName":"real-club","active":true,"type":"team","category":"futbol","data":{"id":3},"order":0},
              {"key":"team-4","name":"Sporting","alias":"SP","normalizedName":"sporting","active":true,"type":"team","category":"futbol","data":{"id":4},"order":1}],
            "services":[{"name":"notifications","active":true,"data":[{"key":"team-3","name":"Real Club","value":"real-club","topics":["APP"],
                "alerts":[{"name":"sports","idCompetition":1,"competitionType":"team","matchesAndTeams":["3"]},{"name":"news","importance":"High"}]},
              {"key":"team-4","name":"Sporting","value":"sporting","topics":["APP"],
                "alerts":[{"name":"sports","idCompetition":1,"competitionType":"team","matchesAndTeams":["4"]},{"name":"news","importance":"High"}]}]}]}]}""")
        serve("static.example/apps/datos/buscador/buscador.js", """{"items":[
            {"key":"team-3","name":"Real Club","alias":null,"normalizedName":"real-club","rss":"/rss/team-3","type":"team","id":"3","sportId":"1","image":null,"alerts":[{"name":"news","priorities":[{"priority":"low","tags":["N01-t3","N10-t3"]}]}]},
            {"key":"team-4","name":"Sporting","alias":null,"normalizedName":"sporting","rss":"/rss/team-4","type":"team","id":"4","sportId":"1","image":null,"alerts":[{"name":"news","priorities":[{"priority":"low","tags":["N01-t4","N10-t4"]}]}]}]}""")
        UAirship.shared().channel.setTags(setOf("N01-t4"))
        val activity = Robolectric.buildActivity(AlertsActivity::class.java).setup().get()
        val rows = activity.findViewById<RecyclerView>(R.id.alerts_news_list)
        assertTrue(until { rows.childCount == 2 })
        val first = activity.newsAdapter.currentList[0]
        rows.getChildAt(0).findViewById<TextView>(R.id.btn_importants).performClick()
        assertTrue(until { UAirship.shared().channel.tags.containsAll(listOf("N01-t3", "N10-t3")) })

        val rendered = { (activity.viewModel.uiState.value as? LiveRenderState.Render)?.data?.getOrNull(0) }
        assertTrue(until { rendered().let { it != null && it !== first && activity.newsAdapter.currentList.getOrNull(0) === it } })
        // The row at the list's second place: a row that a render takes out may still stand among the children.
        val second = rows.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("SP", second.findViewById<TextView>(R.id.title).text)
        second.findViewById<TextView>(R.id.btn_none).performClick()
        assertTrue(until { "N01-t4" !in UAirship.shared().channel.tags })
        assertTrue(UAirship.shared().channel.tags.containsAll(listOf("N01-t3", "N10-t3")))
    }

    /** A first run: the alerts screen, opened from the settings' alerts row, lists the user's interest. */
    @Test
    fun onAFirstRunTheAlertsListTheUsersInterest() {
        serveConfig()
        serveUnit()
        launchMain()
        // The settings, as the menu's settings control opens them.
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.setting_alerts).performClick()
        val activity = Robolectric.buildActivity(AlertsActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val list = activity.findViewById<ListView>(R.id.alerts_list)
        assertTrue(until { list.adapter?.count == 1 })
        assertEquals("RC", list.adapter.getItem(0))
        // No edition with an empty id was made or sent.
        assertFalse(File(data, "$unit.posted").run { exists() && readText().contains(""""id":""""") })
    }
}
