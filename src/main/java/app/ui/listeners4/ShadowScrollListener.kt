/*
 * Fades the start-edge shadow in once horizontal scroll reaches 10 px and out when it returns to
 * 0, each over 100 ms. Positions 1 to 9 leave it as is, and the visibility checks stop an
 * animation from restarting.
 */
package app.ui.listeners4

import android.view.View
import app.ui.utils.AnimationUtils2
import app.binding.zone.ScreenBinding

class ShadowScrollListener(val binding: ScreenBinding) : View.OnScrollChangeListener {

    override fun onScrollChange(
        p0: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        val binding = binding
        binding.startShadow.run {
            if (scrollX == 0) {
                if (visibility == View.VISIBLE)
                    AnimationUtils2.fadeOut(binding.startShadow, 100L, View.INVISIBLE)
            } else if (scrollX >= 10) {
                if (visibility != View.VISIBLE)
                    AnimationUtils2.fadeIn(binding.startShadow, 100L)
            }
        }
    }
}
