/*
 * Timer task that, on each run, reloads match data for the fragment's match id and sport.
 */
package app.live

import es.braratra.live.ui.LiveFragment
import java.util.TimerTask

class RefreshTask(fragment: LiveFragment) : TimerTask() {
    private val mFragment: LiveFragment = fragment

    override fun run() {
        mFragment.presenter().loadMatchData(mFragment.matchId, mFragment.sport)
    }
}
