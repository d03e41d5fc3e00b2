/*
 * Starts two independent coroutines in the given scope that fill the search view model. One keeps
 * selectedIds in step with the repository's state flow. The other builds the item list for the
 * view model's type and then calls applyFilter.
 */
package myzone.search.jobs

import app.results.toInterestItem
import es.braratra.data.model.myzone.MyZoneConfigurationTypeBo
import es.braratra.myzone.ui.configuration.search.MyZoneSearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SearchViewModelInitJob (
    private val scope: CoroutineScope,
    private val viewModel: MyZoneSearchViewModel
){

    fun start(){

        scope.launch {
            // collect keeps suspending while the flow is active, so this coroutine lives until the
            // scope is cancelled; a null emission gives an empty id list.
            viewModel.myZoneRepository.getStateFlow().collect {
                viewModel.selectedIds = it.orEmpty().map { it.key }
            }
        }

        scope.launch {
            val configItems = when(viewModel.type) {
                // ALL loads every interest, while any other type is narrowed by
                // getInterestsByType.
                MyZoneConfigurationTypeBo.ALL -> viewModel.myZoneRepository.getInterests()
                else -> viewModel.myZoneRepository.getInterestsByType(viewModel.type)
            }.map { configItem ->
                val interests = viewModel.myZoneRepository.getInterestsForUser(configItem.sportId.orEmpty())
                // Each item gets its user interests by sport id, with an empty id when sportId is
                // null.
                configItem.toInterestItem(interests, false)
            }
            viewModel.items = configItems
            viewModel.applyFilter()
        }
    }
}
