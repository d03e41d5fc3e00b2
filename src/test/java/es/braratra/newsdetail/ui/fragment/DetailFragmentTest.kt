/*
 * Runs the app's MainActivity under Robolectric against StandInServer, which answers from JSON
 * files written into a temp directory, and checks what the article detail shows and how it
 * behaves. Most tests write the home cover and the article asset first. They then start the main
 * screen either directly with a navigation config (startMain) or from the launcher through
 * StartTest (openFromLauncher), tap the cover row and poll the window for expected text. The find,
 * clickable and waitFor helpers walk the view tree, while pager and socials reach into the
 * fragment tree for the pager and the article's adapter.
 */
package es.braratra.newsdetail.ui.fragment

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.graphics.ColorUtils
import app.article.NewsPagerItem
import app.darkmode.chooseAppearance
import app.matches.ExternalAppWebViewClient
import app.navigation6.AppNavigator
import app.setup.BaseApplication
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.button.MaterialButton
import config.FeatureFlags
import es.braratra.analytics.detail.DetailAnalyticsData
import es.braratra.newsdetail.ui.model.NewsPagerListVO
import es.braratra.newscover.ui.fragment.CoverFragmentTest
import es.braratra.sdosproject.ui.MainActivity
import es.braratra.splash.ui.StartTest
import es.eltavia.prisacom.`as`.R
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer

/** An article opens in the detail pager from the cover or through the app's navigator and shows its headline and body; a pull reads it again. */
@RunWith(RobolectricTestRunner::class)
class DetailFragmentTest {

    /**
     * JUnit builds a fresh instance for each test, so every test serves from its own empty
     * directory.
     */
    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer
    /**
     * The same URL is the cover row's link and part of the article's stored path, so tapping the
     * row requests the served asset.
     */
    private val url = "https://sportsnews.news.example/futbol/n1.html"

