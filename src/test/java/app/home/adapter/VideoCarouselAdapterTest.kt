/*
 * Renders VideoCarouselAdapter inside a real horizontal RecyclerView and checks both sides of its
 * contract. The submitted items show up in order as title rows, and a click on a row's title
 * reaches the adapter's callback as a LoadVideo action carrying that item. Before any child view
 * exists to inspect, the list must be attached to a parent, given its data and have the main
 * looper drained, and only then be measured and laid out.
 */
package app.home.adapter

import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.action.ScreenAction
import app.feed.items.VideosVO
import es.eltavia.prisacom.`as`.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** The cover's video carousel lists its videos by title, and a tap on one asks for that video. */
@RunWith(RobolectricTestRunner::class)
class VideoCarouselAdapterTest {

    @Test
    fun listsTheVideosAndATapLoadsOne() {
        val actions = mutableListOf<ScreenAction>()
        val adapter = VideoCarouselAdapter { actions += it }
        val list = RecyclerView(RuntimeEnvironment.getApplication()).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            this.adapter = adapter
        }
        // Without a parent and an explicit measure and layout pass, the RecyclerView creates no
        // children, so childCount would stay zero.
        FrameLayout(list.context).addView(list, 1080, 600)
        val goal = VideosVO(0, "https://img.example/g.jpg", "Gol", "https://video.example/g.mp4", "v7", "", "https://sportsnews.example/n7.html", "El gol")
        adapter.submitList(listOf(goal, goal.copy(id = 1, titleNew = "La parada")))
        // Draining the main looper lets any posted list update land before the layout pass reads
        // the items.
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(1080, 600)
        list.layout(0, 0, 1080, 600)

        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.row_news_video_carousel_item_title).text.toString() }
        assertEquals(listOf("El gol", "La parada"), titles)
        // Only the first row is clicked, so the recorded actions must hold exactly one LoadVideo,
        // for the first item.
        list.getChildAt(0).findViewById<TextView>(R.id.row_news_video_carousel_item_title).performClick()
        assertEquals(listOf(ScreenAction.LoadVideo(goal)), actions)
    }
}
