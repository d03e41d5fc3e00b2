package es.braratra.sdosproject.ui.gallery.activities

import androidx.appcompat.app.AppCompatActivity

/**
 * The gallery detail screen, started with the news item as the "NEWS_DETAIL" extra
 * (app.news2.BaseNewsPresenter, app.live.holders.NewsClickListener); its close button goes back
 * (app.ui.listeners2.ViewClickListener).
 */
class GalleryDetailActivity : AppCompatActivity()
