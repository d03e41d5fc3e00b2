/*
 * Drives LiveTextFragment end to end under Robolectric. Each test writes a canned message stream
 * for one event id into the directory a StandInServer serves. Files are laid out as host then
 * path, as serve() and the video-check files show. The test then opens the page through
 * AppNavigator2.onShareClicked on a freshly built main screen. shown() polls the rendered list
 * until the expected texts appear, and started() waits for the next activity a click launches.
 * Each card test feeds one element type and checks its texts, and where it has one, its share,
 * player launch or navigation.
 */
package app.ui

import android.os.Looper
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.navigation6.AppNavigator2
import app.ui.actions.AudioViewHolder
import app.ui.actions.FacebookViewHolder
import app.ui.actions.BindingHolder
import app.ui.actions.ImagesItemViewHolder
import app.ui.actions.PostViewHolder
import app.ui.actions.RankingViewHolder
import app.ui.actions.StatsViewHolder
import app.ui.actions.MatchViewHolder
import es.braratra.newsdetail.ui.model.NewsPagerListVO
import app.ui.actions.StatsHeaderViewHolder
import es.braratra.sdosproject.videoplayer.ui.ExternalWebViewVideoActivity
import viewholders.NewsViewHolder
import viewholders.YoutubeViewHolder
import es.braratra.sdosproject.videoplayer.ui.VideoPlayerActivity
import video.model.VideoDataVo
import app.setup.BaseApplication
import config.FeatureFlags
import es.braratra.sdosproject.ui.MainActivity
import es.eltavia.prisacom.`as`.R
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The live-text page of action go_to_live, opened as the navigator opens it: the served stream of its LIVE_ID. */
@RunWith(RobolectricTestRunner::class)
class LiveTextFragmentTest {

    /**
     * JUnit creates a new test instance per test, so every test serves from its own directory.
     */
    private val data: File = Files.createTempDirectory("lespage").toFile()
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start(data)
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * The file name keeps the query string sort=des&type=json as part of the path, so a request
     * must carry exactly that query to get this file. Writing again replaces the content; the
     * retry test relies on this.
     */
    private fun serve(event: String, json: String) =
        File(data, "api.live-events.example/v2/live-event/$event/messages?sort=des&type=json")
            .apply { parentFile!!.mkdirs() }.writeText(json)

    /** The main screen, then the navigator's share call on [liveId]: the page it opens. */
    private fun open(liveId: String): LiveTextFragment {
        (RuntimeEnvironment.getApplication() as BaseApplication).sessionStore.put("es", "selected_edition_id")
        // The general config supplies a checkVideoUrl template with account and id placeholders.
        // The video and audio tests fill it by writing files under
        // videos.example/check/<account>/<id>.
        FeatureFlags.config.setValues(mapOf("navigation_es" to """[{"id": 0, "title": "Portada", "key": "home", "type": "cover", "tabs": []}]""",
            // The video check's URL template (the results test's config: the provider keeps the first it reads).
            "general" to """{"common":{"updateLiveScores":30,"checkVideoUrl":"https://videos.example/check/%ACCOUNT%/%ID%",
                "urlPrefix":{"resultsApi":"https://results-backend.example/v2/services/results"}}}"""))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The first argument is the event id whose stream the page loads; the last one is the
        // title the first test reads back.
        AppNavigator2(activity).onShareClicked(liveId, "futbol", "m1", "portada", false, "directo", "Final de Copa")
        // Idling lets the navigation triggered by the click finish before the host's fragments are
        // searched; first() throws if no LiveTextFragment was added.
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.fragments.filterIsInstance<LiveTextFragment>().first()
    }

