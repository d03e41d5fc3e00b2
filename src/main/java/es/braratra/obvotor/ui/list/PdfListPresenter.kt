package es.braratra.obvotor.ui.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.pdfindex.PdfIndexRepository
import app.util2.fold
import kotlinx.coroutines.launch
import pdf.resource.PdfResourceVO

/**
 * Loads the printed edition's issues for [PdfListActivity]: [items] gets the list, [error] turns
 * true when the index can't be read.
 */
class PdfListPresenter(private val repository: PdfIndexRepository) : ViewModel() {

    val items = MutableLiveData<List<PdfResourceVO>>()
    val error = MutableLiveData(false)

    fun loadIssues() {
        viewModelScope.launch {
            repository.getPdfList().fold({ error.value = true }, { error.value = false; items.value = it })
        }
    }

    class PdfListPresenterFactory(private val repository: PdfIndexRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = PdfListPresenter(repository) as T
    }
}
