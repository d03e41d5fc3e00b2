/*
 * Models the search list's two tap events: a selection toggle carrying the requested state, and an
 * options tap.
 */
package app.myzone.search

import app.results.MyZoneInterestItem

sealed class SearchEvent {
    data class ItemClick(
            val isSelected: Boolean,
            val item: MyZoneInterestItem
    ) : SearchEvent()

    data class ItemConfigClick(
            val itemKey: String,
            val name: String,
            val itemAlias: String
    ) : SearchEvent()
}
