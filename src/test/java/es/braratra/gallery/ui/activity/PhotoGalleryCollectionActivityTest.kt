/*
 * Opens PhotoGalleryCollectionActivity the way the navigators do, with a bundle holding three
 * photos, the chosen photo's index, tags, a content URL and a section. A photo-ads config is
 * loaded first, and it places one ad page. The test then checks the pager adapter's page count and
 * that the ad page sits at index 1. It also checks that the pager starts on the chosen photo
 * shifted past the ad, and it reads the counter, caption and author of the one resumed photo
 * fragment.
 */
package es.braratra.gallery.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import app.gallery.PhotoGalleryContainer
import app.gallery.PhotoGalleryItem
import com.google.gson.Gson
import config.FeatureFlags
import es.braratra.ads.fragment.GalleryAdFragment
import es.braratra.gallery.ui.fragment.PhotoGalleryObjectFragment
import es.braratra.splash.remote.dto.ConfigDTO
import es.eltavia.prisacom.`as`.R
import gallery.GalleryPagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** A gallery as the navigators open it: its photos, one a page, with the config's gallery ads between them. */
@RunWith(RobolectricTestRunner::class)
class PhotoGalleryCollectionActivityTest {

    /**
     * Every field that varies carries n, so each page's caption and author show which photo it is.
     * For example, n = 2 gives "Foto 2" and "Autor 2".
     */
    private fun photo(n: Int) = PhotoGalleryItem.PhotoItem(600.0, 800.0, "https://img.example/fotos/$n.jpg", "Autor $n", "Foto $n", agency = "Agencia")

    @Test
    fun showsThePhotosWithAnAdPageWhereTheConfigPutsItAndOpensAtTheChosenPhoto() {
        // As the splash hands the served config file over: one ad before the second photo.
        FeatureFlags.config.setValues(
            Gson().fromJson("""{"ads": {"photoAds": {"block": 0, "firstRectAd": 1, "intervalRectAd": 5, "maxRectAd": 1}}}""", ConfigDTO::class.java).toValues()
        )
        val bundle = Bundle().apply {
            // The container's second argument, 1, is the chosen photo's index, which is the second
            // photo ("Foto 2").
            putSerializable("IMAGES", PhotoGalleryContainer(listOf(photo(1), photo(2), photo(3)), 1))
            putStringArray("TAGS", arrayOf("futbol"))
            putString("URL_CONTENT", "https://news.example/galeria")
            putString("SECTION", "Fotos")
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), PhotoGalleryCollectionActivity::class.java).putExtra("BUNDLE", bundle)
        val activity = Robolectric.buildActivity(PhotoGalleryCollectionActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        val adapter = activity.pager.adapter as GalleryPagerAdapter
        // Three photo pages plus one ad page give 4 pages.
        assertEquals(4, adapter.itemCount)
        assertTrue(adapter.createFragment(1) is GalleryAdFragment)
        // The chosen photo (the second) moved one page on, past the ad.
        assertEquals(2, activity.pager.currentItem)
        // The counter counts from 1 over all pages, ads included, so page index 2 reads "3 / 4".
        assertEquals("3 / 4", activity.findViewById<TextView>(R.id.gallery_counter).text.toString())
        // Other photo fragments can exist in the fragment manager, but single() requires exactly
        // one to be resumed, and that one is the page on screen.
        val shown = activity.supportFragmentManager.fragments.filterIsInstance<PhotoGalleryObjectFragment>().single { it.isResumed }
        assertEquals("Foto 2", shown.requireView().findViewById<TextView>(R.id.gallery_photo_caption).text.toString())
        // The author and the agency are joined with " / ".
        assertEquals("Autor 2 / Agencia", shown.requireView().findViewById<TextView>(R.id.gallery_photo_author).text.toString())
    }
}
