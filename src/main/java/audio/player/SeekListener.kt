/*
 * Turns seek bar drags into controller seeks, then refreshes the view's speed label and progress.
 */
package audio.player

import android.widget.SeekBar
import java.text.DecimalFormat

class SeekListener(private val podcastView: AudioPlayerView) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Only user drags seek. The updateProgress call below changes the bar in code, which comes
        // back with fromUser false and so does not loop.
        if (fromUser) {
            podcastView.controller?.transportControls?.seekTo(progress.toLong())
            val state = podcastView.controller?.playbackState
            podcastView.speedButton?.text = DecimalFormat("0.##x").format(if(podcastView.isCurrentItem) state?.playbackSpeed else 1)
            podcastView.updateProgress(progress.toLong())
        }
    }

    override fun onStartTrackingTouch(bar: SeekBar?) {}
    override fun onStopTrackingTouch(bar: SeekBar?) {}

}
