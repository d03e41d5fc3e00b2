/*
 * Schedules repeated match reloads on the fragment's timer, but only while the fragment has
 * refresh enabled.
 */
package app.live

import es.braratra.live.ui.LiveFragment

class RefreshTimerHandler(fragment: LiveFragment) : (Int) -> Unit {

    private val mFragment: LiveFragment = fragment

    override fun invoke(time: Int) {
        if(mFragment.refreshEnabled) {
            // The time is in seconds, so 30 gives a 30000 ms first delay and a 30000 ms period.
            mFragment.timer.schedule(RefreshTask(mFragment), time.toLong() * 1000,
                time.toLong() * 1000
            )
        }
    }
}
