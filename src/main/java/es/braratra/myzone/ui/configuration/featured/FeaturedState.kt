/*
 * Lists the featured-interests screen's states: loading, a rendered list, a chosen item, or an
 * error for a reached limit or a failed service.
 */
package es.braratra.myzone.ui.configuration.featured

import app.results.MyZoneInterestItem

sealed class FeaturedState {

    sealed class FeaturedError : FeaturedState() {

        data class MaxReached(val name: String) : FeaturedError()
        data class ServiceError(val reason: String) : FeaturedError()
    }

    object Loading : FeaturedState()

    data class OnSelectSuccess(
        val item: MyZoneInterestItem,
    ) : FeaturedState()

    data class Render(val data: List<MyZoneInterestItem>) : FeaturedState()
}
