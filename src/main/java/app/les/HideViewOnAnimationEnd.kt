/*
 * Animator listener that sets the bound container's root to GONE when an animation ends, so the
 * view no longer takes layout space.
 */
package app.les

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.binding4.LinearContainerBinding

class HideViewOnAnimationEnd(private val binding: LinearContainerBinding) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        binding.root.visibility = View.GONE
    }
}
