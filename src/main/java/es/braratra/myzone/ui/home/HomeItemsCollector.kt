package es.braratra.myzone.ui.home

import app.menu.sort.ValueComparator
import app.model5.Interest
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects MyZone items from the repository flow and updates the
 * view model's [MyZoneAnalyticsViewModel.uiState] (the UI state [LiveData]).
 *
 * @param viewModel The view model whose UI state we update
 */
class HomeItemsCollector(private val viewModel: MyZoneAnalyticsViewModel) : FlowCollector<List<Interest>> {

    override suspend fun emit(value: List<Interest>) {
        // Labels come from the sorted list, while items keeps the emission in its original order.
        val sortedList = value.sortedWith(ValueComparator())
        val allInterests = viewModel.extractLabels(sortedList)
        val activeInteres = viewModel.extractLabels(sortedList.filter { it.active })

        this.viewModel.items = value
        this.viewModel.uiState.value = HomeUiState.Render(allInterests, activeInteres)
    }
}