    @Before
    fun start() {
        server = StandInServer.start(data)
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * Like an exact text search, but the view's text is trimmed first, so labels with surrounding
     * whitespace still match.
     */
    private fun find(view: View, text: String): TextView? = when {
        view is TextView && view.isShown && view.text.toString().trim() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Returns the first shown view with a click listener in depth-first order, which may be the
     * given view itself.
     */
    private fun clickable(view: View): View? = when {
        view.isShown && view.hasOnClickListeners() -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { clickable(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Up to 100 polls of 50 ms, about 5 seconds; returns null on timeout, so callers' !! or
     * assertNotNull fail the test.
     */
    private fun waitFor(activity: MainActivity, text: String): TextView? {
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            find(activity.window.decorView, text)?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /** The main screen on a home cover whose one row is the article at [url], titled [headline]. */
    private fun startMain(headline: String): MainActivity {
        // A cover with one area, one group and one asset row linking to url under the given
        // headline.
        File(data, "content-api.example/pages/home").apply { parentFile!!.mkdirs() }.writeText(
            """{"name":"home","timestamp":7,"areas":[{"header":{"title":"Lo último"},"groups":[{"contents":[
               {"type":"asset","readerMode":true,"uri":{"url":"$url"},"headlines":{"title":"$headline"},"additionalProperties":{"type":"noticia"}}]}]}]}""")
        (RuntimeEnvironment.getApplication() as BaseApplication).sessionStore.put("es", "selected_edition_id")
        // One cover section with a single frontpage tab whose URL is the home page file written
        // above.
        FeatureFlags.config.setValues(mapOf("navigation_es" to """[{"id": 0, "title": "Portada", "key": "home", "type": "cover",
            "tabs": [{"id": 1, "title": "Inicio", "section": "home", "url": "https://content-api.example/pages/home",
                      "viewType": "frontpage", "dataType": "cms"}]}]"""))
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * relations is spliced in raw before the taxonomy key, so a non-empty value must end with a
     * comma, as the empty-relations test's does.
     */
    private fun serveArticle(title: String, paragraph: String = "Hola mundo", relations: String = "") =
        File(data, "content-api.example/app/assets/?uri=$url").apply { parentFile!!.mkdirs() }.writeText(
            """{"newsId":"n1","elementType":"asset","headlines":{"title":"$title"},"newsProperties":{"noAppVersion":"false"},$relations
            "taxonomy":{"siteStructure":{"section":"futbol"}},"contents":[{"type":"body","elements":[{"elementType":"elementParagraph","tag":"p","html":"<p>$paragraph</p>"}]}]}""")

    @Test
    fun aTappedCoverRowShowsTheServedArticlesHeadlineAndBody() {
        serveArticle("El derbi, crónica")
        val activity = startMain("El derbi")
        // The headline's parent is the row; clickable then finds whichever view in it carries the
        // click listener.
        val row = waitFor(activity, "El derbi")!!.parent as ViewGroup
        clickable(row)!!.performClick()

        // Both the served title and the body paragraph must appear, showing the detail loaded the
        // asset rather than only the cover's headline.
        assertNotNull(waitFor(activity, "El derbi, crónica"))
        assertNotNull(waitFor(activity, "Hola mundo"))
    }

    @Test
    fun anArticleWithAnEmptyRelationsListShowsItsBody() {
        // An empty externalRelations list must still leave the body paragraph on screen.
        serveArticle("El derbi, crónica", relations = """"externalRelations":[],""")
        val activity = startMain("El derbi")
        clickable(waitFor(activity, "El derbi")!!.parent as ViewGroup)!!.performClick()

        assertNotNull(waitFor(activity, "Hola mundo"))
    }

    @Test
    fun pullingToRefreshReadsTheArticleAgain() {
        serveArticle("El derbi, crónica")
        val activity = startMain("El derbi")
        clickable(waitFor(activity, "El derbi")!!.parent as ViewGroup)!!.performClick()
        assertNotNull(waitFor(activity, "Hola mundo"))

        // The asset file is overwritten with a new paragraph before the refresh, so only a second
        // read can show it.
        serveArticle("El derbi, crónica", "Gol en el descuento")
        val swipe = waitFor(activity, "Hola mundo")!!.rootView.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        // The refresh listener sits in a private field with no getter, so it is read by reflection
        // and called directly instead of simulating a pull gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

        assertNotNull(waitFor(activity, "Gol en el descuento"))
    }

    @Test
    fun anUnservedArticleShowsTheHeadlineItWasListedWith() {
        // No asset is served here; waiting for the cover headline first makes sure the main screen
        // has finished starting.
        val activity = startMain("El derbi")
        assertNotNull(waitFor(activity, "El derbi"))

        // The pager opens a one-item list at index 0; with no asset served, the test expects the
        // item's own title "Titular de portada" to show.
        val item = NewsPagerItem(url, null, "futbol", "", false, "Titular de portada", emptyList())
        AppNavigator(activity).openNewsPager(DetailAnalyticsData(null, null, "Portada", comingFromOutterLink = false, titleFromNotification = false),
            item.title, item.section, null, NewsPagerListVO(listOf(item), 0), null)

        assertNotNull(waitFor(activity, "Titular de portada"))
    }

    /**
     * From the launcher, the home cover's row [headline] (the article at [url]) opens in the article pager;
     * with an [appearance], chosen through the menu's settings first.
     */
    private fun openFromLauncher(headline: String, appearance: Int? = null): MainActivity {
        // The same one-row cover as startMain writes, but the screen then starts from the
        // launcher.
        File(data, "content-api.example/pages/home").apply { parentFile!!.mkdirs() }.writeText(
            """{"name":"home","timestamp":7,"areas":[{"header":{"title":"Lo último"},"groups":[{"contents":[
               {"type":"asset","readerMode":true,"uri":{"url":"$url"},"headlines":{"title":"$headline"},"additionalProperties":{"type":"noticia"}}]}]}]}""")
        // When an appearance is given, chooseAppearance runs on the started activity and its
        // result is the activity used from then on.
        val activity = StartTest.startFromLauncher(data, "navigation_es-mx" to CoverFragmentTest.navigation)
            .let { if (appearance == null) it else chooseAppearance(it, appearance) }
        clickable(waitFor(activity, headline)!!.parent as ViewGroup)!!.performClick()
        return activity
    }

    /**
     * Writes any JSON at host and path, creating the parent directories first.
     */
    private fun serve(path: String, json: String) = File(data, path).apply { parentFile!!.mkdirs() }.writeText(json)

    /** The served article: [elements] as its body, [tags] as its tags, under its [subtitle]. */
    private fun serveBody(elements: String, tags: String = "", subtitle: String = "") = serve("content-api.example/app/assets/?uri=$url",
        """{"newsId":"n1","elementType":"asset","headlines":{"title":"El derbi, crónica","subtitle":"$subtitle"},"newsProperties":{"noAppVersion":"false"},
        "taxonomy":{"siteStructure":{"section":"futbol"},"tags":[$tags]},"contents":[{"type":"body","elements":[$elements]}]}""")

    /**
     * Looks through the child fragments of every top-level fragment and expects exactly one detail
     * pager; single throws on none or several.
     */
    private fun pager(activity: MainActivity) = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        .filterIsInstance<NewDetailPagerFragment>().single()

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h2400dp")
    fun theArticleShowsEachBodyBlockWithItsServedContent() {
        fun oembed(path: String, html: String, provider: String) =
            serve(path, """{"html":"$html","provider_name":"$provider","thumbnail_url":"https://img.example/t.jpg"}""")
        // Each stored path is the oEmbed request of one of the social blocks below, answered with
        // markup, a provider and a thumbnail.
        oembed("publish.twitter.com/oembed?url=https%3A%2F%2Ftwitter.com%2Ftwitter%2Fstatus%2F9&theme=", "<blockquote>El tuit</blockquote>", "Twitter")
        oembed("www.tiktok.com/oembed", "<blockquote>El baile</blockquote>", "TikTok")
        oembed("graph.facebook.com/v11.0/instagram_oembed?url=https%3A%2F%2Fwww.instagram.com%2Fp%2Fab&access_token=YOUR_FACEBOOK_APP_ID%7CYOUR_CLIENT_TOKEN",
            "<blockquote>La foto</blockquote>", "Instagram")
        // The body holds one block of each kind checked below: promo, video, YouTube, photo,
        // table, gallery and three social embeds.
        serveBody("""
            {"elementType":"promoExtension","text":"La camiseta","link":{"href":"https://shop.example/c"}},
            {"elementType":"elementVideo","video":{"externalUrl":"https://video.example/v1"}},
            {"elementType":"socialExtension","kind":"youtube","text":"abc"},
            {"elementType":"elementPhoto","photo":{"info":{"uri":"https://img.example/p.jpg","width":640.0,"height":480.0},"caption":"El gol","author":"Ana"}},
            {"elementType":"tableExtension","additionalProperties":{"title":"La tabla"},"tables":[{"name":"Liga","rows":[{"cells":[{"text":"Equipo"},{"text":"Puntos"}]},{"cells":[{"text":"Club"},{"text":"9"}]}]}]},
            {"elementType":"elementGallery","photos":[{"elementType":"elementPhoto","photo":{"info":{"uri":"https://img.example/1.jpg","width":640.0,"height":480.0},"title":"El derbi en fotos","caption":"Uno"}},
              {"elementType":"elementPhoto","photo":{"info":{"uri":"https://img.example/2.jpg","width":640.0,"height":480.0},"caption":"Dos"}}]},
            {"elementType":"socialExtension","kind":"twitter","text":"9"},
            {"elementType":"socialExtension","kind":"tiktok","text":"https://www.tiktok.com/@club/video/1"},
            {"elementType":"socialExtension","kind":"instagram","text":"ab"}""")
        val activity = openFromLauncher("El derbi")

        // The text is passed as the assertion message, so a failure names the missing block; the
        // photo's caption and author show as "El gol Ana".
        for (text in listOf("El gol Ana", "La tabla", "Liga", "Equipo", "El derbi en fotos")) assertNotNull(text, waitFor(activity, text))
        // The promo's button reads on its colour.
        val promo = waitFor(activity, "La camiseta") as MaterialButton
        // The button's text colour against its tint in the current state must reach a contrast
        // ratio of at least 4.5.
        assertTrue(ColorUtils.calculateContrast(promo.currentTextColor, promo.backgroundTintList!!.getColorForState(promo.drawableState, 0)) >= 4.5)
        // The first embed_view found is the video block's web view, which must have loaded the
        // external URL.
        val embeds = activity.window.decorView.findViewById<View>(R.id.embed_view)
        assertEquals("https://video.example/v1", shadowOf(embeds as android.webkit.WebView).lastLoadedUrl)
        // Collects the data loaded into every YTWebView; the YouTube block's id "abc" must appear
        // in one of them.
        fun pages(view: View): List<String> = when (view) {
            is com.nordetor.videoplayers.views.YTWebView -> listOfNotNull(shadowOf(view).lastLoadDataWithBaseURL?.data)
            is ViewGroup -> (0 until view.childCount).flatMap { pages(view.getChildAt(it)) }
            else -> emptyList()
        }
        assertTrue(pages(activity.window.decorView).any { it.contains("abc") })
        // The three social blocks must carry exactly the markup from the three oEmbed answers, in
        // any order.
        assertEquals(setOf("<blockquote>El tuit</blockquote>", "<blockquote>El baile</blockquote>", "<blockquote>La foto</blockquote>"), socials(activity, 3))

        // A link tapped in the TikTok embed, with a browser but no TikTok app, opens that link.
        val app = shadowOf(activity.application)
        val browser = ComponentName("browser.example", "Browser")
        // A browser activity that handles https VIEW intents is registered, so the tapped link has
        // somewhere to resolve.
        shadowOf(activity.packageManager).addActivityIfNotPresent(browser)
        shadowOf(activity.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        // With activity checking on, starting an intent that no activity resolves fails, so a
        // recorded start shows the link reached the browser.
        app.checkActivities(true)
        fun clients(view: View): List<WebViewClient> = when (view) {
            is WebView -> listOfNotNull(shadowOf(view).webViewClient)
            is ViewGroup -> (0 until view.childCount).flatMap { clients(view.getChildAt(it)) }
            else -> emptyList()
        }
        val link = Uri.parse("https://www.tiktok.com/@club/video/1")
        // Exactly one ExternalAppWebViewClient is expected in the window; it gets a hand-built
        // main-frame GET request with a gesture, and a null view.
        clients(activity.window.decorView).filterIsInstance<ExternalAppWebViewClient>().single().shouldOverrideUrlLoading(null, object : WebResourceRequest {
            override fun getUrl() = link
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        // The next started activity must carry the tapped link as its data.
        assertEquals(link, app.nextStartedActivity.data)
    }

    /** The markup of the shown article's social blocks, once [count] of them have loaded (or those loaded by then). */
    private fun socials(activity: MainActivity, count: Int): Set<String> {
        // The shown article's fragment is the single DetailFragment among the pager's children.
        val detail = pager(activity).childFragmentManager.fragments.filterIsInstance<DetailFragment>().single()
        var socials = emptyList<String>()
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            // Reads the social blocks' markup from the adapter's current list every 50 ms,
            // stopping once exactly count are present or after about 5 seconds.
            socials = detail.newsDetailAdapter.value.currentList.filterIsInstance<app.article.ContentBlock.SocialSummaryVO>().map { it.html }
            if (socials.size == count) break
            Thread.sleep(50)
        }
        return socials.toSet()
    }

    @Test
    fun backFromATagPageReturnsToTheArticleAndThenToTheCover() {
        // The article is tagged "liga", and the served tag index lists a single item, "La
        // jornada".
        serveBody("""{"elementType":"elementParagraph","tag":"p","html":"<p>Hola mundo</p>"}""", """{"name":"liga"}""")
        serve("news.example/tag/liga/index", """{"items":[{"title":"La jornada","url":"https://news.example/futbol/j.html","section":"futbol"}]}""")
        val activity = openFromLauncher("El derbi")
        // Tapping the tag's label opens the tag page, which must list the served item.
        waitFor(activity, "liga")!!.performClick()
        assertNotNull(waitFor(activity, "La jornada"))

        // The first back must bring back the article with the tag page gone; the second must reach
        // the cover with the article gone.
        activity.onBackPressedDispatcher.onBackPressed()
        assertNotNull(waitFor(activity, "Hola mundo"))
        assertNull(find(activity.window.decorView, "La jornada"))

        activity.onBackPressedDispatcher.onBackPressed()
        assertNotNull(waitFor(activity, "El derbi"))
        assertNull(find(activity.window.decorView, "Hola mundo"))
    }

    @Test
    fun aTweetAnsweredWithoutAThumbnailFailsAloneAndTheOtherEmbedsLoad() {
        // The network's oEmbed answer for a tweet carries no thumbnail_url.
        serve("publish.twitter.com/oembed?url=https%3A%2F%2Ftwitter.com%2Ftwitter%2Fstatus%2F9&theme=",
            """{"html":"<blockquote>El tuit</blockquote>","provider_name":"Twitter"}""")
        // Only the tweet's answer lacks a thumbnail_url; TikTok and Instagram answers carry one.
        serve("www.tiktok.com/oembed", """{"html":"<blockquote>El baile</blockquote>","provider_name":"TikTok","thumbnail_url":"https://img.example/t.jpg"}""")
        serve("graph.facebook.com/v11.0/instagram_oembed?url=https%3A%2F%2Fwww.instagram.com%2Fp%2Fab&access_token=YOUR_FACEBOOK_APP_ID%7CYOUR_CLIENT_TOKEN",
            """{"html":"<blockquote>La foto</blockquote>","provider_name":"Instagram","thumbnail_url":"https://img.example/f.jpg"}""")
        serveBody("""{"elementType":"elementParagraph","tag":"p","html":"<p>Hola mundo</p>"},
            {"elementType":"socialExtension","kind":"twitter","text":"9"},
            {"elementType":"socialExtension","kind":"tiktok","text":"https://www.tiktok.com/@club/video/1"},
            {"elementType":"socialExtension","kind":"instagram","text":"ab"}""")
        val activity = openFromLauncher("El derbi")

        assertNotNull(waitFor(activity, "Hola mundo"))
        // If the tweet loaded too, the count would be three and never equal two, the polling would
        // end on timeout and the set comparison would fail.
        assertEquals(setOf("<blockquote>El baile</blockquote>", "<blockquote>La foto</blockquote>"), socials(activity, 2))
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h2400dp")
    fun underTheDarkAppearanceTheArticlesSubtitleParagraphsAndSubheadsAreLight() {
        // One paragraph and one h3 subhead, with a subtitle in the header, all checked under the
        // dark appearance.
        serveBody("""{"elementType":"elementParagraph","tag":"p","html":"<p>Hola mundo</p>"},
            {"elementType":"elementParagraph","tag":"h3","html":"<h3>El ladillo</h3>"}""", subtitle = "La entradilla")
        // The default night mode is process-wide, so the finally block resets it and later tests
        // do not start dark.
        try {
            val activity = openFromLauncher("El derbi", R.id.rb_dark_mode)

            // Both the paragraph and the subhead must be drawn in white.
            assertEquals(listOf(Color.WHITE, Color.WHITE), listOf("Hola mundo", "El ladillo").map { waitFor(activity, it)!!.currentTextColor })
            // The subtitle takes its colour from the header's markup.
            val subtitle = waitFor(activity, "La entradilla")!!.text as Spanned
            // The subtitle must hold exactly one colour span, whose colour must reach a contrast
            // of at least 4.5 against the window's plain colour background.
            val color = subtitle.getSpans(0, subtitle.length, ForegroundColorSpan::class.java).single().foregroundColor
            assertTrue(ColorUtils.calculateContrast(color, (activity.window.decorView.background as ColorDrawable).color) >= 4.5)
        } finally {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }

    @Test
    fun theToolbarsShareOffersTheArticlesTitleAndLink() {
        serveBody("""{"elementType":"elementParagraph","tag":"p","html":"<p>Hola mundo</p>"}""")
        val activity = openFromLauncher("El derbi")
        assertNotNull(waitFor(activity, "Hola mundo"))

        // The chooser is read from the application's shadow, and its inner send intent must carry
        // the article URL as text and the served title, not the cover's headline, as subject.
        pager(activity).requireView().findViewById<View>(R.id.detail_share).performClick()
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertEquals(url, share.getStringExtra(android.content.Intent.EXTRA_TEXT))
        assertEquals("El derbi, crónica", share.getStringExtra(android.content.Intent.EXTRA_SUBJECT))
    }
}
