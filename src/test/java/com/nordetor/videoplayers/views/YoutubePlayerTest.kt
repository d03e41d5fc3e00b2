/*
 * Puts a NewsDetailAdapter holding one embedded YouTube block into a RecyclerView and lays it out
 * so the row exists. It finds the YoutubePlayer in the tree, then drives the player's web view
 * through its shadow: it checks the loaded HTML, calls the JSBridge object directly as the page
 * would, and reads the script evaluated on tap.
 */
package com.nordetor.videoplayers.views

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdLogger
import app.article.ContentBlock
import app.newsdetail.adapters.NewsDetailAdapter
import app.setup.BaseApplication
import es.eltavia.prisacom.`as`.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The inline YouTube player of an article's video row: it loads the iframe page of the video, shows
 * its play button once the page reports the player ready, and a tap plays the video (no ad tag).
 */
@RunWith(RobolectricTestRunner::class)
class YoutubePlayerTest {

    /**
     * Depth-first search that returns the first YoutubePlayer among the view and its descendants,
     * or null when there is none.
     */
    private fun player(view: View): YoutubePlayer? = when (view) {
        is YoutubePlayer -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { player(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun anArticlesYouTubeVideoLoadsInItsRowAndPlaysWhenTapped() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        val store = BaseApplication.instance.sessionStore
        list.adapter = NewsDetailAdapter({}, AdLogger(store), store)
            .apply { submitList(mutableListOf<ContentBlock>(ContentBlock.EmbeddedVO("1", "https://www.youtube.com/watch?v=abc"))) }
        // Idling runs posted main-thread work such as the list update. Measuring and laying out at
        // 1080 by 1920 then lets the RecyclerView bind its row; without it no player would be
        // found.
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        val player = player(list)!!
        val page = shadowOf(player.findViewById<YTWebView>(R.id.youtube_web_view))
        assertTrue(page.lastLoadDataWithBaseURL.data.contains("abc"))

        (page.getJavascriptInterface("JSBridge") as YTWebView.JsBridge).onIFrameReady()
        shadowOf(Looper.getMainLooper()).idle()
        val play = player.findViewById<View>(R.id.buttonPlay)
        assertEquals(View.VISIBLE, play.visibility)
        play.performClick()
        assertEquals("playVideo();", page.lastEvaluatedJavascript)
    }
}
