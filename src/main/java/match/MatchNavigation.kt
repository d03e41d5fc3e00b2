package match

import android.app.Activity
import sport.retransmission.SportRetransmission

/**
 * Where a match, championship or competition leads: the results screen's and the match cards'
 * navigator (app.navigation6.MatchNavigator implements it).
 */
interface MatchNavigation {
    fun openNotification(url: String?)

    fun openChampionship(championshipId: String, stageId: String, sectionIndex: Int, activity: Activity)

    fun openScores(config: SportRetransmission?, entryLabel: String?)

    fun openCompetition(url: String?)

    fun openWebView(activity: Activity, url: String)

    /** The classification at [url] (a championship's classifications link). */
    fun goToClassifications(activity: Activity, url: String)
}
