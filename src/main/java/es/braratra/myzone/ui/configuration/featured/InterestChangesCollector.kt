/*
 * Rebuilds the featured interest list each time the collected flow emits a list of changed
 * interests. The stored interests of the view model's type are split: those whose keys appear in
 * the emission become selected items, and the rest are kept only if they carry a featured
 * preference. Unselected featured items come first and selected items follow. The result replaces
 * viewModel.interests and is posted as a Render state with header items added.
 */
package es.braratra.myzone.ui.configuration.featured

import app.model5.Interest
import app.results.toInterestItem
import util.addHeaderItems
import kotlinx.coroutines.flow.FlowCollector

class InterestChangesCollector <T> constructor(
    private val viewModel: MyZoneFeaturedViewModel
) : FlowCollector<T> {
    /**
     * Selected items keep the stored order, not the order of changes: stored [a, b, c] with
     * changes [c, a] gives selected [a, c].
     */
    private suspend fun collectChanges(changes: List<Interest>) {
        val favoriteInterests = viewModel.repository.getInterestsByType(viewModel.type).toMutableList()
        val auxInterests = if (changes.isNotEmpty()) {
            val interestsKeys = changes.map { it.key }
            val selectedList = favoriteInterests.filter { interestKey ->
                interestsKeys.contains(interestKey.key)
            }
            // Selected items are taken out so the featured filter below cannot list them a second
            // time.
            favoriteInterests.removeAll(selectedList.toSet())

            selectedList.map { selectedInterest ->
                selectedInterest.toInterestItem(
                    viewModel.repository.getInterestsForUser(selectedInterest.sportId ?: ""), true
                )
            }.toMutableList()
        } else mutableListOf()

        val interestsWithFeaturedLabel = viewModel.repository.getFeaturedPreferencesByType(viewModel.type)

        viewModel.interests =
            favoriteInterests
                .filter { interestsWithFeaturedLabel.contains(it.key) }
                .map {
                    it.toInterestItem(
                        viewModel.repository.getInterestsForUser(it.sportId ?: ""), false
                    )
                }.toMutableList() +auxInterests

        viewModel.state.postValue(
            FeaturedState.Render(viewModel.interests.addHeaderItems(false))
        )
    }

    override suspend fun emit(value: T) {
        // Each emitted value is cast to List<Interest>.
        collectChanges(value as List<Interest>)
    }
}
