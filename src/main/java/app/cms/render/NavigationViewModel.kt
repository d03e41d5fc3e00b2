/*
 * View model holding the current section and a LiveData of tab render states, which initSection
 * fills. A nested factory builds it from a menu repository and a coroutine dispatcher.
 */
package app.cms.render

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.SectionItem
import app.menu.MenuRepository
import app.render3.TabsRenderState
import kotlinx.coroutines.CoroutineDispatcher

class NavigationViewModel(
    val navigationLocalDataSource: MenuRepository,
    private val dispatcherIO: CoroutineDispatcher
) : ViewModel() {

    var section: SectionItem? = null
    val stateLiveData = MutableLiveData<TabsRenderState>()

    class NavigationViewModelFactory(
        private val navigationDataSource: MenuRepository,
        private val dispatcherIO: CoroutineDispatcher
    ) : ViewModelProvider.NewInstanceFactory() {
        // The cast is unchecked: create returns a NavigationViewModel whatever modelClass is asked
        // for.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return NavigationViewModel(navigationDataSource, dispatcherIO) as T
        }
    }
}
