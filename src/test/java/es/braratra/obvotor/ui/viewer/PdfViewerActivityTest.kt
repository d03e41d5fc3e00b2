package es.braratra.obvotor.ui.viewer

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import es.braratra.obvotor.ui.login.ObvoTorLoginActivity
import es.eltavia.prisacom.`as`.R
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import standin.StandInServer
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.file.Files

/**
 * The e-paper viewer as the issue list opens it: the issue's file (the cover alone for a reader with
 * no subscription) is downloaded from the storage service and handed to the page view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PdfViewerActivityTest.ShadowPdfRenderer::class, PdfViewerActivityTest.ShadowPdfPage::class])
class PdfViewerActivityTest {

    /** The device's PDF engine is native code that Robolectric lacks: this one counts the file's page objects. */
    @Implements(PdfRenderer::class)
    class ShadowPdfRenderer {
        /**
         * The real renderer this shadow stands behind, passed to every page it opens.
         */
        @RealObject
        private lateinit var renderer: PdfRenderer
        /**
         * Page count found by the constructor; getPageCount() reports it.
         */
        private var pages = 0

        @Implementation
        protected fun __constructor__(input: ParcelFileDescriptor) {
            // The whole file is read as text, since only its header and its page dictionaries are
            // looked at.
            val text = String(FileInputStream(input.fileDescriptor).readBytes())
            // As the device's engine does, a file that is no PDF is refused.
            if (!text.startsWith("%PDF")) throw IOException("file not in PDF format or corrupted")
            // The word boundary keeps "/Type /Pages" out of the count: for pdf(2) there is one
            // Pages object and two Page objects, so this gives 2.
            pages = Regex("/Type /Page\\b").findAll(text).count()
        }

        @Implementation
        protected fun getPageCount() = pages

        @Implementation
        protected fun openPage(index: Int): PdfRenderer.Page = ReflectionHelpers.callConstructor(PdfRenderer.Page::class.java,
            ClassParameter.from(PdfRenderer::class.java, renderer), ClassParameter.from(Int::class.javaPrimitiveType, index))
    }

    /** A page of the stand-in engine: 60 x 80 points, drawn as nothing. */
    @Implements(PdfRenderer.Page::class)
    class ShadowPdfPage {
        /**
         * Nothing to set up: every page has the fixed size below.
         */
        @Implementation
        protected fun __constructor__(renderer: PdfRenderer, index: Int) {
        }

        @Implementation
        protected fun getWidth() = 60

        @Implementation
        protected fun getHeight() = 80

        /**
         * Leaves the bitmap as it is, so the viewer can draw pages without native code.
         */
        @Implementation
        protected fun render(destination: Bitmap, destClip: Rect?, transform: Matrix?, renderMode: Int) {
        }

        @Implementation
        protected fun close() {
        }
    }

    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer
    /**
     * A getter, so mkdirs() runs on each use; it is harmless once the directory exists. The object
     * names written here carry "%2F", the URL-encoded slash.
     */
    private val bucket get() = File(data, "firebasestorage.googleapis.com/v0/b/epaper.news.example/o").apply { mkdirs() }

    @Before
    fun start() {
        server = StandInServer.start(data)
    }

    @After
    fun stop() {
        server.stop()
    }

    /** A PDF of the given number of empty pages. */
    private fun pdf(pages: Int): ByteArray {
        // Objects are numbered from 1: the catalog is 1, the page tree is 2, and pages start at 3.
        // For two pages the Kids array reads "3 0 R 4 0 R".
        val objects = mutableListOf("<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [" + (0 until pages).joinToString(" ") { "${it + 3} 0 R" } + "] /Count $pages >>")
        repeat(pages) { objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 60 80] >>") }
        val out = StringBuilder("%PDF-1.4\n")
        // Each object's offset is the builder's length before the object is appended. Because the
        // text is ASCII, that length is also its byte offset.
        val offsets = objects.mapIndexed { i, body -> out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") } }
        val xref = out.length
        // One entry per object plus entry 0, the head of the free list.
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        // Each entry is a ten-digit zero-padded offset, which keeps every line at the fixed 20
        // bytes the format requires.
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        // startxref points at the offset where the "xref" keyword was written.
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray()
    }

    /**
     * Opens the viewer with the issue id the list would pass.
     */
    private fun open(id: String): PdfViewerActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PdfViewerActivity::class.java).putExtra("PDF_ID", id)
        val activity = Robolectric.buildActivity(PdfViewerActivity::class.java, intent).setup().get()
        // The download answers off the main thread, so the looper is idled up to 50 times with 100
        // ms sleeps, about 5 s. The activity is returned even if still loading, so the assertions
        // report the state.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.progressBar.visibility != View.VISIBLE) return activity
            Thread.sleep(100)
        }
        return activity
    }

    @Test
    fun theServedIssueIsDownloadedAndShown() {
        val served = pdf(2)
        File(bucket, "portada%2F20261216.pdf").writeBytes(served)
        val activity = open("20261216")

        // The saved file must be byte for byte what the server served.
        assertEquals(served.toList(), File(activity.pdfPath!!).readBytes().toList())
        assertEquals(activity.pdfPageContainer, activity.remotePDFViewPager.parent)
        // The adapter's count comes from the shadow renderer's page count.
        assertEquals(2, activity.remotePDFViewPager.adapter!!.count)
        assertEquals(View.GONE, activity.errorMessageView.visibility)
    }

    @Test
    fun swipingTheSingleCoverPageOffersTheLoginOnce() {
        File(bucket, "portada%2F20261216.pdf").writeBytes(pdf(1))
        val activity = open("20261216")
        // A move from x=100 to x=40 at the same height, a 60 px drag to the left.
        val swipe = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100f, 50f, 0).apply { addBatch(10, 40f, 50f, 1f, 1f, 0) }

        // The same swipe is sent twice. nextStartedActivity removes what it returns, so the second
        // read being null shows the login was started only once.
        activity.remotePDFViewPager.dispatchTouchEvent(swipe)
        activity.remotePDFViewPager.dispatchTouchEvent(swipe)
        assertEquals(ObvoTorLoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aDamagedIssueShowsTheError() {
        // An HTML body fails the shadow renderer's header check, as a non-PDF file does on a
        // device.
        File(bucket, "portada%2F20261216.pdf").writeText("<html>Not found</html>")
        val activity = open("20261216")
        assertEquals(View.VISIBLE, activity.errorMessageView.visibility)
    }

    @Test
    fun aMissingIssueShowsTheError() {
        // No file is written, so the download finds nothing to serve.
        val activity = open("20261216")
        assertEquals(View.VISIBLE, activity.errorMessageView.visibility)
    }
}
