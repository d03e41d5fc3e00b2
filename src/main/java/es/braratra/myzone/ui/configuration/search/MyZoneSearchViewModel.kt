/*
 * Keeps the data for the interest search screen and turns a text query into the list the screen
 * shows. An init job started on construction fills the full item list and the selected keys; until
 * items is non-empty, filtering only reports loading. applyFilter and setItemSelected each replace
 * visibleItems and then publish a Render with header items added. The deselection coroutine calls
 * setItemSelected after a successful removal.
 */
package es.braratra.myzone.ui.configuration.search

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import es.braratra.data.model.myzone.MyZoneConfigurationTypeBo
import myzone.search.jobs.SearchViewModelInitJob
import kotlinx.coroutines.launch
import myzone.MyZoneRepository
import app.results.MyZoneInterestItem
import app.share.KeyValueStore
import app.tracking.TrackingSession
import util.addHeaderItems
import java.text.Normalizer
import java.util.regex.Pattern

class MyZoneSearchViewModel(
        val context: Context,
        val analytics: TrackingSession,
        val type: MyZoneConfigurationTypeBo,
        val myZoneRepository: MyZoneRepository,
        val sessionData: KeyValueStore
) : ViewModel() {

    val state = MutableLiveData<SearchState>()

    var tagNames: List<String>? = null

    /**
     * Every interest that can be searched; empty means the data is still loading.
     */
    var items: List<MyZoneInterestItem> = emptyList()

    /**
     * Keys of the interests the user already has, matched against item keys.
     */
    var selectedIds: List<String> = emptyList()

    /**
     * The list last rendered; setItemSelected edits this list, not items.
     */
    var visibleItems = listOf<MyZoneInterestItem>()

    var query: String = ""

    /** The push tags of the interest last (un)checked (SubscribeUrbanJob). */
    var allTags = listOf<String>()

    lateinit var subsection: String

    fun applyFilter() {
        if (items.isEmpty()) {
            state.value = SearchState.LoadingState
            return
        }

        // Both sides are stripped of accents and lowercased before the substring check, so the
        // query "ala" matches "Álava". An empty query shows nothing.
        var filteredItems = if (query.isNotEmpty()) {
            items.filter { removeAccents(it.name).lowercase().contains(removeAccents(query).lowercase()) }
        } else {
            emptyList()
        }.toMutableList()

        // Matches whose key is selected are moved to the end and marked checked. For example,
        // matches A, B and C with B selected render as A, C, B.
        val selectedItems = filteredItems.filter { it.key in selectedIds }
        filteredItems.removeAll(selectedItems.toSet())

        val selectedItemsSorted = selectedItems
                .map { MyZoneInterestItem.withChecked(it, true) }

        visibleItems = filteredItems + selectedItemsSorted

        state.value = SearchState.Render(visibleItems.addHeaderItems(true))
    }

    init {
        // The job runs in viewModelScope, so it is cancelled when the view model is cleared.
        SearchViewModelInitJob(viewModelScope, this).start()
    }

    companion object {

        /**
         * Rebuilds visibleItems, swapping the entry with the same key for a copy made from item.
         * When checking, OnSelectSuccess is set before the Render, so the observer can react to it
         * first.
         */
        fun setItemSelected(viewModel: MyZoneSearchViewModel, item: MyZoneInterestItem, isChecked: Boolean) {
            val idx = viewModel.visibleItems.map {
                var newItem = it
                if (newItem.key == item.key) {
                    newItem = MyZoneInterestItem.withChecked(item, isChecked)
                    newItem.checked = !isChecked

                    if (isChecked) {
                        viewModel.state.value = (SearchState.OnSelectSuccess(newItem))
                    }
                }
                newItem
            }
            viewModel.visibleItems = idx
            viewModel.state.value = SearchState.Render(viewModel.visibleItems.addHeaderItems(true))
        }

        /**
         * For example, "Pérez" decomposes into "Pe", a combining accent and "rez", and comes back
         * as "Perez".
         */
        fun removeAccents(str: String): String {
            // Create a regular expression to match any combining diacritical mark
            val pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+")
            // Normalize the string to decompose combined characters into separate characters
            val normalized = Normalizer.normalize(str, Normalizer.Form.NFD)
            // Replace any matches of the diacritical mark pattern with an empty string
            return pattern.matcher(normalized).replaceAll("")
        }
    }

    class MyZoneSearchViewModelFactory(
            val context: Context,
            val analytics: TrackingSession,
            val type: MyZoneConfigurationTypeBo,
            val myZoneRepository: MyZoneRepository,
            val sessionData: KeyValueStore
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
                MyZoneSearchViewModel(
                        context,
                        analytics,
                        type,
                        myZoneRepository,
                        sessionData
                ) as T
    }
}
