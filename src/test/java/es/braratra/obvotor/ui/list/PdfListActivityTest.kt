/*
 * Starts PdfListActivity with a plain intent against StandInServer and checks the issue list it
 * builds from index files. open() polls the main looper until the list has rows or the error view
 * is visible. rows() forces a measure and layout so view holders exist for the assertions. Each
 * test writes its index files into the bucket directory under the served data before opening the
 * activity.
 */
package es.braratra.obvotor.ui.list

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import es.braratra.obvotor.ui.viewer.PdfViewerActivity
import es.eltavia.prisacom.`as`.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.io.File
import java.nio.file.Files

/**
 * The printed edition's issue list as the cover's out navigator opens it: the bucket's index on the
 * storage service, the covers' index for a reader with no subscription; a tap opens the viewer once.
 */
@RunWith(RobolectricTestRunner::class)
class PdfListActivityTest {

    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer
    /**
     * Recomputed on each access, creating the bucket directory if needed, so index files can be
     * written straight into it.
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

    private fun open(): PdfListActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PdfListActivity::class.java)
        val activity = Robolectric.buildActivity(PdfListActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.pdf_list__list)
        val error = activity.findViewById<View>(R.id.pdf_list__error)
        // Up to 50 polls of 100 ms, about 5 seconds; on timeout the activity is still returned and
        // the assertions decide.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (list.adapter!!.itemCount > 0 || error.visibility == View.VISIBLE) return activity
            Thread.sleep(100)
        }
        return activity
    }

    private fun rows(activity: PdfListActivity): RecyclerView =
        activity.findViewById<RecyclerView>(R.id.pdf_list__list).apply { measure(0, 0); layout(0, 0, 1080, 1920) }

    @Test
    fun listsTheCoversIndexAndATapOpensTheViewerOnce() {
        // The covers index lists two dates around a blank line, and the test expects two rows, so
        // the blank line yields none; the other index's single date does not add a row.
        File(bucket, "portada%2Findice.txt").writeText("20261216\n\n20261215\n")
        File(bucket, "pdf%2Findice.txt").writeText("20261201\n")
        val activity = open()
        val list = rows(activity)

        assertEquals(2, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The first date "20261216" shows as day, month and year: "16/12/2026".
        assertEquals("16/12/2026", (first as TextView).text.toString())

        // Two quick taps must start the viewer only once, with the tapped date as PDF_ID; the
        // second read of started activities must be null.
        first.performClick()
        first.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PdfViewerActivity::class.java.name, started.component!!.className)
        assertEquals("20261216", started.getStringExtra("PDF_ID"))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aMissingIndexShowsTheError() {
        // With no index files written, the error view must show and the list must stay empty.
        val activity = open()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.pdf_list__error).visibility)
        assertEquals(0, rows(activity).adapter!!.itemCount)
    }
}
