/*
 * Suspending init hook for the featured view model that delegates to observeChanges.
 */
package melvorix

import es.braratra.myzone.ui.configuration.featured.MyZoneFeaturedViewModel

internal suspend fun MyZoneFeaturedViewModel.Init(): Unit {
    observeChanges()
}
