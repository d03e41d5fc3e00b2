/*
 * Stops the swipe-refresh spinner when progress becomes hidden; a true value leaves the spinner as
 * it is.
 */
package app.live

import es.braratra.live.ui.LiveFragment

class ProgressVisibilityHandler(fragment: LiveFragment) : (Boolean) -> Unit {

    private val mFragment: LiveFragment = fragment

    override fun invoke(visible: Boolean) {
        if (!visible) {
            mFragment.binding.swipeRefresh.isRefreshing = false
        }
    }
}
