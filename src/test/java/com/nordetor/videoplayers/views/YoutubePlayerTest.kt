package com.nordetor.videoplayers.views

import android.view.View
import android.widget.ImageView
import es.eltavia.prisacom.`as`.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The inline YouTube player: its page gets the video, and the page's events drive the player's views. */
@RunWith(RobolectricTestRunner::class)
class YoutubePlayerTest {

    @Test
    fun loadsTheVideoPageShowsPlayWhenReadyAndPlaysAtOnceWithoutAnAdTag() {
        val player = YoutubePlayer(RuntimeEnvironment.getApplication(), null)
        player.loadVideo("a b", "")
        val web = player.findViewById<YTWebView>(R.id.youtube_web_view)
        assertTrue(shadowOf(web).lastLoadedData.data.contains("videoId: 'a+b'"))

        // The page reports it is ready (the bridge posts to the main thread).
        web.mPlayerEventListener!!.onPause()
        ShadowLooper.idleMainLooper()
        val play = player.findViewById<ImageView>(R.id.buttonPlay)
        assertEquals(View.VISIBLE, play.visibility)

        play.performClick()
        assertEquals(View.GONE, play.visibility)
        assertEquals(View.VISIBLE, web.visibility)
        assertEquals("playVideo();", shadowOf(web).lastEvaluatedJavascript)
    }
}
