package es.braratra.obvotor.ui.viewer

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import app.obvotor.listeners.PdfLoadCallback
import app.share.KeyValueStore
import download.DownloadTask
import download.Downloader
import es.eltavia.prisacom.`as`.R
import java.io.File
import storage.StorageBucketResolver

/**
 * Shows the issue PDF_ID page by page. The file is read from the storage bucket as the issue list
 * is: the whole issue (pdf/) for a subscriber, its cover alone (portada/) otherwise; swiping the
 * single cover page offers the login. PdfLoadCallback builds the pages once the file is downloaded.
 */
class PdfViewerActivity : AppCompatActivity() {
    var loginOpened = false
    var pdfPath: String? = null

    lateinit var progressBar: View
    lateinit var errorMessageView: View
    lateinit var pdfPageContainer: ViewGroup
    lateinit var remotePDFViewPager: ViewPager
    private lateinit var pageLabel: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdf_viewer)
        progressBar = findViewById(R.id.pdf_viewer__progress)
        errorMessageView = findViewById(R.id.pdf_viewer__error)
        pdfPageContainer = findViewById(R.id.pdf_viewer__container)
        pageLabel = findViewById(R.id.pdf_viewer__page)
        remotePDFViewPager = ViewPager(this).apply { id = R.id.pdf_viewer__pager }

        val store: KeyValueStore = (application as app.setup.BaseApplication).sessionStore
        val bucketResolver = StorageBucketResolver(store)
        val folder = if (store.kind == null) "portada" else "pdf"
        val file = bucketResolver.rootReference.a("$folder/${intent.getStringExtra("PDF_ID")}.pdf")
        val downloader = Downloader().apply {
            listener = PdfLoadCallback(this@PdfViewerActivity)
            handler = Handler(Looper.getMainLooper())
        }
        Thread(DownloadTask(downloader, File(cacheDir, "${intent.getStringExtra("PDF_ID")}.pdf").path, file.downloadUrl)).start()
    }

    /** Shows the 1-based page number and moves the pager there when it isn't already. */
    fun goToPage(page: Int) {
        val count = remotePDFViewPager.adapter?.count ?: 0
        pageLabel.text = getString(R.string.pdf_viewer_page, page, count)
        if (remotePDFViewPager.currentItem != page - 1) remotePDFViewPager.currentItem = page - 1
    }
}
