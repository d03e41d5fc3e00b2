/*
 * A Runnable that opens the calendar for one championship, stage and match day when run. It does
 * nothing if the owner returns no nav controller.
 */
package app.navigation6

import es.braratra.sdosproject.NavDirectionsFactory

class ChampionshipNavigateTask(
    private val owner: MatchNavigator,
    private val championshipId: String,
    private val stageId: String,
    private val matchDay: Int
) : Runnable {
    override fun run() {
        owner.findNavController()?.navigate(
            NavDirectionsFactory.GoToCalendarDirections(championshipId, stageId, matchDay)
        )
    }
}
