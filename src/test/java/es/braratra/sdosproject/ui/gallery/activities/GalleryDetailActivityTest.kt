/*
 * Opens GalleryDetailActivity with the NewsVO extra the cover's presenter builds and checks the
 * pager built from the album served at its url. Each test gets its own temporary directory behind
 * a local server, and the photo ad settings are set through FeatureFlags before any activity
 * opens. The served test writes the gallery file, waits for the pager's adapter, then reads the
 * adapter items, the counter, the footer and the resumed item fragment. The unserved test writes
 * nothing and waits for the error view.
 */
package es.braratra.sdosproject.ui.gallery.activities

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.newsdetail.model.NewsVO
import com.google.gson.Gson
import config.FeatureFlags
import editorial.items.EditorialItem
import es.braratra.sdosproject.data.vo.news.TabVO
import es.braratra.sdosproject.ui.gallery.fragment.GalleryDetailItemFragment
import es.braratra.splash.remote.dto.ConfigDTO
import es.eltavia.prisacom.`as`.R
import gallery.adapter.GalleryPagerAdapter
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer

/** A news gallery opened as the cover's presenter opens it: the photos of the album its detail serves. */
@RunWith(RobolectricTestRunner::class)
class GalleryDetailActivityTest {

    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer

    @Before
    fun start() {
        // Started on an empty directory; each test writes the files it needs afterwards.
        server = StandInServer.start(data)
        // As the splash hands the served config file over: one ad before the second photo.
        FeatureFlags.config.setValues(
            Gson().fromJson("""{"ads": {"photoAds": {"block": 0, "firstRectAd": 1, "intervalRectAd": 5, "maxRectAd": 1}}}""", ConfigDTO::class.java).toValues()
        )
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun open(url: String): GalleryDetailActivity {
        val news = NewsVO().apply {
            // This url decides which served file answers the detail request.
            urlNews = url
            currentTab = TabVO("Fotos", "news", "rss").apply { type = "rss"; format = "news" }
        }
        // Handed over under NEWS_DETAIL, the key this intent gives it.
        val intent = Intent(RuntimeEnvironment.getApplication(), GalleryDetailActivity::class.java).putExtra("NEWS_DETAIL", news)
        return Robolectric.buildActivity(GalleryDetailActivity::class.java, intent).setup().get()
    }

    /**
     * Runs the looper, then checks, up to 100 rounds 50 ms apart; it returns silently on timeout.
     */
    private fun waitUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun showsTheServedAlbumsPhotosWithTheEditionsAd() {
        // The file's path is the url's host and path under data; its body is JSON despite the
        // .html name.
        File(data, "sportsnews.example/galerias/derbi.html").apply { parentFile!!.mkdirs() }.writeText(
            """{"timeStamp": 7, "items": [{"title": "El derbi en fotos", "url": "https://sportsnews.example/galerias/derbi.html",
               "multimedia": {"galleryAlbum": {"items": [
                 {"url": "https://img.example/1.jpg", "caption": "Uno", "author": "Autor 1"},
                 {"url": "https://img.example/2.jpg", "caption": "Dos", "author": "Autor 2"},
                 {"url": "https://img.example/3.jpg", "caption": "Tres", "author": "Autor 3"}]}}}]}""")
        val activity = open("https://sportsnews.example/galerias/derbi.html")
        waitUntil { activity.pager.adapter != null }

        val adapter = activity.pager.adapter as GalleryPagerAdapter
        // firstRectAd 1 places the ad at index 1, between the first and second photos, and
        // maxRectAd 1 allows only that one. The ad appears as a RobaAdItem with id ad-0, and each
        // photo appears as an ArticleItem with its url.
        assertEquals(listOf("https://img.example/1.jpg", "ad-0", "https://img.example/2.jpg", "https://img.example/3.jpg"),
            adapter.items.map { (it as? EditorialItem.ArticleItem)?.url ?: (it as EditorialItem.RobaAdItem).id })
        // The counter includes the ad: item 1 of 4, three photos plus one ad.
        assertEquals("1 / 4", activity.findViewById<TextView>(R.id.gallery_detail_counter).text.toString())
        // The footer joins the first photo's caption and author with " / ".
        assertEquals("Uno / Autor 1", (activity.footerView as TextView).text.toString())
        // single fails unless exactly one item fragment is resumed, the one on page 0.
        val shown = activity.supportFragmentManager.fragments.filterIsInstance<GalleryDetailItemFragment>().single { it.isResumed }
        assertEquals("https://img.example/1.jpg", shown.requireArguments().getString(GalleryDetailItemFragment.URL))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.gallery_detail_error).visibility)
    }

    @Test
    fun anUnservedGalleryShowsTheError() {
        val activity = open("https://sportsnews.example/galerias/nada.html")
        waitUntil { activity.findViewById<View>(R.id.gallery_detail_error).visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.gallery_detail_error).visibility)
        // No adapter is set when the gallery cannot be fetched.
        assertNull(activity.pager.adapter)
    }
}
