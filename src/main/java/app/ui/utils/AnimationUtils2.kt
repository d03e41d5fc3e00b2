package app.ui.utils

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * Utility functions for adding some basic animation.
 */
object AnimationUtils2 {
    /**
     * Animates a view by fading in.
     *
     * @param view     the target view
     * @param duration the duration of the animation
     */
    fun fadeIn(view: View, duration: Long) {
        // The animation alpha only affects drawing; the view's own alpha property is left
        // untouched.
        val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
        with(alphaAnimation) {
            this.duration = duration

            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    // Visibility is set when the animation starts, so the view appears at alpha 0
                    // instead of flashing fully opaque.
                    view.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation) { // do nothing
                }

                override fun onAnimationRepeat(animation: Animation) { // do nothing
                }
            })
            view.startAnimation(alphaAnimation)
        }

    }

    /**
     * Animates a view by fading out.
     *
     * @param view       the target view
     * @param duration   the duration of the animation
     * @param visibility the visibility of the view after the animation finished
     */
    fun fadeOut(view: View, duration: Long, visibility: Int) {
        val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
        with(alphaAnimation) {
            this.duration = duration
            setAnimationListener(
                object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) { // nothing to do
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        // Without fillAfter the view would snap back to full opacity when the
                        // animation ends, so the final visibility is applied here.
                        view.visibility = visibility
                    }

                    override fun onAnimationRepeat(animation: Animation) { // nothing to do
                    }
                }
            )
            view.startAnimation(alphaAnimation)
        }
    }

    /**
     * Both fades run at the same time for 500 ms: the shimmer fades in while the list fades out
     * and ends GONE.
     */
    fun showShimmer(shimmerLayout: ShimmerFrameLayout, gridLayout: RecyclerView) {
        val animationDuration = 500L
        fadeIn(shimmerLayout, animationDuration)
        fadeOut(gridLayout, animationDuration, View.GONE)
    }

    /**
     * This is the reverse of showShimmer: the shimmer ends GONE while the list fades in over the
     * same 500 ms.
     */
    fun showContent(shimmerLayout: ShimmerFrameLayout, gridLayout: RecyclerView) {
        val animationDuration = 500L

        fadeOut(shimmerLayout, animationDuration, View.GONE)
        fadeIn(gridLayout, animationDuration)
    }
}
