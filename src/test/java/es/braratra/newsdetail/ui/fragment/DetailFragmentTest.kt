package es.braratra.newsdetail.ui.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.article.NewsPagerItem
import app.navigation6.AppNavigator
import app.setup.BaseApplication
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import config.FeatureFlags
import es.braratra.analytics.detail.DetailAnalyticsData
import es.braratra.newsdetail.ui.model.NewsPagerListVO
import es.braratra.sdosproject.ui.MainActivity
import es.eltavia.prisacom.`as`.R
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer

/** An article opens in the detail pager from the cover or through the app's navigator and shows its headline and body; a pull reads it again. */
@RunWith(RobolectricTestRunner::class)
class DetailFragmentTest {

    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer
    private val url = "https://sportsnews.news.example/futbol/n1.html"

    @Before
    fun start() {
        server = StandInServer.start(data)
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun find(view: View, text: String): TextView? = when {
        view is TextView && view.isShown && view.text.toString().trim() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun clickable(view: View): View? = when {
        view.isShown && view.hasOnClickListeners() -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { clickable(view.getChildAt(it)) }
        else -> null
    }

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
        File(data, "content-api.example/pages/home").apply { parentFile!!.mkdirs() }.writeText(
            """{"name":"home","timestamp":7,"areas":[{"header":{"title":"Lo último"},"groups":[{"contents":[
               {"type":"asset","readerMode":true,"uri":{"url":"$url"},"headlines":{"title":"$headline"},"additionalProperties":{"type":"noticia"}}]}]}]}""")
        (RuntimeEnvironment.getApplication() as BaseApplication).sessionStore.put("es", "selected_edition_id")
        FeatureFlags.config.setValues(mapOf("navigation_es" to """[{"id": 0, "title": "Portada", "key": "home", "type": "cover",
            "tabs": [{"id": 1, "title": "Inicio", "section": "home", "url": "https://content-api.example/pages/home",
                      "viewType": "frontpage", "dataType": "cms"}]}]"""))
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun serveArticle(title: String, paragraph: String = "Hola mundo") =
        File(data, "content-api.example/app/assets/?uri=$url").apply { parentFile!!.mkdirs() }.writeText(
            """{"newsId":"n1","elementType":"asset","headlines":{"title":"$title"},"newsProperties":{"noAppVersion":"false"},
            "taxonomy":{"siteStructure":{"section":"futbol"}},"contents":[{"type":"body","elements":[{"elementType":"elementParagraph","tag":"p","html":"<p>$paragraph</p>"}]}]}""")

    @Test
    fun aTappedCoverRowShowsTheServedArticlesHeadlineAndBody() {
        serveArticle("El derbi, crónica")
        val activity = startMain("El derbi")
        val row = waitFor(activity, "El derbi")!!.parent as ViewGroup
        clickable(row)!!.performClick()

        assertNotNull(waitFor(activity, "El derbi, crónica"))
        assertNotNull(waitFor(activity, "Hola mundo"))
    }

    @Test
    fun pullingToRefreshReadsTheArticleAgain() {
        serveArticle("El derbi, crónica")
        val activity = startMain("El derbi")
        clickable(waitFor(activity, "El derbi")!!.parent as ViewGroup)!!.performClick()
        assertNotNull(waitFor(activity, "Hola mundo"))

        serveArticle("El derbi, crónica", "Gol en el descuento")
        val swipe = waitFor(activity, "Hola mundo")!!.rootView.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

        assertNotNull(waitFor(activity, "Gol en el descuento"))
    }

    @Test
    fun anUnservedArticleShowsTheHeadlineItWasListedWith() {
        val activity = startMain("El derbi")
        assertNotNull(waitFor(activity, "El derbi"))

        val item = NewsPagerItem(url, null, "futbol", "", false, "Titular de portada", emptyList())
        AppNavigator(activity).openNewsPager(DetailAnalyticsData(null, null, "Portada", comingFromOutterLink = false, titleFromNotification = false),
            item.title, item.section, null, NewsPagerListVO(listOf(item), 0), null)

        assertNotNull(waitFor(activity, "Titular de portada"))
    }
}
