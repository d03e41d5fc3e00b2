/*
 * Loads and shows the photo gallery of one news item. onCreate builds a NewsDetailUseCase and a
 * GalleryDetailViewModel from the application's network component, then asks the view model once
 * to load the news item taken from the intent. Each GalleryUIState the view model publishes
 * toggles the loading and error views. A Success state installs a new GalleryPagerAdapter over its
 * items. Both the pager's page-change callback and each new adapter go through showPage, which
 * reads the items back from the adapter, so the header counter and the footer caption follow the
 * page on screen.
 */
package es.braratra.sdosproject.ui.gallery.activities

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.frontpage.NewsDetailUseCase
import app.news.OpinionStrategy
import app.news3.NewsTabProvider
import app.newsdetail.model.NewsVO
import app.setup.BaseApplication
import app.ui.listeners2.ViewClickListener
import editorial.items.EditorialItem
import es.eltavia.prisacom.`as`.R
import gallery.adapter.GalleryPagerAdapter
import gallery.viewmodel2.GalleryDetailViewModel
import kotlinx.coroutines.Dispatchers
import network.NetworkComponent
import uistate.GalleryUIState

/**
 * The gallery detail screen, started with the news item as the "NEWS_DETAIL" extra
 * (app.news2.BaseNewsPresenter, app.live.holders.NewsClickListener): the album the item holds, or
 * else the one its detail serves, one page a photo with the edition's gallery ads between them; its
 * close button goes back (app.ui.listeners2.ViewClickListener).
 */
class GalleryDetailActivity : AppCompatActivity() {

    /**
     * Obtained through ViewModelProvider with this activity as owner, so the same instance and its
     * last state survive a rotation.
     */
    lateinit var viewModel: GalleryDetailViewModel
    lateinit var pager: ViewPager
    lateinit var headerView: View
    lateinit var footerView: View
    val hasFooter = true
    var headerOffset = 0f
    var footerOffset = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gallery_detail)
        // A missing extra falls back to a blank NewsVO, so the screen still opens; this same
        // object is handed to every adapter built in show.
        val news = intent.getParcelableExtra<NewsVO>("NEWS_DETAIL") ?: NewsVO()
        pager = findViewById(R.id.gallery_detail_pager)
        headerView = findViewById(R.id.gallery_detail_header)
        footerView = findViewById(R.id.gallery_detail_footer)
        findViewById<View>(R.id.gallery_detail_close).setOnClickListener(ViewClickListener(this, 10))
        val component = BaseApplication.instance.component as NetworkComponent
        val settings = component.module.getPreferencesRepository()
        val fetcher = component.tokenStore.getStringFetcher()
        val useCase = NewsDetailUseCase(
            component.searchSupplier.get(), settings, fetcher, component.createSearchSession(),
            NewsTabProvider(OpinionStrategy(fetcher), fetcher)
        )
        // The provider returns an existing view model for this activity if there is one, and only
        // otherwise calls the factory.
        viewModel = ViewModelProvider(
            this, GalleryDetailViewModel.GalleryDetailViewModelFactory(useCase, BaseApplication.instance.editionSettings, Dispatchers.IO)
        )[GalleryDetailViewModel::class.java]
        viewModel.uiState.observe(this) { state -> show(state, news) }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Every swipe refreshes the header counter and the footer for the new position.
            override fun onPageSelected(position: Int) = showPage(position)
        })
        // Skipped when state is restored, because the retained view model was already asked to
        // load this item.
        if (savedInstanceState == null) viewModel.initializeNews(news)
    }

    private fun show(state: GalleryUIState, news: NewsVO) {
        // Loading and error each show only in their own state; a Success hides both.
        findViewById<View>(R.id.gallery_detail_loading).visibility = if (state is GalleryUIState.Loading) View.VISIBLE else View.GONE
        findViewById<View>(R.id.gallery_detail_error).visibility = if (state is GalleryUIState.Error) View.VISIBLE else View.GONE
        if (state is GalleryUIState.Success) {
            // Each Success replaces the adapter, and showPage then fills the header and footer for
            // the page currently shown.
            pager.adapter = GalleryPagerAdapter(supportFragmentManager, state.items, news)
            showPage(pager.currentItem)
        }
    }

    /** The page's number in the header, and a photo's caption and author in the footer. */
    fun showPage(position: Int) {
        // Does nothing until a GalleryPagerAdapter is set, since the counter needs the item count.
        val items = (pager.adapter as? GalleryPagerAdapter)?.items ?: return
        // The counter is one-based: position 0 of 12 items passes 1 and 12 to
        // media_gallery_counter.
        findViewById<TextView>(R.id.gallery_detail_counter).text = getString(R.string.media_gallery_counter, position + 1, items.size)
        // Only an ArticleItem has a caption and an author; any other item, or a position past the
        // end, empties the footer. Empty parts are dropped, so caption "Goal" with no author shows
        // "Goal", and with author "Staff" shows "Goal / Staff".
        val photo = items.getOrNull(position) as? EditorialItem.ArticleItem
        (footerView as TextView).text = photo?.let { listOf(it.caption, it.author).filter(String::isNotEmpty).joinToString(" / ") } ?: ""
    }
}
