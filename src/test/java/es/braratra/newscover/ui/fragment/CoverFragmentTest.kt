/*
 * Drives the main screen through its covers by writing responses under the data directory and
 * starting the activity with a served navigation. Some tests start it directly with the edition
 * and navigation set here; others go through StartTest.startFromLauncher with the shared
 * navigation constant. waitFor and the other polling loops idle the main looper until the expected
 * text or state appears. The private pages helper walks the whole fragment tree, nested child
 * fragments included, so tests can reach a tab's CapiCMSRenderFragment, CapiRSSRenderFragment or
 * ClassificationFragment. Refreshes are fired by calling the refresh layout's listener directly,
 * and screen turns and article returns go through UserPath.
 */
package es.braratra.newscover.ui.fragment

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import app.feed.items.FeedItem
import app.navigation6.AppNavigator
import app.setup.BaseApplication
import config.FeatureFlags
import com.google.android.material.bottomnavigation.BottomNavigationView
import es.braratra.edition_selector.ui.JalteNexActivity
import es.braratra.sdosproject.ui.MainActivity
import es.braratra.splash.ui.SplashActivity
import es.braratra.splash.ui.StartTest
import es.eltavia.prisacom.`as`.R
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import es.braratra.sdosproject.videoplayer.ui.VideoPlayerActivity
import standin.StandInServer
import standin.UserPath
import video.model.VideoDataVo
import timber.log.Timber

/** The main screen starts on the home cover, whose first tab shows the served front page and reads it again on a pull; sections and their tabs open from it; the videos tab shows the videos cover. */
@RunWith(RobolectricTestRunner::class)
class CoverFragmentTest {

    /**
     * JUnit creates a new instance for each test, so each test writes its responses into a fresh
     * directory.
     */
    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer

