/*
 * Reads the gallery, tags, content URL and section from the "BUNDLE" extra. It asks
 * GalleryViewModel to build the page list, and rebuilds the pager adapter each time the view
 * model's state changes. A page callback keeps the counter, "current of total", in step with the
 * pager.
 */
package es.braratra.gallery.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.gallery.PhotoGalleryContainer
import app.setup.BaseApplication
import es.eltavia.prisacom.`as`.R
import gallery.GalleryPagerAdapter
import gallery.viewmodel.GalleryViewModel

/**
 * A photo gallery, one page a photo, with the edition's gallery ads put between the photos. Every
 * value comes in the "BUNDLE" extra: IMAGES (the gallery and the photo to open at), TAGS,
 * URL_CONTENT and SECTION (for the ad pages).
 */
class PhotoGalleryCollectionActivity : AppCompatActivity() {

    internal lateinit var viewModel: GalleryViewModel
    lateinit var pager: ViewPager2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo_gallery_collection)
        // A missing extra becomes an empty Bundle. IMAGES is still required, because the non-null
        // cast below throws without it.
        val bundle = intent.getBundleExtra("BUNDLE") ?: Bundle()
        val gallery = bundle.getSerializable("IMAGES") as PhotoGalleryContainer
        val tags = bundle.getStringArray("TAGS")?.toList() ?: emptyList()
        val urlContent = bundle.getString("URL_CONTENT") ?: ""
        val section = bundle.getString("SECTION") ?: ""
        pager = findViewById(R.id.gallery_pager)
        val counter = findViewById<TextView>(R.id.gallery_counter)
        viewModel = ViewModelProvider(this, GalleryViewModel.GalleryViewModelFactory(BaseApplication.instance.editionSettings))[GalleryViewModel::class.java]
        // Each new state replaces the whole adapter and jumps to the state's position.
        viewModel.state.observe(this) { container ->
            pager.adapter = GalleryPagerAdapter(supportFragmentManager, lifecycle, container, tags, urlContent, section)
            // A null or negative position opens the first page, so both null and -1 give page 0.
            pager.setCurrentItem(maxOf(container.position ?: 0, 0), false)
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Pages are 0-based and the counter is 1-based, so page 0 of 12 items shows 1 and
                // 12. The total is 0 until an adapter is set.
                counter.text = getString(R.string.media_gallery_counter, position + 1, pager.adapter?.itemCount ?: 0)
            }
        })
        // The list is built only on first creation, or when the retained view model has no state
        // yet. A rotated activity reuses the existing state.
        if (savedInstanceState == null || viewModel.state.value == null) {
            viewModel.createListImages(gallery, ArrayList())
        }
    }
}
