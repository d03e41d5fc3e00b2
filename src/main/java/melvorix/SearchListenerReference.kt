/*
 * Routes search events from the featured screen to its view model or to navigation. An item click
 * selects or deselects the interest in the view model and turns the subscription flag on or off to
 * match. A deselect also requests the tag game matches for the item. A config click opens the item
 * configuration screen with the item's key, name, alias and a localized type title.
 */
package melvorix

import app.analytics.toConfigurationTypeVo
import app.myzone.search.SearchEvent
import androidx.navigation.fragment.findNavController
import es.braratra.myzone.ItemConfigDirections
import es.braratra.myzone.ui.configuration.featured.MyZoneFeaturedFragment

class SearchListenerReference(private val receiver:
    MyZoneFeaturedFragment
) : (SearchEvent) -> Unit {
    override fun invoke(event: SearchEvent) {
        if (event is SearchEvent.ItemClick) {
            if (event.isSelected) {
                val item = event.item
                receiver.viewModel.onInterestSelected(item)
                receiver.viewModel.subscribeToUrban(item, true)
            } else {
                val item = event.item
                receiver.viewModel.onInterestDeselected(item)
                receiver.viewModel.getTagsGameMatches(item)
                receiver.viewModel.subscribeToUrban(item, false)
            }
        } else if (event is SearchEvent.ItemConfigClick) {
            // Falls back to an empty title when the fragment is detached and has no context.
            val typeName = receiver.context?.getString(receiver.args.interestType.toConfigurationTypeVo().titleRes) ?: ""
            val itemKey = event.itemKey
            val itemName = event.name
            val itemAlias = event.itemAlias
            val actionToConfigFragment = ItemConfigDirections(itemKey, typeName, itemName, itemAlias, false)
            receiver.findNavController().navigate(actionToConfigFragment)
        }
    }
}
