/*
 * A Runnable that, when run, moves the given navigator's controller to the live screen with the
 * stored onlive config and context URL.
 */
package app.navigation6

import es.braratra.sdosproject.NavDirectionsFactory
import es.braratra.sdosproject.data.vo.onlive.OnliveConfigVO

class OnliveNavigationTask(
    private val navigator: MonolithOutNavigatorImpl,
    private val onliveConfigVO: OnliveConfigVO,
    private val contextUrl: String?
) : Runnable {
    /**
     * Never assigned, so it is always null.
     */
    private val source: String? = null
    override fun run() {
        navigator.navController.navigate(
            NavDirectionsFactory.goToLiveFragment(
                onliveConfigVO,
                contextUrl,
                source
            )
        )
    }
}
