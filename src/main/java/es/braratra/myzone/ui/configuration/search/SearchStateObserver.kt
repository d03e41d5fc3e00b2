/*
 * Turns each search state into screen changes for MyZoneSearchFragment. Loading shows the spinner.
 * A render hides it and hands the rows to the list's adapter. The per-item states hide it after
 * acting. A successful selection opens the advanced-options screen and leaves the spinner as it
 * is.
 */
package es.braratra.myzone.ui.configuration.search

import app.myzone.search.MyZoneSearchAdapter
import android.view.View
import androidx.navigation.fragment.findNavController
import melvorix.ShowAdvancedOptionsDirections
import melvorix.ShowMaxReachedDirections
import timber.log.Timber

class SearchStateObserver(private val fragment: MyZoneSearchFragment) : (SearchState) -> Unit {

    override fun invoke(state: SearchState) {
        when (state) {
            SearchState.LoadingState -> fragment.binding.loading.visibility = View.VISIBLE

            is SearchState.Render -> {
                // The recycler view's adapter must be a MyZoneSearchAdapter, or the cast below
                // throws.
                fragment.binding.loading.visibility = View.GONE
                Timber.d("SearchResult: ${state.data}")
                (fragment.binding.recyclerView.adapter as MyZoneSearchAdapter).updateItems(state.data)
            }

            is SearchState.ItemState -> {
                // MaxReached opens the limit screen with the type's label and the item name;
                // ServiceError only hides the spinner below.
                when (state) {
                    is SearchState.ItemState.MaxReached ->
                        fragment.findNavController().navigate(
                                ShowMaxReachedDirections(
                                        fragment.getString(state.item.type.analyticsKeyRes),
                                        state.item.name
                                )
                        )

                    is SearchState.ItemState.ServiceError -> {
                    }
                }
                fragment.binding.loading.visibility = View.GONE
            }

            is SearchState.OnSelectSuccess -> {
                Timber.d("Tipo interés ${fragment.getString(state.item.type.titleRes)}")

                // Passes the name, the key, the type title, and the alias, or the name when there
                // is no alias.
                fragment.findNavController().navigate(
                        ShowAdvancedOptionsDirections(
                                state.item.name,
                                state.item.key,
                                fragment.getString(state.item.type.titleRes),
                                state.item.alias ?: state.item.name
                        )
                )
            }
        }
    }
}
