package ui.myzone.myresults

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.results.MatchResultVo
import app.setup.BaseApplication
import config.FeatureFlags
import es.braratra.myzone.ServedMyZoneTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.myresults.adapter.MyResultsAdapter

/** My results: the served matches of a followed team, under the team's header. */
@RunWith(RobolectricTestRunner::class)
class MyResultsTest : ServedMyZoneTest() {

    private val results = "results-backend.example/v2/services/results"

    private fun match(state: String, local: String, visitor: String) = """{"estado":"$state","timestamp":1700000000,"competicion":{"nombre":"Liga"},
        "equipo_local":{"id":"3","nombre":"$local","escudo":"/3.png"},"equipo_visitante":{"id":"8","nombre":"$visitor","escudo":"/8.png"},
        "resultado":{"local":"2","visitante":"1"},"resultado_penaltis":{"local":"","visitante":""},"televisiones":[{"nombre":"TV1"}]}"""

    /** My results of a user following Real Club and [others] (preferences interests and searchable items, JSON objects), once rendered. */
    private fun myResults(others: String = "", otherItems: String = ""): MyResultsViewModel {
        FeatureFlags.config.setValues(mapOf(
            "editions" to editions,
            "general" to """{"common":{"updateLiveScores":30,"checkVideoUrl":"https://videos.example/check/%ACCOUNT%/%ID%",
                "urlPrefix":{"resultsApi":"https://$results"}}}"""))
        val app = BaseApplication.instance
        app.sessionStore.put("es", "selected_edition_id")
        serve("api.preferences.newsdesk.example/preferences/v1/users/businessunits/diarioas", """{"uid":"u-1","businessUnit":"diarioas",
            "editions":[{"id":"es-ES","name":"Spain","domain":"https://news.example",
            "interests":[{"key":"team-3","name":"Real Club","alias":"RC","normalizedName":"real-club","active":true,"type":"team","category":"futbol","data":{"id":3},"order":0}$others],
            "services":[{"name":"notifications","active":true,"data":[]}]}]}""")
        serve("static.example/apps/datos/buscador/buscador.js", """{"items":[{"key":"team-3","name":"Real Club","alias":"RC","normalizedName":"real-club",
            "rss":"/rss/team-3","type":"team","id":"3","sportId":"1","image":"https://img.example/3.png","alerts":[]}$otherItems]}""")
        // The resultsApi prefix is joined to the feed's path as the data source writes it.
        serve("${results}team/3/last_results/current", "[${match("7", "Real Club", "Rival FC")}]")
        serve("${results}team/3/next_games/current", "[${match("0", "Other CF", "Real Club")}]")

        // My zone's configuration is loaded (the user's interests and the searchable items), then my results open.
        runBlocking { app.myZoneRepository.getInterests() }
        // The matches come from the results backend's client that di.AppComponent builds.
        val component = app.component() as di.AppComponent
        val viewModel = MyResultsViewModelFactory(app.myZoneRepository, component.deletePreferencesProvider.get(),
            app.editionSettings, app.sessionStore, component.dataSourceDeps()).create(MyResultsViewModel::class.java)
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.state.value is MyResultsState.Render) break
            Thread.sleep(20)
        }
        return viewModel
    }

    @Test
    fun aFollowedTeamsServedMatchesAreShown() {
        val rendered = myResults().state.value as MyResultsState.Render

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        list.adapter = MyResultsAdapter {}.apply { submitList(rendered.data) }
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        val shown = texts(list)
        // The team's header, its ended match with the score and its next match with the television.
        assertTrue(shown.toString(), shown.containsAll(listOf("RC", "Rival FC", "2", "1", "Finalizado", "Other CF", "TV1")))

        // A new list whose next match has no television yet rebinds the recycled row: the old channel is gone.
        list.itemAnimator = null
        val adapter = list.adapter as MyResultsAdapter
        adapter.submitList(null)
        shown(list)
        adapter.submitList(rendered.data.map {
            if (it is MatchResultVo.MatchVo.FuturedMatchVo) it.copy(television = "") else it
        })
        val refreshed = shown(list)
        assertTrue(refreshed.toString(), refreshed.contains("Other CF") && "TV1" !in refreshed)
    }

    @Test
    fun anInterestRemovedLeavesTheOtherTeamsMatchesOnce() {
        val viewModel = myResults(
            """,{"key":"team-5","name":"Other CF","alias":"OCF","normalizedName":"other-cf","active":true,"type":"team","category":"futbol","data":{"id":5},"order":1}""",
            """,{"key":"team-5","name":"Other CF","alias":"OCF","normalizedName":"other-cf","rss":"/rss/team-5","type":"team","id":"5","sportId":"1","alerts":[]}""")
        val first = viewModel.state.value as MyResultsState.Render
        val shown = first.data.toList()

        // The interests change: my results are built again, the first list left as it was.
        runBlocking { BaseApplication.instance.myZoneRepository.removeInterest("team-5") }
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.state.value !== first) break
            Thread.sleep(20)
        }
        val again = viewModel.state.value as MyResultsState.Render
        assertNotSame(first, again)
        assertEquals(shown, again.data)
        assertEquals(shown, first.data)
    }
}