    @Before
    fun start() {
        // stop() ends the server after every test, including failed ones.
        server = StandInServer.start(data)
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals [text]. Because
     * the match is exact, "El derbi" does not match a longer headline that merely contains it.
     */
    private fun find(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Writes a front page with one area headed "Lo último", holding one group with one asset. The
     * [authors] text goes in raw before "uri", so it must be a whole JSON member ending in a
     * comma, such as "authors":[], . The default adds no authors key.
     */
    private fun page(path: String, headline: String, authors: String = "") =
        File(data, "content-api.example/pages/$path").apply { parentFile!!.mkdirs() }.writeText(
            """{"name":"$path","timestamp":7,"areas":[{"header":{"title":"Lo último"},"groups":[{"contents":[
               {"type":"asset",$authors"uri":{"url":"https://sportsnews.example/n1.html"},"headlines":{"title":"$headline"},"additionalProperties":{"type":"noticia"}}]}]}]}""")

    /**
     * A cover section with one frontpage tab whose url is pages/[path], so page(path, …) supplies
     * what that tab shows.
     */
    private fun section(id: Int, title: String, path: String) = """{"id": $id, "title": "$title", "key": "$path", "type": "cover",
        "tabs": [{"id": 1, "title": "Inicio", "section": "$path", "url": "https://content-api.example/pages/$path",
                  "viewType": "frontpage", "dataType": "cms"}]}"""

    /**
     * Starts the main screen with the edition's navigation holding [sections]. An edition's navigation
     * is read again only after another edition's, so every test of one edition gives the same sections.
     */
    private fun startMain(vararg sections: String): MainActivity = startEdition("es", *sections)

    /** As above in [edition]: other sections need another edition. */
    private fun startEdition(edition: String, vararg sections: String): MainActivity {
        (RuntimeEnvironment.getApplication() as BaseApplication).sessionStore.put(edition, "selected_edition_id")
        // Joins the sections into a JSON array: two sections give "[{…},{…}]" and none gives "[]".
        FeatureFlags.config.setValues(mapOf("navigation_$edition" to sections.joinToString(",", "[", "]")))
        // setup() takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Up to 100 tries, 50 ms apart: each try idles the main looper and searches the window's view
     * tree. It returns null after about five seconds, so the caller's assertNotNull or !! fails.
     */
    private fun waitFor(activity: MainActivity, text: String): TextView? {
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            find(activity.window.decorView, text)?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun theMainScreenOpensOnTheCoverWithTheServedFrontPageShown() {
        // This test writes no page, so "El derbi" comes from what StartTest.startMain sets up.
        val activity = StartTest.startMain(data)
        assertTrue(waitFor(activity, "El derbi")!!.isShown)
        assertFalse(activity.findViewById<View>(R.id.cover_loading).isShown)
    }

    @Test
    fun theVideosTabShowsTheVideosCover() {
        val activity = StartTest.startMain(data)
        // Setting selectedItemId selects the videos item as a tap would, which triggers the
        // navigation's selection listener.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.videos
        assertNotNull(waitFor(activity, "El gol de la jornada"))
    }

    @Test
    fun theHomeCoversPageEventNamesTheServedSection() {
        // The page event is checked against this served home page.
        page("home", "El derbi")
        val events = java.util.concurrent.CopyOnWriteArrayList<String>()
        // Collects every log message that starts with "trackState". The list is thread-safe, so
        // messages logged off the test thread can be added while the loop below reads it.
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                if (message.startsWith("trackState")) events += message
            }
        }
        Timber.plant(tree)
        try {
            // Unlike startMain, this goes through the launcher, and the navigation is given under
            // the key for edition "es-mx".
            val activity = StartTest.startFromLauncher(data, "navigation_es-mx" to "[${section(0, "Portada", "home")}]")
            assertNotNull(waitFor(activity, "El derbi"))
            var event: String? = null
            for (i in 0 until 100) {
                // The event is matched by this exact substring, and polling stops at the first
                // message that contains it.
                event = events.firstOrNull { it.contains("nordetor.tiponavegacion=portadilla vertical") }
                if (event != null) break
                ShadowLooper.idleMainLooper()
                Thread.sleep(50)
            }
            for (field in listOf("nombredelapagina", "seccion", "subseccion", "pagetitle")) {
                // The regex takes the value after "field=" up to the next comma or closing brace,
                // and all four fields must read "home". If no event arrived in 100 tries, event!!
                // fails.
                assertEquals("home", Regex("nordetor.$field=([^,}]*)").find(event!!)!!.groupValues[1])
            }
        } finally {
            // Uprooted in finally, so the tree stops collecting once this test ends, even if it
            // failed.
            Timber.uproot(tree)
        }
    }

    @Test
    fun theHomeShowsItsFrontPageWithAServedSponsorshipSetting() {
        page("home", "El derbi")
        // A sponsorships value is served next to the navigation; the test only requires that the
        // front page still shows with it.
        val activity = StartTest.startFromLauncher(data, "navigation_es-mx" to "[${section(0, "Portada", "home")}]",
            "sponsorships" to """{"frontScoresFootball":{"bannerUrl":"https://img.example/sponsor.png","show":true}}""")
        assertNotNull(waitFor(activity, "El derbi"))
    }

    @Test
    fun aSectionOpensWithItsTitleAndItsFirstTabsPage() {
        page("home", "El derbi")
        page("futbol", "El fichaje")
        val activity = startMain(section(0, "Portada", "home"), section(5, "Fútbol", "futbol"))
        assertNotNull(waitFor(activity, "El derbi"))

        // trackClick with section id "5" must open that section, which shows its first tab's page
        // and its title.
        AppNavigator(activity).trackClick("5", "Fútbol")
        assertNotNull(waitFor(activity, "El fichaje"))
        // Plain find, since the page has already appeared; it checks that the section title
        // "Fútbol" is on screen.
        assertNotNull(find(activity.window.decorView, "Fútbol"))
    }

    @Test
    fun aRowWithAnEmptyAuthorsListIsShown() {
        // Passes "authors":[], so the row has an empty authors array, and its headline must still
        // appear.
        page("home", "El derbi", """"authors":[],""")
        assertNotNull(waitFor(startMain(section(0, "Portada", "home"), section(5, "Fútbol", "futbol")), "El derbi"))
    }

    @Test
    fun aSectionButtonOpensTheSmallCoverOnItsFirstTabsPage() {
        page("home", "El derbi")
        page("futbol", "El fichaje")
        val activity = startMain(section(0, "Portada", "home"), section(5, "Fútbol", "futbol"))
        assertNotNull(waitFor(activity, "El derbi"))

        AppNavigator(activity).openSection("5", "Fútbol")
        assertNotNull(waitFor(activity, "El fichaje"))
    }

    @Test
    fun pullingToRefreshShowsThePageServedSinceWithTheSameStamp() {
        page("home", "El derbi")
        val activity = startMain(section(0, "Portada", "home"), section(5, "Fútbol", "futbol"))
        assertNotNull(waitFor(activity, "El derbi"))
        // Rewrites home after the first load. page() always writes timestamp 7, so the refresh
        // must show the new headline even though the stamp has not changed.
        page("home", "La remontada")

        // The first CapiCMSRenderFragment in tree order is the home tab's page.
        val refresh = pages<CapiCMSRenderFragment>(activity.supportFragmentManager.fragments).first().binding.refreshLayout
        pull(refresh)

        assertNotNull(waitFor(activity, "La remontada"))
        // Once the new page shows, the spinner must be off.
        org.junit.Assert.assertFalse(refresh.isRefreshing)
    }

    @Test
    fun aSmallCoversClassificationTabShowsTheServedTable() {
        page("home", "El derbi")
        // One classification group with team "t1" in position 1. The team response maps "t1" to
        // the abbreviation "FIR", which the table is expected to show.
        File(data, "api.scores.example/v2/football/championships/c1/classifications").apply { parentFile!!.mkdirs() }.writeText(
            """{"data":[{"group":0,"data":[{"team":"t1","position":1,"changePosition":0,"total":{"played":3,"won":3,"points":9}}]}]}""")
        File(data, "api.scores.example/v2/football/teams/t1").apply { parentFile!!.mkdirs() }.writeText(
            """{"data":{"publicId":"one","name":{"known":"First Club","abbr":"FIR"}}}""")
        // Uses an edition of its own, "clasif": an edition's navigation is only read again after
        // another edition's, so this is the only way to give section 5 a classification tab.
        var activity = startEdition("clasif", section(0, "Portada", "home"), """{"id": 5, "title": "Liga", "key": "liga", "type": "cover",
            "tabs": [{"id": 1, "title": "Clasificación", "section": "liga", "viewType": "classification", "dataType": "cms",
                      "url": "https://api.scores.example/v2/football/championships/c1/classifications"}]}""")
        assertNotNull(waitFor(activity, "El derbi"))

        AppNavigator(activity).openSection("5", "Liga")
        assertNotNull(waitFor(activity, "FIR"))

        // After a turn of the screen the tab opens its pages on the activity shown, not the destroyed one.
        activity = UserPath.turn(activity)
        assertNotNull(waitFor(activity, "FIR"))
        // After a turn, fragments from the old activity may still be listed. The filter keeps the
        // one with a live view, and single fails unless there is exactly one.
        val tab = pages<ClassificationFragment>(activity.supportFragmentManager.fragments).single { it.view != null }
        // Identity check: the tab's navigator must hold the new activity, not merely an equal one.
        assertTrue((tab.renderViewModel.newsCoverOutNavigator as AppNavigator).activity === activity)
    }

    /**
     * Depth-first search for the first CoverPlayerView in the tree.
     */
    private fun player(view: View): View? = when (view) {
        is es.braratra.mediaplayer.ui.CoverPlayerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { player(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Returns the given fragments followed by all their descendants, found recursively. For
     * example, [A, B] where A has child C gives [A, B, C].
     */
    private fun all(fragments: List<androidx.fragment.app.Fragment>): List<androidx.fragment.app.Fragment> =
        fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }

    /**
     * Filters that whole fragment tree by type, keeping tree order.
     */
    private inline fun <reified T> pages(fragments: List<androidx.fragment.app.Fragment>): List<T> = all(fragments).filterIsInstance<T>()

    /** A pull on [refresh], as its listener gets it. */
    private fun pull(refresh: androidx.swiperefreshlayout.widget.SwipeRefreshLayout) =
        (androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener")
            .apply { isAccessible = true }.get(refresh) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()

    /**
     * Writes [json] under the content-api.example host at [path], replacing any earlier file at
     * that path.
     */
    private fun serve(path: String, json: String) = File(data, "content-api.example/$path").apply { parentFile!!.mkdirs() }.writeText(json)

    /**
     * Builds {"news":[…]} with ids r0, r1 and so on in argument order. Calling it again replaces
     * the whole feed, as the refresh test relies on.
     */
    private fun feed(vararg titles: String) = serve("tags/ultima", titles.mapIndexed { i, title ->
        """{"id":"r$i","uri":"https://sportsnews.example/ultima/r$i.html","headlines":{"title":"$title"}}""" }.joinToString(",", """{"news":[""", "]}"))

    @Test
    fun theRssTabOfASectionButtonListsTheServedFeedAndReadsItAgainOnAPull() {
        page("home", "El derbi")
        feed("Fichaje cerrado", "Lesión del portero")
        val activity = StartTest.startFromLauncher(data, "navigation_es-mx" to navigation)
        // waitFor gives the title's TextView; the click listener may sit on an enclosing view, so
        // the loop below climbs the parents until it finds one.
        var button = waitFor(activity, "Última hora") as View
        while (!button.hasOnClickListeners()) button = button.parent as View
        button.performClick()
        assertNotNull(waitFor(activity, "Fichaje cerrado"))
        assertNotNull(waitFor(activity, "Lesión del portero"))

        feed("Nuevo entrenador")
        // single() also checks that opening the button created exactly one RSS page.
        pull(pages<CapiRSSRenderFragment>(activity.supportFragmentManager.fragments).single().binding.refreshLayout)
        assertNotNull(waitFor(activity, "Nuevo entrenador"))
    }

    /** Serves the home of two rows, [headline] and "El fichaje". */
    private fun homeOfTwoRows(headline: String) = File(data, "content-api.example/pages/home").apply { parentFile!!.mkdirs() }.writeText(
        """{"name":"home","timestamp":7,"areas":[{"groups":[{"contents":[
           {"type":"asset","uri":{"url":"https://sportsnews.example/n1.html"},"headlines":{"title":"$headline"},"additionalProperties":{"type":"noticia"}},
           {"type":"asset","uri":{"url":"https://sportsnews.example/n2.html"},"headlines":{"title":"El fichaje"},"additionalProperties":{"type":"noticia"}}]}]}]}""")

    /** From the launcher, the home of two rows with the served video carousel ("Los goles", "La parada") after the first. */
    private fun startOnTheHomesCarousel(): MainActivity {
        homeOfTwoRows("El derbi")
        // Two carousel items, each with one video element. The navigation places them at block 1,
        // position 1, with at most 5 videos.
        serve("carousel/videos", """{"items":[
            {"title":"Los goles","header":{"id":"f1"},"contents":[{"elements":[{"elementType":"elementVideo","video":{"title":"Gol","url":"https://video.example/g.mp4","id":"v7","uriNew":"https://sportsnews.example/n7.html"}}]}]},
            {"title":"La parada","header":{"id":"f2"},"contents":[{"elements":[{"elementType":"elementVideo","video":{"title":"Parada","url":"https://video.example/p.mp4","id":"v8","uriNew":"https://sportsnews.example/n8.html"}}]}]}]}""")
        return StartTest.startFromLauncher(data, "navigation_es-mx" to navigation)
    }

    @Test
    fun theHomeShowsTheServedVideoCarouselAfterItsFirstRow() {
        val activity = startOnTheHomesCarousel()

        assertNotNull(waitFor(activity, "Los goles"))
        assertNotNull(waitFor(activity, "La parada"))
        // Row 0 is the first headline, so row 1 must be the carousel, holding both videos in
        // served order.
        val rows = pages<CapiCMSRenderFragment>(activity.supportFragmentManager.fragments).first().adapter.currentList
        assertEquals(listOf("https://video.example/g.mp4", "https://video.example/p.mp4"),
            (rows[1] as app.feed.items.FeedItem.CarousselVideo).videos!!.map { it.uri })
    }

    @Test
    fun aTappedVideoOfTheHomesCarouselOpensInThePlayer() {
        val activity = startOnTheHomesCarousel()

        UserPath.tap(activity, "La parada")
        // nextStartedActivity removes the Intent from Robolectric's queue while reading it.
        val intent = UserPath.next { shadowOf(activity).nextStartedActivity }
        assertEquals(VideoPlayerActivity::class.java.name, intent.component!!.className)
        val video = intent.getParcelableExtra<VideoDataVo>(VideoPlayerActivity.EXTRA_VIDEO_DATA)!!
        assertEquals("https://video.example/p.mp4", video.videoUrl)
    }

    @Test
    fun aPullThatChangesTheHomeShowsItsVideoCarouselOnce() {
        val activity = startOnTheHomesCarousel()
        assertNotNull(waitFor(activity, "La parada"))
        homeOfTwoRows("La remontada")

        val page = pages<CapiCMSRenderFragment>(activity.supportFragmentManager.fragments).first()
        pull(page.binding.refreshLayout)
        val rows = UserPath.next {
            // Yields the rows only once the new headline is present and no CarousselVideoTemp
            // placeholder remains; until then it yields null.
            page.adapter.currentList.takeIf { rows -> rows.any { (it as? FeedItem.NewArticle)?.title == "La remontada" } && rows.none { it is FeedItem.CarousselVideoTemp } }
        }
        assertEquals(listOf("https://video.example/g.mp4", "https://video.example/p.mp4"),
            rows.filterIsInstance<FeedItem.CarousselVideo>().single().videos!!.map { it.uri })
    }

    @Test
    fun theHomeCoverShowsItsRowsAfterEachTurnOfTheScreen() {
        // Eight rows, "Noticia 1" to "Noticia 8", each with its own URL.
        var activity = UserPath.startMain(data, (1..8).joinToString(",") { UserPath.row("https://sportsnews.example/futbol/n$it.html", "Noticia $it") })
        UserPath.next { UserPath.find(activity.window.decorView, "Noticia 1") }

        // Two turns; after each one the first row must show again before the next.
        for (time in 1..2) {
            activity = UserPath.turn(activity)
            UserPath.next { UserPath.find(activity.window.decorView, "Noticia 1") }
        }
        val page = pages<CapiCMSRenderFragment>(activity.supportFragmentManager.fragments).single { it.view != null }
        // All eight article rows must survive both turns.
        assertEquals(8, page.adapter.currentList.filterIsInstance<FeedItem.NewArticle>().size)
    }

    @Test
    fun theHomeCoversSectionButtonOpensItsPageAfterEachTurnOfTheScreen() {
        homeOfTwoRows("El derbi")
        page("futbol", "La convocatoria")
        var activity = StartTest.startFromLauncher(data, "navigation_es-mx" to navigation)
        UserPath.next { UserPath.find(activity.window.decorView, "El derbi") }

        // Two turns come before the tap, so the section button must work on the recreated
        // activity.
        for (time in 1..2) activity = UserPath.turn(activity)
        UserPath.tap(activity, "Fútbol")
        UserPath.next { UserPath.find(activity.window.decorView, "La convocatoria") }
    }

    @Test
    fun theHomeCoverShowsItsRowsAfterEachReturnFromAnArticle() {
        val urls = (1..8).map { "https://sportsnews.example/futbol/n$it.html" }
        // Each of the eight URLs gets an article whose text includes "La crónica".
        urls.forEach { UserPath.article(data, it, "La crónica") }
        val activity = UserPath.startMain(data, urls.mapIndexed { i, url -> UserPath.row(url, "Noticia ${i + 1}") }.joinToString(","))

        for (time in 1..2) {
            UserPath.tap(activity, "Noticia 2")
            UserPath.next { UserPath.find(activity.window.decorView, "La crónica") }
            // Goes back from the article to the cover, twice, through the same activity.
            activity.onBackPressedDispatcher.onBackPressed()
            UserPath.next { UserPath.find(activity.window.decorView, "Noticia 2") }
        }
        // Reads the adapter from the page's recycler view, so the check covers the list actually
        // bound on screen.
        val list = pages<CapiCMSRenderFragment>(activity.supportFragmentManager.fragments).single { it.view != null }.binding.loaderInclude.recyclerView
        assertEquals(8, (list.adapter as app.home.adapter.CoverAdapter).currentList.filterIsInstance<app.feed.items.FeedItem.NewArticle>().size)
    }

    /**
     * The shared navigation for launcher starts, given under the "es-mx" key.
     */
    companion object {
        /**
         * A served navigation: the home tab, its video carousel (the second row of its first block) and its
         * section buttons "Última hora", whose one tab is an RSS feed, and "Fútbol", the front page pages/futbol.
         */
        const val navigation = """[{"id": 0, "title": "Portada", "key": "home", "type": "cover",
            "tabs": [{"id": 1, "title": "Inicio", "section": "home", "url": "https://content-api.example/pages/home", "viewType": "frontpage", "dataType": "cms",
                      "carouselVideos": [{"block": 1, "position": 1, "maxNumber": 5, "url": "https://content-api.example/carousel/videos"}],
                      "items": [{"id": 7, "title": "Última hora", "section": "ultima", "viewType": "frontpage", "dataType": "rss",
                                 "tabs": [{"id": 1, "title": "Última hora", "section": "ultima", "url": "https://content-api.example/tags/ultima",
                                           "viewType": "frontpage", "dataType": "rss"}]},
                                {"id": 5, "title": "Fútbol", "section": "futbol", "viewType": "frontpage", "dataType": "cms",
                                 "tabs": [{"id": 1, "title": "Inicio", "section": "futbol", "url": "https://content-api.example/pages/futbol",
                                           "viewType": "frontpage", "dataType": "cms"}]}]}]}]"""
    }

    @Test
    fun theOpeningArticlesPodcastGetsItsServedAudio() {
        // The first asset carries an audio element titled "a-9".
        File(data, "content-api.example/pages/home").apply { parentFile!!.mkdirs() }.writeText(
            """{"name":"home","timestamp":7,"areas":[{"header":{"title":"Lo último"},"groups":[{"contents":[
               {"type":"asset","uri":{"url":"https://sportsnews.example/n1.html"},"headlines":{"title":"El derbi"},"additionalProperties":{"type":"noticia"},
                "elements":[{"id":"e1","audio":{"title":"a-9","url":"https://pod.example/a-9"}}]}]}]}]}""")
        // The lookup response sits at a path ending in that title. Its headline holds markup, and
        // the expected description is the bare text "La previa".
        File(data, "api.news.example/api/v1/search/paper/audio/idref/a-9").apply { parentFile!!.mkdirs() }.writeText(
            """{"data":[{"id":"a-9","shareUrl":"https://pod.example/a-9","headline":"<b>La previa</b>","duration":120,
               "assets":[{"contentType":"audio/mpeg","urls":[{"url":"https://pod.example/a-9.mp3"}]}]}]}""")
        val activity = startMain(section(0, "Portada", "home"), section(5, "Fútbol", "futbol"))
        assertNotNull(waitFor(activity, "El derbi"))

        // Polls up to 100 times for the first BigNew row's audio. It starts out null and is
        // expected to be filled once the lookup above is answered.
        var audio: audio.player.AudioItem? = null
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            audio = pages<CapiCMSRenderFragment>(activity.supportFragmentManager.fragments).firstOrNull()?.adapter?.currentList
                ?.filterIsInstance<app.feed.items.FeedItem.NewArticle.BigNew>()?.firstOrNull()?.audio
            if (audio != null) break
            Thread.sleep(50)
        }
        org.junit.Assert.assertEquals("https://pod.example/a-9.mp3", audio!!.audioUrl)
        org.junit.Assert.assertEquals("La previa", audio.description)
        // One more idle, so the player view reflects the audio before its visibility is checked.
        ShadowLooper.idleMainLooper()
        org.junit.Assert.assertEquals(View.VISIBLE, player(activity.window.decorView)!!.visibility)
    }
}