    /** Every text the live text's list shows once [done] holds. */
    private fun shown(page: LiveTextFragment, done: (List<String>) -> Boolean): List<String> {
        var texts = listOf<String>()
        // Up to 300 rounds of idling plus a 20 ms sleep give work outside the main looper time to
        // deliver the stream. If done never holds, the last collection is returned, so the
        // caller's assertion fails showing what was on screen.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            val list = page.binding.liveEventsView.binding.rvLes
            // Measuring and laying out the list at 1080 by 4000 pixels makes it create child views
            // for the rows that fit. Rows below that height are never read.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            // Only attached children count, in child order, each walked depth first.
            texts = (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }
            if (done(texts)) return texts
            Thread.sleep(20)
        }
        return texts
    }

    /**
     * Collects depth first, in view order. A TextView counts only if it is itself visible and its
     * text is non-empty. Its parents' visibility is not checked, and buttons count because they
     * are TextViews.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.visibility == View.VISIBLE && view.text.isNotEmpty()) listOf(view.text.toString()) else listOf()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }

    @Test
    fun theNavigatorOpensTheServedLiveTextUnderItsTitle() {
        // Three elements of different types (goal, image, substitution), each with a title and a
        // description, and the goal and substitution with a timer.
        serve("ev-1", """{"data":{"output":{"json":[
            {"id":"m2","elementType":"goal","date":"2026-12-16T18:02:00Z","pinned":0,"title":"Gol","description":"1-0 del local","timer":"12'"},
            {"id":"m3","elementType":"image","date":"2026-12-16T18:01:00Z","pinned":0,"title":"La grada","description":"Lleno total","src":"https://img.example/grada.jpg","alt":"Grada"},
            {"id":"m1","elementType":"substitution","date":"2026-12-16T18:00:00Z","pinned":0,"title":"Cambio","description":"Entra el 9","timer":"1'"}]}}}""")
        val page = open("ev-1")

        // The wait ends only once all three descriptions are on screen.
        val texts = shown(page) { it.contains("1-0 del local") && it.contains("Entra el 9") && it.contains("Lleno total") }
        assertEquals("Final de Copa", page.binding.titleText.text.toString())
        // Titles, descriptions and timers must all appear; the collected list is the failure
        // message.
        assertTrue(texts.toString(), texts.containsAll(listOf("Gol", "1-0 del local", "12'", "Cambio", "Entra el 9", "1'", "La grada", "Lleno total")))
        // No held client serves the scoreboard.
        assertEquals(View.GONE, page.binding.scoreBoard.visibility)
    }

    @Test
    fun anEmptyStreamShowsTheMessageAndItsRetryLoadsItAgain() {
        // An empty json array is what should bring up the empty state.
        serve("ev-2", """{"data":{"output":{"json":[]}}}""")
        val page = open("ev-2")
        val les = page.binding.liveEventsView.binding
        var waited = 0
        // Polls up to 300 rounds until the empty state shows; the next line fails if it never
        // does.
        while (les.emptyStateLes.visibility != View.VISIBLE && waited++ < 300) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(View.VISIBLE, les.emptyStateLes.visibility)

        // The same file now holds one element, so the retry's request gets the new content.
        serve("ev-2", """{"data":{"output":{"json":[
            {"id":"m1","elementType":"comment","pinned":0,"title":"Arranca","description":"Ya rueda el balón","timer":"1'"}]}}}""")
        les.innerBinding.button.performClick()

        // The retry must show the new element and hide the empty state again.
        assertTrue(shown(page) { it.contains("Ya rueda el balón") }.contains("Ya rueda el balón"))
        assertEquals(View.GONE, les.emptyStateLes.visibility)
    }

    @Test
    fun aTweetsShareOffersTheTweetsLink() {
        // A twitter element: its userId club and elementId 77 are what the share link is built
        // from.
        serve("ev-3", """{"data":{"output":{"json":[
            {"id":"m1","elementType":"twitter","pinned":0,"title":"Tuit","description":"Golazo","userId":"club","elementId":"77"}]}}}""")
        val page = open("ev-3")
        shown(page) { it.contains("Golazo") }
        val list: RecyclerView = page.binding.liveEventsView.binding.rvLes
        (list.findViewHolderForAdapterPosition(0) as PostViewHolder).binding.thumbnailImage.performClick()

        // No waiting is done here, so the chooser must be started during the click itself. The
        // real share intent is wrapped in the chooser's EXTRA_INTENT.
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://twitter.com/club/status/77", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aVideoCardsClickPlaysItsCheckedVideoInTheAppsPlayer() {
        // The path fills the check template with accountNameId acc1 and videoId v9. The url inside
        // assetExternalVideo.videoUrl is what the player receives.
        File(data, "videos.example/check/acc1/v9").apply { parentFile!!.mkdirs() }
            .writeText("""{"assetExternalVideo": {"videoUrl": {"url": "https://cdn.example/v9.m3u8"}}}""")
        serve("ev-4", """{"data":{"output":{"json":[
            {"id":"m1","elementType":"multimedia-video","pinned":0,"title":"El gol","description":"En vídeo","videoId":"v9","accountNameId":"acc1","placeholder":"https://img.example/v9.jpg"}]}}}""")
        val page = open("ev-4")
        assertTrue(shown(page) { it.contains("En vídeo") }.containsAll(listOf("El gol", "En vídeo")))
        // The whole card is the click target for a video.
        page.binding.liveEventsView.binding.rvLes.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // started() waits because the check request answers after the click returns.
        val intent = started()
        assertEquals(VideoPlayerActivity::class.java.name, intent.component!!.className)
        assertEquals("https://cdn.example/v9.m3u8", intent.getParcelableExtra<VideoDataVo>(VideoPlayerActivity.EXTRA_VIDEO_DATA)!!.videoUrl)
    }

    /** The next screen started, once the click's work is done. */
    private fun started(): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var waited = 0
        while (app.peekNextStartedActivity() == null && waited++ < 300) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return app.nextStartedActivity
    }

    @Test
    fun anAudioCardsButtonPlaysItsCheckedAudioAsTheDetailDoes() {
        // Same check template, this time with accountNameId acc2 and audioId a5; the served url is
        // an mp3.
        File(data, "videos.example/check/acc2/a5").apply { parentFile!!.mkdirs() }
            .writeText("""{"assetExternalVideo": {"videoUrl": {"url": "https://cdn.example/a5.mp3"}}}""")
        serve("ev-5", """{"data":{"output":{"json":[
            {"id":"m1","elementType":"multimedia-audio","pinned":0,"title":"La charla","description":"Habla el míster","audioId":"a5","accountNameId":"acc2"}]}}}""")
        val page = open("ev-5")
        assertTrue(shown(page) { it.contains("Habla el míster") }.containsAll(listOf("La charla", "Habla el míster")))
        (page.binding.liveEventsView.binding.rvLes.findViewHolderForAdapterPosition(0) as AudioViewHolder).binding.actionButton.performClick()

        val intent = started()
        assertEquals(VideoPlayerActivity::class.java.name, intent.component!!.className)
        assertEquals("https://cdn.example/a5.mp3", intent.getParcelableExtra<VideoDataVo>(VideoPlayerActivity.EXTRA_VIDEO_DATA)!!.videoUrl)
    }

    @Test
    fun aYouTubeCardShowsItsVideoSharesItsLinkAndItsTapOpensItInTheExternalPlayer() {
        // A youtube element carries only its elementId yt7. The embed link built from it is
        // checked three times: in the web view, in the share and in the player launch.
        serve("ev-6", """{"data":{"output":{"json":[
            {"id":"m1","elementType":"youtube","pinned":0,"title":"La rueda","description":"Tras el partido","elementId":"yt7"}]}}}""")
        val page = open("ev-6")
        assertTrue(shown(page) { it.contains("Tras el partido") }.containsAll(listOf("La rueda", "Tras el partido")))
        val card = page.binding.liveEventsView.binding.rvLes.findViewHolderForAdapterPosition(0) as YoutubeViewHolder
        // The card's web view must have loaded the embed link.
        assertEquals("https://www.youtube.com/embed/yt7", shadowOf(card.binding.wvNews).lastLoadedUrl)
        card.binding.ivNews.performClick()
        // The share chooser is the first launch; taking it off the queue lets the next started()
        // see the player.
        val share = started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://www.youtube.com/embed/yt7", share.getStringExtra(Intent.EXTRA_TEXT))
        // This second click opens the external web player with the same embed link under WEB_URL.
        card.binding.viewFeedBackLine.performClick()

        val intent = started()
        assertEquals(ExternalWebViewVideoActivity::class.java.name, intent.component!!.className)
        assertEquals("https://www.youtube.com/embed/yt7", intent.getStringExtra("WEB_URL"))
    }

    @Test
    fun anImagesCardShowsEveryImageOfItsCarousel() {
        // Two carousel entries; their alt texts must reach the image views in served order.
        serve("ev-7", """{"data":{"output":{"json":[
            {"id":"m1","elementType":"image","pinned":0,"title":"La fiesta","description":"Así lo vivió la grada","carousel":[
                {"src":"https://img.example/1.jpg","alt":"Bengalas"},{"src":"https://img.example/2.jpg","alt":"Pancarta"}]}]}}}""")
        val page = open("ev-7")
        assertTrue(shown(page) { it.contains("Así lo vivió la grada") }.containsAll(listOf("La fiesta", "Así lo vivió la grada")))
        val images = (page.binding.liveEventsView.binding.rvLes.findViewHolderForAdapterPosition(0) as ImagesItemViewHolder).binding.recyclerView
        // The inner list needs its own measure and layout at 1080 by 600 so its holders exist. If
        // one is missing, findViewHolderForAdapterPosition returns null and the cast throws.
        images.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        images.layout(0, 0, 1080, 600)
        assertEquals(listOf("Bengalas", "Pancarta"), (0 until images.adapter!!.itemCount).map {
            (images.findViewHolderForAdapterPosition(it) as BindingHolder).binding.image.contentDescription
        })
    }

    @Test
    fun aQuoteCardShowsEachQuoteWithItsAuthor() {
        // One quote entry. Its author and authorPosition are expected joined by a comma and a
        // space.
        serve("ev-8", """{"data":{"output":{"json":[
            {"id":"m1","elementType":"quote","pinned":0,"title":"Dijeron","description":"Tras el pitido final","quote":[
                {"description":"Hemos merecido ganar","author":"Ana Ruiz","authorPosition":"entrenadora"}]}]}}}""")
        val page = open("ev-8")
        assertTrue(shown(page) { it.contains("Hemos merecido ganar") }.containsAll(listOf("Dijeron", "Tras el pitido final", "Hemos merecido ganar", "Ana Ruiz, entrenadora")))
    }

    @Test
    fun aNewsCardShowsItsNewsAndARowsTapOpensItsArticle() {
        // A news element with one article: its kicker title, title and subtitle must all show.
        serve("ev-9", """{"data":{"output":{"json":[
            {"id":"m1","elementType":"news","date":"2026-12-16T18:00:00Z","pinned":0,"title":"Para leer","description":"Lo último del club","news":[
                {"url":"https://sportsnews.news.example/futbol/n7.html","title":"El once de la final","subtitle":"Dos novedades",
                 "kicker":{"title":"Alineación"},"image":"https://img.example/n7.jpg","hideImage":false,"tipology":"noticia"}]}]}}}""")
        val page = open("ev-9")
        assertTrue(shown(page) { it.contains("El once de la final") }.containsAll(
            listOf("Para leer", "Lo último del club", "Alineación", "El once de la final", "Dos novedades")))
        val card = page.binding.liveEventsView.binding.rvLes.findViewHolderForAdapterPosition(0) as NewsViewHolder
        // Tapping the first row of the inner list must navigate. Idling the looper lets the
        // navigation complete before the back stack is read.
        card.binding.rvAuthorContent.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val navController = page.findNavController()
        assertEquals(R.id.detail_pager, navController.currentDestination!!.id)
        // The detail pager gets the articles under NEW_DETAIL_PAGER; here a single item carrying
        // the served url.
        val articles = navController.currentBackStackEntry!!.arguments!!.getParcelable<NewsPagerListVO>("NEW_DETAIL_PAGER")!!
        assertEquals("https://sportsnews.news.example/futbol/n7.html", articles.items.single().urlNews)
    }

    @Test
    fun aLineupCardShowsTheSelectedTeamsPlayersByPositionThenItsCoach() {
        // selectedTeam 8 matches the away team's id, so the away lineup is shown. The local team
        // has no starters. The starters are served with position 4 before position 1.
        serve("ev-11", """{"data":{"output":{"json":[
            {"id":"m1","elementType":"lineup","pinned":0,"title":"Alineaciones","description":"Así salen","selectedTeam":"8","localTeam":[
                {"id":7,"name":"Local CF","logo":"https://img.example/7.png","coach":"Luis Gil","system":"4-4-2","starting":[]}],"awayTeam":[
                {"id":8,"name":"Visitante CF","logo":"https://img.example/8.png","coach":"Ana Ruiz","system":"4-3-3","starting":[
                    {"name":"Delantero","number":"9","position":"4","index":1,"goal":2},{"name":"Portero","number":"1","position":"1","index":1}],
                "substitutes":[{"name":"Suplente","number":"12","position":"1","index":1}]}]}]}}}""")
        val page = open("ev-11")
        // Suplente, the substitute, is the last row, so waiting for it means the whole card is
        // bound.
        val texts = shown(page) { it.contains("Suplente") }
        assertTrue(texts.toString(), texts.containsAll(listOf("Alineaciones", "Así salen", "Visitante CF")))
        // The starters by position (the goalkeeper first; two goals show their count), the coach row, then the substitutes.
        assertEquals(listOf("1", "Portero", "9", "Delantero", "x2", "Entrenador", "Ana Ruiz", "4-3-3", "12", "Suplente"),
            texts.subList(texts.indexOf("Portero") - 1, texts.indexOf("Suplente") + 1))
    }

    @Test
    fun aResultsListCardShowsEachGroupWithItsResults() {
        // Two groups. The first one's away side has a penalty count of 4; the second group is live
        // and has none.
        serve("ev-10", """{"data":{"output":{"json":[
            {"id":"m1","elementType":"result-list-football","pinned":0,"title":"Resultados","description":"La jornada","groups":[
                {"title":"Grupo A","scores":[{"live":false,"local":{"name":"Norte","score":2},"away":{"name":"Sur","score":1,"penalty":4}}]},
                {"title":"Grupo B","scores":[{"live":true,"local":{"name":"Este","score":0},"away":{"name":"Oeste","score":0}}]}]}]}}}""")
        val page = open("ev-10")
        // Team names show in upper case. OESTE is the last one, so waiting for it means both
        // groups are bound.
        val texts = shown(page) { it.contains("OESTE") }
        assertTrue(texts.toString(), texts.containsAll(listOf("Resultados", "La jornada")))
        // The penalty 4 sits between the dash and the away score 1. Group B has no penalty, so
        // nothing appears between its scores.
        assertEquals(listOf("Grupo A", "NORTE", "2", "-", "4", "1", "SUR", "Grupo B", "ESTE", "0", "-", "0", "OESTE"),
            texts.subList(texts.indexOf("Grupo A"), texts.indexOf("OESTE") + 1))
    }

    @Test
    fun aFacebookCardShowsItsPostAndItsShareOffersThePostsLink() {
        // A facebook element: its embed HTML goes to the web view, and its userId club and
        // elementId 88 go into the share link.
        serve("ev-12", """{"data":{"output":{"json":[
            {"id":"m1","elementType":"facebook","pinned":0,"title":"En Facebook","description":"El club celebra","embed":"<div>post</div>","userId":"club","elementId":"88"}]}}}""")
        val page = open("ev-12")
        assertTrue(shown(page) { it.contains("El club celebra") }.containsAll(listOf("En Facebook", "El club celebra")))
        val card = page.binding.liveEventsView.binding.rvLes.findViewHolderForAdapterPosition(0) as FacebookViewHolder
        // The embed is loaded as data with a base URL, and the loaded data must contain the served
        // markup.
        assertTrue(shadowOf(card.binding.wvFacebook).lastLoadDataWithBaseURL.data.contains("<div>post</div>"))
        card.binding.pinned.performClick()

        // The expected link has the same status form as the tweet test, built from club and 88.
        val share = started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://twitter.com/club/status/88", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aStatsCardShowsEachServedStatOfBothTeams() {
        // One stat row; percent is served but not expected as its own text.
        serve("ev-13", """{"data":{"output":{"json":[
            {"id":"m1","elementType":"stats-football","pinned":0,"title":"Los números","description":"Al descanso",
                "logos":{"local":"https://img.example/local.png","away":"https://img.example/away.png"},
                "stats":[{"id":"s1","name":"Posesión","local":62,"away":38,"percent":62}]}]}}}""")
        val page = open("ev-13")
        assertTrue(shown(page) { it.contains("Al descanso") }.containsAll(listOf("Los números", "Al descanso")))
        val rows = (page.binding.liveEventsView.binding.rvLes.findViewHolderForAdapterPosition(0) as StatsHeaderViewHolder).binding.rvStats
        // The inner list is measured and laid out so its rows exist before they are read.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 600)
        // An exact list: the name in upper case, then the local and away values, and no other
        // visible text.
        assertEquals(listOf("POSESIÓN", "62", "38"), texts(rows))
    }

    @Test
    fun aScoreboardCardShowsBothTeamsScores() {
        // Level at 2 each, so only the penalties 3 and 4 differ; currentTeamScore is away.
        serve("ev-14", """{"data":{"output":{"json":[
            {"id":"m1","elementType":"scoreboard","pinned":0,"title":"Marcador","description":"Tras la prórroga","currentTeamScore":"away",
                "local":{"name":"Norte","score":2,"penalty":3,"logo":""},"away":{"name":"Sur","score":2,"penalty":4,"logo":""}}]}}}""")
        val page = open("ev-14")
        val texts = shown(page) { it.contains("Sur") }
        assertTrue(texts.toString(), texts.containsAll(listOf("Marcador", "Tras la prórroga", "Norte", "Sur", "2", "3", "4")))
        // currentTeamScore names the away side: its score stands out from the local one.
        val card = (page.binding.liveEventsView.binding.rvLes.findViewHolderForAdapterPosition(0) as MatchViewHolder).binding
        // Only compares the two colours, so the check holds whatever the actual colours are.
        assertTrue(card.textThree.currentTextColor != card.countLabel.currentTextColor)
    }

    @Test
    fun aRankingCardShowsTheSelectedTeamsTableUnderItsHeader() {
        // selectedTeam 8 matches awayId, so the away table, with TER and VIS, is the one shown.
        // The local table's LOC must not appear at all.
        serve("ev-15", """{"data":{"output":{"json":[
            {"id":"m1","elementType":"ranking-football","pinned":0,"title":"Clasificación","description":"Así va la liga","selectedTeam":"8","localId":"7","awayId":"8",
                "localTeam":[{"id":7,"abbrev":"LOC","pos":1,"pts":30,"pj":10,"pg":10,"pp":0,"pe":0}],
                "awayTeam":[{"id":3,"abbrev":"TER","pos":4,"pts":20,"pj":10,"pg":6,"pp":2,"pe":2},{"id":8,"abbrev":"VIS","pos":5,"pts":18,"pj":10,"pg":6,"pp":4,"pe":0}]}]}}}""")
        val page = open("ev-15")
        val texts = shown(page) { it.contains("VIS") }
        assertTrue(texts.toString(), texts.containsAll(listOf("Clasificación", "Así va la liga", "PTS")))
        // The away team's table (selectedTeam names it), each row its position, team and points; the away team's row marked.
        assertEquals(listOf("4", "TER", "20", "5", "VIS", "18"), listOf("TER", "VIS").flatMap { texts.subList(texts.indexOf(it) - 1, texts.indexOf(it) + 2) })
        assertFalse(texts.contains("LOC"))
        val rows = (page.binding.liveEventsView.binding.rvLes.findViewHolderForAdapterPosition(0) as RankingViewHolder).binding.rvRanking
        // Child 0 is the header, so children 1 and 2 are TER and VIS. Only VIS, whose id is the
        // awayId 8, has a ColorDrawable background. The children exist because shown() already
        // laid the page out.
        assertEquals(listOf(false, true), listOf(1, 2).map { rows.getChildAt(it).background is ColorDrawable })
    }

    @Test
    fun aCompareCardShowsTheStatsAndEachTeamsStreak() {
        // Local team 7 played two games. It beat 3 by 2 to 0 at home: a win. It lost 1 to 0 away
        // at 3: a loss. Away team 8 drew 1 to 1 with 3. The stat literal shows in upper case,
        // along with both per-game strings.
        serve("ev-16", """{"data":{"output":{"json":[
            {"id":"m1","elementType":"team-compare","pinned":0,"title":"Cara a cara","description":"Cómo llegan",
                "stats":[{"id":"s1","literal":"Goles","local":12,"away":8,"percent":60,"localPerGame":"1.2","awayPerGame":"0.8"}],
                "localTeamData":{"id":7,"name":"Norte"},"localTeamResults":[
                    {"localTeam":{"id":7},"awayTeam":{"id":3},"result":{"local":"2","away":"0"}},{"localTeam":{"id":3},"awayTeam":{"id":7},"result":{"local":"1","away":"0"}}],
                "awayTeamData":{"id":8,"name":"Sur"},"awayTeamResults":[{"localTeam":{"id":8},"awayTeam":{"id":3},"result":{"local":"1","away":"1"}}]}]}}}""")
        val page = open("ev-16")
        val texts = shown(page) { it.contains("GOLES") }
        assertTrue(texts.toString(), texts.containsAll(listOf("Cara a cara", "Cómo llegan", "GOLES", "12", "8", "1.2", "0.8")))
        // Each team's results as won, lost or drawn from its side: the local team's under its emblem, then the away team's.
        val card = page.binding.liveEventsView.binding.rvLes.findViewHolderForAdapterPosition(0) as StatsViewHolder
        // G and P come from recyclerTwo, E from recyclerOne, so recyclerTwo holds the local team's
        // results.
        assertEquals(listOf("G", "P", "E"), texts(card.binding.recyclerTwo) + texts(card.binding.recyclerOne))
    }

    @Test
    fun aLeadersCardShowsEachLeadersPlayersAndValues() {
        // Each leader's name is expected with its space turned into a line break. The percent is
        // served but not checked.
        serve("ev-17", """{"data":{"output":{"json":[
            {"id":"m1","elementType":"leaders","pinned":0,"title":"Los mejores","description":"Del partido",
                "logos":{"local":"https://img.example/local.png","away":"https://img.example/away.png"},
                "leaders":[{"literal":"Goles","local":{"name":"Ana Gil","value":2},"away":{"name":"Eva Sanz","value":1},"percent":66.6}]}]}}}""")
        val page = open("ev-17")
        val texts = shown(page) { it.contains("GOLES") }
        assertTrue(texts.toString(), texts.containsAll(listOf("Los mejores", "Del partido", "GOLES", "2", "1", "Ana\nGil", "Eva\nSanz")))
    }

    @Test
    fun aLastResultsCardShowsEachResultFromTheTeamsSide() {
        // Team 8 played at home and lost 0 to 2. Its abbreviation, served in lower case, shows in
        // upper case.
        serve("ev-18", """{"data":{"output":{"json":[
            {"id":"m1","elementType":"last-results","pinned":0,"title":"Últimos partidos","description":"Del visitante",
                "team":{"id":8,"abbrev":"sur","logo":"https://img.example/8.png"},"results":[
                    {"localTeam":{"id":8,"abbrev":"sur"},"awayTeam":{"id":3,"abbrev":"ter"},"result":{"local":"0","away":"2"}}]}]}}}""")
        val page = open("ev-18")
        val texts = shown(page) { it.contains("TER") }
        assertTrue(texts.toString(), texts.containsAll(listOf("Últimos partidos", "Del visitante", "TER", "SUR", "0", "2")))
        // Told from the team's side: its home defeat.
        assertTrue(texts.toString(), texts.contains(page.getString(R.string.as_last_results_loser_es)))
    }
}
