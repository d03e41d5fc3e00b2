/*
 * Tests TagsFragment under Robolectric, hosted in a bare AppCompatActivity, while a server started
 * over a fresh temp directory answers its loads. open builds the fragment through newInstance and
 * commits it at once, so its view exists when the method returns. waitFor then idles the main
 * looper until a condition on the list or on the view model's state holds. The tests cover a
 * served tag page, a page opened by key alone, and an unserved page that ends in TagsState.Error.
 */
package es.braratra.tags.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import shared.app.tags.R
import shared.app.tags.presentation.TagsState
import shared.app.tags.presentation.adapter.TagsAdapter
import standin.StandInServer

/** The tag page as the team and competition pages open it (newInstance), through the application's tags component. */
@RunWith(RobolectricTestRunner::class)
class TagsFragmentTest {

    private val data: File = Files.createTempDirectory("standin").toFile()
    private lateinit var server: StandInServer

    @Before
    fun start() {
        // A new server per test, over that test's own directory.
        server = StandInServer.start(data)
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * With the default empty key, the page is known only by its url.
     */
    private fun open(tagsUrl: String, key: String = ""): TagsFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = TagsFragment.newInstance(key = key, tagsUrl = tagsUrl, detailTitle = "Real Madrid", myZoneAnalytics = null)
        // commitNow runs the transaction synchronously, so requireView works right after it.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun waitFor(fragment: TagsFragment, done: () -> Boolean) {
        // Up to 200 rounds of 20 ms, about four seconds. On timeout the message carries the view
        // model's last state.
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("state: " + fragment.viewModel.state.value)
    }

    @Test
    fun listsTheServedNewsOfTheTag() {
        // The url at open ends in "/", and the body is written as index under the matching host
        // and path directory. Only the first item carries tags.
        File(data, "news.example/tag/real_madrid/index").apply { parentFile!!.mkdirs() }.writeText(
            """{"items":[
              {"title":"El Madrid gana la final","url":"https://news.example/futbol/final.html","section":"futbol","tags":["real_madrid"]},
              {"title":"Vuelve el capitán","url":"https://news.example/futbol/capitan.html","section":"futbol"}]}"""
        )
        val fragment = open("https://news.example/tag/real_madrid/")
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.data_sheet_recycler)
        waitFor(fragment) { (list.adapter?.itemCount ?: 0) > 0 }
        // RecyclerView creates child views only once measured and laid out. The exact 1080 by 1920
        // size leaves room for both rows, and childCount counts only those laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(listOf("El Madrid gana la final", "Vuelve el capitán"),
            (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
    }

    @Test
    fun aPageOpenedByItsTagKeyHandsThatTagToItsList() {
        // No url, only a key. The adapter's tags are read at once, with no waiting on a load.
        val fragment = open("", key = "real_madrid")
        assertEquals(listOf("real_madrid"), (fragment.requireView().findViewById<RecyclerView>(R.id.data_sheet_recycler).adapter as TagsAdapter).tags)
    }

    @Test
    fun aMissingTagPageIsAnErrorAndShowsNoNews() {
        // Nothing is written for this path, so the load fails. The test waits for the Error state
        // and expects an empty list; adapter!! throws if none was set.
        val fragment = open("https://news.example/tag/nadie/")
        waitFor(fragment) { fragment.viewModel.state.value == TagsState.Error }
        assertEquals(0, fragment.requireView().findViewById<RecyclerView>(R.id.data_sheet_recycler).adapter!!.itemCount)
    }
}
