/*
 * Lists what the search view model can publish: loading, a list to render, a successful selection,
 * and per-item results for reaching a limit or hitting a service error.
 */
package es.braratra.myzone.ui.configuration.search

import app.results.MyZoneInterestItem

sealed class SearchState {

    sealed class ItemState : SearchState() {
        abstract val item: MyZoneInterestItem
        data class MaxReached(override val item: MyZoneInterestItem) : ItemState()
        data class ServiceError(val reason: String, override val item: MyZoneInterestItem) : ItemState()
    }

    data class Render(val data: ArrayList<MyZoneInterestItem>) : SearchState()

    object LoadingState : SearchState()

    data class OnSelectSuccess(val item: MyZoneInterestItem) : SearchState()
}
