/*
 * Builds MainViewModel by hand around a bare AppCompatActivity. Its content is a FrameLayout with
 * the nav host id, carrying a NavController that loads the app's nav_graph but uses Screens for
 * fragment and dialog destinations, so navigating only moves the current destination. FootballApi
 * is a dynamic proxy that records each getStore uri and answers with a detail in section futbol.
 * Tests call handleDeepLink and read the destination and its arguments; the alert test instead
 * starts a real MainActivity from the intent MatchNavigator sends and waits on that activity's own
 * controller.
 */
package es.braratra.sdosproject.ui

import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.navigation.fragment.NavHostFragment
import app.config2.AppConfig
import app.navigation.room.NavigationRepositoryImpl
import app.navigation6.DetailNavigator
import app.navigation6.MatchNavigator
import app.newsdetail.FootballApi
import app.remoteconfig.AdsConfigProviderImpl
import app.remoteconfig.NavigationProviderImpl
import app.setup.BaseApplication
import app.sports.model.NewsDetailBO
import app.tracking.TrackingSession
import app.util2.Result
import es.braratra.analytics.detail.DetailAnalyticsData
import es.braratra.sdosproject.data.vo.onlive.OnliveConfigVO
import es.eltavia.prisacom.`as`.R
import java.io.File
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/**
 * Deep links as MainActivity hands them to MainViewModel, navigating through the program's
 * DetailNavigator in the app's nav graph: a live link opens the live centre, an article link the
 * detail, a live link with no scoreboard the web; an alert's link (MatchNavigator.openNotification) opens
 * MainActivity on the served article.
 */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {

    /** The graph's fragment destinations, recorded without their screens. */
    @Navigator.Name("fragment")
    class Screens : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
        /**
         * Returning the destination tells NavController the move took place, without creating any
         * fragment.
         */
        override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?) = destination
        /**
         * Every pop reports success.
         */
        override fun popBackStack() = true
    }

    private lateinit var activity: AppCompatActivity
    private lateinit var navController: NavController
    /**
     * The uris passed to getStore, in call order.
     */
    private val requested = mutableListOf<String>()

    /** The detail repository: records the article asked for. */
    private val footballApi = Proxy.newProxyInstance(FootballApi::class.java.classLoader, arrayOf(FootballApi::class.java)) { proxy, method, args ->
        if (method.name == "getStore") {
            // args[0] is the article uri; it is recorded so a test can check which page was
            // fetched.
            requested += args[0] as String
            Result.Success(NewsDetailBO(uri = args[0] as String, section = "futbol"))
        } else InvocationHandler.invokeDefault(proxy, method, *args)
    } as FootballApi

    private lateinit var viewModel: MainViewModel

    @Before
    fun host() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The host view carries the nav host id and, after setViewNavController below, the
        // controller, so navigation lookups from this view find it.
        val hostView = FrameLayout(activity).apply { id = R.id.nav_host_fragment }
        activity.setContentView(hostView)
        navController = NavController(activity).apply {
            // The navigators are added before setGraph, because inflating the graph needs one for
            // each destination's "fragment" or "dialog" name.
            navigatorProvider.addNavigator(Screens())
            navigatorProvider.addNavigator("dialog", Screens())
            setGraph(R.xml.nav_graph)
        }
        Navigation.setViewNavController(hostView, navController)
        val sessionData = BaseApplication.instance.sessionStore
        // The factory gets a navigation repository over the session data, a DetailNavigator on
        // this activity, the proxy API and a tracking session.
        viewModel = MainViewModel.MainViewModelFactory(
            NavigationRepositoryImpl(AdsConfigProviderImpl, NavigationProviderImpl, sessionData), DetailNavigator(activity),
            sessionData, footballApi, TrackingSession(sessionData, AppConfig())
        ).create(MainViewModel::class.java)
    }

    @Test
    fun aLiveLinkOpensTheLiveCentreWithItsScoreboard() {
        viewModel.handleDeepLink(Uri.parse("https://news.example/resultados/futbol/primera/2024_2025/directo/regular_a_1_348123/"), null)

        assertEquals(R.id.live, navController.currentDestination!!.id)
        val match = navController.currentBackStackEntry!!.arguments!!.getParcelable<OnliveConfigVO>("MATCH_DATA")!!
        assertEquals("futbol", match.sport)
        assertEquals("primera", match.eventId)
        // The scoreboard url is built from "directo", the last path segment split at its
        // underscores, and marcador.js2; sport and eventId come from the path's futbol and
        // primera.
        assertEquals("directo//regular/a/1/348123/marcador.js2", match.url)
    }

    @Test
    fun anArticleLinkOpensTheDetailOfThePageBeforeItsQuery() {
        viewModel.handleDeepLink(Uri.parse("https://news.example/futbol/2024/10/05/article/?id=7"), null)
        // The detail fetch completes through the main looper, so the looper runs before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle()

        // The ?id=7 query is dropped, and only the page before it is fetched.
        assertEquals(listOf("https://news.example/futbol/2024/10/05/article/"), requested)
        assertEquals(R.id.detail_pager, navController.currentDestination!!.id)
    }

    @Test
    fun anAlertOpensTheMainScreenOnTheServedArticleMarkedAsComingFromTheNotification() {
        val alert = "https://news.example/futbol/2024/10/05/article.html"
        // A server of its own, since only this test needs served content.
        val data = Files.createTempDirectory("standin").toFile()
        // The file name ends in ?uri= followed by the alert url, matching a content request that
        // asks for the asset by uri.
        File(data, "content-api.example/app/assets/?uri=$alert").apply { parentFile!!.mkdirs() }.writeText(
            """{"newsId":"n1","elementType":"asset","headlines":{"title":"El derbi"},"taxonomy":{"siteStructure":{"section":"futbol"}}}""")
        val server = StandInServer.start(data)
        try {
            // The intent this records on the test activity is handed below to a real MainActivity.
            MatchNavigator(activity).openNotification(alert)
            val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
            val mainNav = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
            // Polls up to about 5 s until the detail pager is reached, once the served asset has
            // loaded.
            for (i in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idle()
                if (mainNav.currentDestination!!.id == R.id.detail_pager) break
                Thread.sleep(50)
            }

            assertEquals(R.id.detail_pager, mainNav.currentDestination!!.id)
            // Bundle.get is deprecated; the suppression covers this untyped read.
            @Suppress("DEPRECATION")
            val analytics = mainNav.currentBackStackEntry!!.arguments!!.get("ANALYTICS_DATA") as DetailAnalyticsData
            assertEquals(alert, analytics.titleNotification)
            assertTrue(analytics.titleFromNotification)
        } finally {
            // Stops the server even when an assertion fails.
            server.stop()
        }
    }

    @Test
    fun aLiveLinkWithNoScoreboardOpensTheWeb() {
        val link = "https://news.example/resultados/golf/open/directo/"
        viewModel.handleDeepLink(Uri.parse(link), null)

        // The golf link has no scoreboard, so the controller stays on the graph's cover, and an
        // activity is started with the link as its data.
        assertEquals(R.id.cover, navController.currentDestination!!.id)
        assertEquals(link, shadowOf(activity).nextStartedActivity.dataString)
    }
}
