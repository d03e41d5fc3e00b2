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

        // The flow collection only ends when the scope is cancelled, so it gets its own coroutine
        // and does not hold back the loading below.
        scope.launch {
            viewModel.repository.stateFlow().collect {
                viewModel.selectedIds = it.map { it.key }
            }
        }

        scope.launch {
            val configItems = when(viewModel.type) {
                MyZoneConfigurationTypeBo.ALL -> viewModel.repository.getInterests()
                else -> viewModel.repository.getInterestsByType(viewModel.type)
            }.map { configItem ->
                val interests = viewModel.repository.getInterestsForUser(configItem.sportId.orEmpty())
                configItem.toInterestItem(
                    isChecked = interests,
                    canBeClicked = false
                )
            }
            // Items are assigned before applyFilter runs, so the filter works on the freshly
            // loaded list.
            viewModel.items = configItems
            viewModel.applyFilter()
        }
    }
}
