/*
 * Animation listener that sets the given RecyclerView to GONE when an animation ends; start and
 * repeat events do nothing.
 */
package app.adapters

import android.view.View
import android.view.animation.Animation
import androidx.recyclerview.widget.RecyclerView

class HideOnAnimationEnd(private val view: RecyclerView) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        view.visibility = View.GONE
    }

    override fun onAnimationStart(animation: Animation?) {}
}
