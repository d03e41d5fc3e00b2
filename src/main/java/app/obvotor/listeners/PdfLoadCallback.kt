/*
 * Reacts to the end of a PDF download. On success it records the file path and builds a page
 * adapter whose bitmap pool is sized from the first page at double zoom. It then attaches the
 * pager and shows page 1. On failure it hides the progress bar and shows the error view. An
 * IOException while opening the file goes down the same failure path and stops setup before the
 * pager gets an adapter.
 */
package app.obvotor.listeners

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.view.LayoutInflater
import app.detail.ui.TouchDispatchListener
import app.ui.listeners3.NoOpClickListener
import es.braratra.commonresources.extensions.hide
import es.braratra.commonresources.extensions.show
import com.google.gson.internal.f_2
import download.DownloadCallbacks
import es.braratra.obvotor.ui.viewer.PdfViewerActivity
import java.io.IOException
import pdf.BitmapPool
import pdf.PageBitmapConfig
import pdf.PdfPageViewAdapter

class PdfLoadCallback(private val activity: PdfViewerActivity): DownloadCallbacks.Listener {
    override fun onProgress(downloaded: Int, total: Int) {
        // nothing
    }

    override fun onSuccess(url: String, destinationPath: String) {
        activity.progressBar.hide()
        activity.pdfPath = destinationPath
        val cacheLoader = f_2()
        val onClickListener = NoOpClickListener()
        val pdfViewPager = activity.remotePDFViewPager
        val adapter = PdfPageViewAdapter().apply {
            context = activity
            // maxWidth and zoom are set before the try block because the page size and pool size
            // below are computed from them.
            maxWidth = 1
            zoom = 2f
            this.cacheLoader = cacheLoader
            try {
                pdfRenderer = PdfRenderer(openPdfDescriptor(destinationPath))
                layoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
                val page = pdfRenderer.openPage(0)
                val pageConfig = PageBitmapConfig()
                val bitmapConfig = PageBitmapConfig.DEFAULT_CONFIG
                pageConfig.offScreenSize = maxWidth
                // The first page sets the bitmap size for every page, e.g. a 600 by 800 page at
                // zoom 2 gives 1200 by 1600.
                pageConfig.width = (page.width * zoom).toInt()
                pageConfig.height = (page.height * zoom).toInt()
                // PdfRenderer allows only one open page at a time, so the page is closed once its
                // size has been read.
                page.close()
                // the pool keeps the current page plus the off-screen pages on both sides
                val pool = BitmapPool()
                // With offScreenSize 1 this gives 1 * 2 + 1 = 3 bitmaps.
                pool.poolSize = pageConfig.offScreenSize * 2 + 1
                pool.width = pageConfig.width
                pool.height = pageConfig.height
                pool.config = bitmapConfig
                pool.bitmaps = arrayOfNulls<Bitmap>(pool.poolSize)
                bitmapPool = pool
            } catch (e: IOException) {
                // the renderer stays unset when the file can't be opened
                this@PdfLoadCallback.onFailure(e)
                // apply is inline, so this return leaves onSuccess itself, and the pager is never
                // given an adapter or added to the container.
                return
            }
            this.maxWidth = 1
            this.zoom = 2f
            this.clickHandler = onClickListener
        }
        pdfViewPager.adapter = adapter
        activity.pdfPageContainer.addView(activity.remotePDFViewPager)
        activity.goToPage(1)
        activity.remotePDFViewPager.addOnPageChangeListener(PageChangeListener(activity))
        val adapterPager = activity.remotePDFViewPager.adapter
        // The pager gets a TouchDispatchListener only when the adapter reports exactly one item.
        if (adapterPager != null && adapterPager.count == 1) {
            activity.remotePDFViewPager.setOnTouchListener(
                TouchDispatchListener(
                    activity,
                    1
                )
            )
        }
    }

    override fun onFailure(exception: Exception) {
        activity.progressBar.hide()
        activity.errorMessageView.show()
    }
}
