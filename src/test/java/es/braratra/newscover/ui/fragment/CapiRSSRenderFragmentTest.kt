/*
 * Checks that a row clicked in an RSS feed tab opens the right screen. Each test builds a
 * MainActivity for the "es" edition with an empty navigation and adds a CapiRSSRenderFragment
 * straight into the activity's content view. It then hands the fragment a clicked row through
 * onRowAction. The result is read as the next started activity's Intent, which started() polls for
 * while idling the main looper. A gallery row depends on an asset response the test writes under
 * the data directory before the click, while a video row carries its source inside the clicked
 * item.
 */
package es.braratra.newscover.ui.fragment

import android.content.Intent
import app.action.ScreenAction
import app.feed.items.FeedItem
import app.gallery.PhotoGalleryContainer
import app.gallery.PhotoGalleryItem
import app.setup.BaseApplication
import app.sports.model.Video
import config.FeatureFlags
import es.braratra.gallery.ui.activity.PhotoGalleryCollectionActivity
import es.braratra.sdosproject.ui.MainActivity
import es.braratra.sdosproject.videoplayer.ui.VideoPlayerActivity
import es.braratra.value.vo.SubSectionVO
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer
import video.model.VideoDataVo

/** A feed tab's rows open their screens: a gallery its news's served photos, a video the player. */
@RunWith(RobolectricTestRunner::class)
class CapiRSSRenderFragmentTest {

    /**
     * JUnit creates a new instance for each test method, so every test gets its own empty
     * directory for the responses it writes.
     */
    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer
    private lateinit var activity: MainActivity
    private lateinit var fragment: CapiRSSRenderFragment

    @Before
    fun start() {
        // The server starts first, before the activity and fragment exist, and stop() ends it
        // after every test whether the test passed or failed.
        server = StandInServer.start(data)
        (RuntimeEnvironment.getApplication() as BaseApplication).sessionStore.put("es", "selected_edition_id")
        // An empty navigation array for the edition stored above: the activity only hosts the
        // fragment, so it needs no sections.
        FeatureFlags.config.setValues(mapOf("navigation_es" to "[]"))
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Nothing is written for this feed URL, because the tests never load the feed; they pass
        // rows to onRowAction directly.
        fragment = CapiRSSRenderFragment.getInstance(SubSectionVO("rss-1", "Fotos", "https://content-api.example/feeds/fotos"), "Fotos", "", "")
        // commitNow attaches the fragment synchronously, so it is in place before a test calls
        // onRowAction.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Clears any activity started during setup, so started() only sees what the tested click
        // opens.
        shadowOf(activity).clearNextStartedActivities()
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * Polls up to 100 times, idling the main looper and sleeping 50 ms between tries, which is
     * about five seconds in all. It returns the first queued Intent without removing it, or null
     * if nothing started.
     */
    private fun started(): Intent? {
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            shadowOf(activity).peekNextStartedActivity()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /**
     * A gallery row with id "1", title "El derbi" and the given uri, with the other fields empty,
     * sent as a click; the fragment is expected to look up the asset by that uri.
     */
    private fun gallery(uri: String) = fragment.onRowAction(ScreenAction.EventClicked(FeedItem.GalleryImage("1", "", "El derbi", "", uri)))

    @Test
    fun aGalleryRowOpensTheServedNewsPhotosInTheGallery() {
        val uri = "https://sportsnews.example/galerias/derbi"
        // The path follows the request expected for the asset: the host, then app/assets/ with the
        // gallery uri as query. The body holds one gallery of two photos, section "futbol" and the
        // tag "liga". Only the first photo has an author.
        File(data, "content-api.example/app/assets/?uri=$uri").apply { parentFile!!.mkdirs() }.writeText(
            """{"newsId":"g1","elementType":"asset","headlines":{"title":"El derbi en fotos"},"uri":"$uri",
               "taxonomy":{"siteStructure":{"section":"futbol"},"tags":[{"name":"liga"}]},
               "contents":[{"type":"highlight","elements":[{"elementType":"elementGallery","photos":[
                 {"elementType":"elementPhoto","photo":{"info":{"uri":"https://img.example/1.jpg","width":640.0,"height":480.0},"caption":"Uno","author":"Ana"}},
                 {"elementType":"elementPhoto","photo":{"info":{"uri":"https://img.example/2.jpg","width":640.0,"height":480.0},"caption":"Dos"}}]}]}]}""")
        gallery(uri)

        // The !! fails the test if no activity started within the polling window.
        val intent = started()!!
        assertEquals(PhotoGalleryCollectionActivity::class.java.name, intent.component!!.className)
        val bundle = intent.getBundleExtra("BUNDLE")!!
        // The photos travel in a serializable container inside the "BUNDLE" extra. Each one is
        // cast to PhotoItem, so any other kind of item would fail with a ClassCastException.
        val photos = (bundle.getSerializable("IMAGES") as PhotoGalleryContainer).photos.map { it as PhotoGalleryItem.PhotoItem }
        assertEquals(listOf("https://img.example/1.jpg", "https://img.example/2.jpg"), photos.map { it.uri })
        assertEquals(listOf("Uno", "Dos"), photos.map { it.caption })
        // Section and tags come from the asset's taxonomy, not from the clicked row.
        assertEquals("futbol", bundle.getString("SECTION"))
        assertEquals(listOf("liga"), bundle.getStringArray("TAGS")!!.toList())
    }

    @Test
    fun anUnservedGalleryOpensNothing() {
        // No response is written for this uri, so started() polls its full five seconds and
        // returns null.
        gallery("https://sportsnews.example/galerias/nada")

        assertNull(started())
    }

    @Test
    fun aVideoRowOpensTheAppsVideoInThePlayer() {
        // The source has two URLs, the "-sd" one and the plain one, and the player is expected to
        // get the plain one.
        val video = Video.InternalVideoSource(true, null, "Goles", "Ana", null, 640, 360, "m-7", "https://video.example/goles-sd.mp4", "https://video.example/goles.mp4")
        fragment.onRowAction(ScreenAction.EventClicked(FeedItem.AsVideo("2", "Los goles", "Liga", "https://sportsnews.example/videos/goles", "", video, true)))

        val intent = started()!!
        assertEquals(VideoPlayerActivity::class.java.name, intent.component!!.className)
        assertEquals("https://video.example/goles.mp4", intent.getParcelableExtra<VideoDataVo>(VideoPlayerActivity.EXTRA_VIDEO_DATA)!!.videoUrl)
    }
}
