/*
 * Drives MonolithOutNavigatorImpl against a NavController set to the main screen's nav_graph. The
 * navigator is built through its factory over a StringQueryUseCase that reads matches from
 * MatchApi. start() wires the host view, the controller and the Retrofit client in that order.
 * Each test then calls one navigator entry and reads the controller's current destination and
 * back-stack arguments. The match-link test is asynchronous and pumps the main looper until the
 * competition destination appears or ten seconds pass; the other tests check right away or after
 * one idle.
 */
package app.navigation6

import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import app.usecase.StringQueryUseCase
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import encoding.EncoderRouter
import es.braratra.sdosproject.data.vo.news.TabVO
import es.eltavia.prisacom.`as`.R
import java.io.File
import java.nio.file.Files
import network.ServerRedirect
import network.api2.MatchApi
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.MatchRepositoryHolder
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import standin.StandInServer

/**
 * A cover row's click through the out navigator, built by its factory over the match use case as
 * the cover's rows build it, on the main screen's graph: the destination and arguments it reaches
 * (a match's competition, a tab, a live match, a team).
 */
@RunWith(RobolectricTestRunner::class)
class MonolithOutNavigatorImplTest {

    /** Stands in for the fragment navigator: records the destination instead of making the screen. */
    @Navigator.Name("fragment")
    class Screens : Navigator<NavDestination>() {
        /**
         * Plain NavDestination objects are enough for setGraph to register the graph's fragment
         * and dialog destinations under this navigator.
         */
        override fun createDestination() = NavDestination(this)
        /**
         * Returning the destination tells the controller the navigation happened, so it pushes a
         * back-stack entry whose arguments the tests read; no fragment is created.
         */
        override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, extras: Navigator.Extras?) = destination
        /**
         * Popping always succeeds, since nothing was shown.
         */
        override fun popBackStack() = true
    }

    /**
     * Files written under this directory at host/path are what requests to that host and path
     * receive in these tests.
     */
    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer
    private lateinit var controller: NavController
    private lateinit var navigator: MonolithOutNavigatorImpl

    @Before
    fun start() {
        server = StandInServer.start(data)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The host view gets R.id.nav_host_fragment, and setViewNavController below attaches the
        // controller to it, so a controller lookup from that view finds this one.
        val host = FrameLayout(activity).apply { id = R.id.nav_host_fragment }
        activity.setContentView(host)
        controller = NavController(activity).apply {
            // Screens must be registered before setGraph, because the graph's fragment and dialog
            // destinations are created by the navigators registered under those names.
            navigatorProvider.addNavigator(Screens())
            navigatorProvider.addNavigator("dialog", Screens())
            setGraph(R.xml.nav_graph)
        }
        Navigation.setViewNavController(host, controller)
        // MatchApi calls go through ServerRedirect; the match file in the first test is written
        // under this API host and path so the call finds it.
        val api = Retrofit.Builder().baseUrl("https://api.scores.example/")
            .client(OkHttpClient.Builder().addInterceptor(ServerRedirect).build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .build().create(MatchApi::class.java)
        // The factory builds the navigator as the cover rows do, so openUrl resolves a match id
        // through this use case.
        navigator = MonolithOutNavigatorImpl.MonolithOutNavigatorFactoryImpl()
            .createWithArgs(activity, StringQueryUseCase(MatchRepositoryHolder(api, EncoderRouter())))
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun aMatchLinkOpensItsCompetition() {
        // Match m7 names championship c1, which the navigator should pass as the competition's ID
        // argument.
        File(data, "api.scores.example/v2/football/matches/m7").apply { parentFile.mkdirs() }
            .writeText("""{"data":{"id":"m7","championship":"c1","state":"finished"}}""")

        navigator.openUrl("m7")

        // The match is fetched asynchronously, so the loop idles the main looper in 50 ms steps
        // until the destination is reached, for at most ten seconds.
        val deadline = System.currentTimeMillis() + 10_000
        while (controller.currentDestination?.id != R.id.competition && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        }
        assertEquals(R.id.competition, controller.currentDestination?.id)
        assertEquals("c1", controller.currentBackStackEntry?.arguments?.getString("ID"))
    }

    @Test
    fun aTabRowOpensTheAuxiliaryTab() {
        // With these fields CoverTabRouter sends the tab to the auxiliary destination, passing the
        // whole TabVO as the parcelable TAB argument.
        val tab = TabVO().apply { dataType = "cms"; url = "https://sportsnews.example/tab"; title = "Tab" }

        CoverTabRouter(navigator).onTabSelected(tab)

        assertEquals(R.id.auxiliar, controller.currentDestination?.id)
        assertEquals(tab.url, (controller.currentBackStackEntry?.arguments?.getParcelable<TabVO>("TAB"))?.url)
    }

    @Test
    fun aLiveRowOpensTheLiveScreenWithItsMatch() {
        val match = es.braratra.sdosproject.data.vo.onlive.OnliveConfigVO("futbol", "https://api.scores.example/m7", "m7", "t1", "t2", "Local", "Visitante", null, "c1")

        // The idle that follows lets any navigation queued on the main looper run before the
        // check.
        navigator.goToOnlive(match, "https://sportsnews.example/directo/m7")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.live, controller.currentDestination?.id)
        assertEquals("m7", controller.currentBackStackEntry?.arguments?.getParcelable<es.braratra.sdosproject.data.vo.onlive.OnliveConfigVO>("MATCH_DATA")?.eventId)
    }

    @Test
    fun aTeamRowOpensItsTeamPage() {
        // openTag needs no fetch or idle: the team id reaches the dashboard as EXTRA_TEAMS_ID at
        // once.
        navigator.openTag("t9")

        assertEquals(R.id.dashboard, controller.currentDestination?.id)
        assertEquals("t9", controller.currentBackStackEntry?.arguments?.getString("EXTRA_TEAMS_ID"))
    }
}
