package es.eltavia.prisacom.`as`.activities

import android.content.Intent
import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import es.eltavia.prisacom.`as`.R
import es.eltavia.prisacom.`as`.activities.photos.PhotoSectionGalleryActivity
import es.eltavia.prisacom.`as`.dao.model.ads.AdsSettings
import es.eltavia.prisacom.`as`.dao.model.general.GeneralSettings
import es.eltavia.prisacom.`as`.dao.reader.LegacyStandInTest
import es.eltavia.prisacom.`as`.dao.reader.RemoteDataDAO
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The photos section and a gallery opened from a section by the link of its page: its photos come from the served plist beside it. */
@RunWith(RobolectricTestRunner::class)
class PhotoGalleryTest : LegacyStandInTest() {

    @Before
    fun reset() {
        // Sets only the ads prefix and no menu config, since the gallery tests start the gallery
        // activity directly.
        RemoteDataDAO.getInstance(context).onLoadSuccessfulExecute(GeneralSettings().apply { adsSettings = AdsSettings().apply { prefix = "sports" } })
    }

    /**
     * setup() runs the activity up to resumed. The extras carry the gallery link under
     * urlGalleryFromMenu and the title that the error case expects to see.
     */
    private fun open(link: String) = Robolectric.buildActivity(PhotoSectionGalleryActivity::class.java,
        Intent(context, PhotoSectionGalleryActivity::class.java).putExtra("urlGalleryFromMenu", link).putExtra("galleryTitle", "La jornada")
            .putExtra("omSection", "fotos").putExtra("omPageName", "galeria").putExtra("publiKey", "fotos")).setup().get()

    @Test
    fun theServedGalleryShowsItsPhotosWithTheirCaptions() {
        // For the link jornada.html, the test expects the feed at jornada.ai.xml beside it. It
        // holds two photo dicts, so the pager should have two pages.
        serve("media.example/legacy/jornada.ai.xml", """<?xml version="1.0" encoding="UTF-8"?><plist version="1.0"><array>""" +
            """<dict><key>url</key><string>http://images.example/1.jpg</string><key>caption</key><string>El gol</string></dict>""" +
            """<dict><key>url</key><string>http://images.example/2.jpg</string><key>caption</key><string>La celebración</string></dict>""" +
            """</array></plist>""")
        val gallery = open("http://media.example/legacy/jornada.html")
        // await gives up silently after ten seconds, so a load that never ends shows up as the
        // failed assertions below, not as a timeout.
        await { gallery.findViewById<ViewPager>(R.id.photoGalleryViewPager).adapter != null }
        assertEquals(2, gallery.findViewById<ViewPager>(R.id.photoGalleryViewPager).adapter!!.count)
        // The title view shows the first photo's caption, not the galleryTitle extra.
        assertEquals("El gol", gallery.findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun aGalleryTheServerDoesNotHaveShowsTheErrorWithItsTitle() {
        // Nothing is written for none, so the server has no file for this link.
        val gallery = open("http://media.example/legacy/none.html")
        await { gallery.findViewById<View>(R.id.errorContent).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, gallery.findViewById<View>(R.id.errorContent).visibility)
        // On the error screen, the title view falls back to the galleryTitle extra.
        assertEquals("La jornada", gallery.findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun thePhotosSectionShowsTheServedGalleriesAndOpensOne() {
        // One gallery entry, whose title and link the click below is expected to carry into the
        // gallery's intent.
        servePlist("media.example/legacy/fotos.xml", "<array><dict><key>title</key><string>La jornada</string>" +
            "<key>link</key><string>http://media.example/legacy/jornada.html</string><key>photo</key><string>http://images.example/j.jpg</string>" +
            "<key>width</key><integer>600</integer><key>height</key><integer>400</integer></dict></array>")
        // The photos section is the only section, and so the default one, which means the front
        // page opens on it.
        serveConfig(plistSection("_fotogalerias", "photo_view", "Fotos", "http://media.example/legacy/fotos.xml"))
        val home = frontPage()
        // texts gathers the text of every TextView under the list, however deeply nested.
        await { texts(home.findViewById(R.id.galleryList)).contains("La jornada") }
        assertEquals(View.GONE, home.findViewById<View>(R.id.errorContent).visibility)
        // The test relies on this nesting: the list's first child is a row group, whose first
        // child is the item group, whose first child takes the click.
        val columns = (home.findViewById<ViewGroup>(R.id.galleryList).getChildAt(0) as ViewGroup)
        (columns.getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        // Robolectric's shadow records the activities started from home, and nextStartedActivity
        // returns the one the click started.
        val intent = shadowOf(home).nextStartedActivity
        // Comparing pairs checks the class and the title in one assertion; the title comes from
        // the feed entry's title key.
        assertEquals(PhotoSectionGalleryActivity::class.java.name to "La jornada", intent.component!!.className to intent.getStringExtra("galleryTitle"))
    }
}
