/*
 * loadEditions publishes the source's items, keeping only those that are Edition, through
 * editions. onEditionClicked records the edition's id and runs editionSelected in viewModelScope,
 * so that work is cancelled when the view model is cleared.
 */
package es.braratra.edition_selector.ui

import actions.ActionCallback
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.data.Edition
import items.ItemSource
import jaltenex.editionSelected
import kotlinx.coroutines.launch

/**
 * The edition picker: lists the editions of the remote config and hands the chosen one on.
 */
class JalteNexViewModel(
    val actionCallback: ActionCallback,
    val navigator: Navigator,
    private val editionSource: ItemSource
) : ViewModel() {

    interface Navigator {
        fun select(editionId: String)
    }

    val editions = MutableLiveData<List<Edition>>()

    /**
     * The id of the edition chosen last, which the navigator saves.
     */
    var pendingEdition: String = ""

    fun loadEditions() {
        // Items of other types are dropped. An empty source publishes an empty list, which
        // observers still receive.
        editions.value = editionSource.getItems().filterIsInstance<Edition>()
    }

    fun onEditionClicked(edition: Edition) {
        pendingEdition = edition.id
        // The id is stored before the coroutine starts, so pendingEdition is already set while
        // editionSelected runs.
        viewModelScope.launch { editionSelected(edition) }
    }

    class JalteNexViewModelFactory(
        private val actionCallback: ActionCallback,
        private val navigator: Navigator,
        private val editionSource: ItemSource
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * The cast is unchecked, and the factory always returns a JalteNexViewModel. It is correct
         * only when that class is the one requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            JalteNexViewModel(actionCallback, navigator, editionSource) as T
    }
}
