/*
 * Holds shared cover state as LiveData, and a section loader that subclasses inherit.
 */
package app.cms.render

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.news4.NewsNavigator
import app.share.KeyValueStore
import app.menu.MenuRepository
import app.model2.MatchInfo
import app.render3.SectionsRenderState
import app.render3.SubSectionRenderState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

open class MainCoverViewModel(
    val sessionData: KeyValueStore,
    val navigationLocalDataSource: MenuRepository,
    val fenraNixLocalDataSource: MatchInfo,
    val dispatcherIO: CoroutineDispatcher,
    val coverOutNavigator: NewsNavigator,
) :
    ViewModel() {
    val coverData = MutableLiveData<SubSectionRenderState>()
    val navigationState = MutableLiveData<SectionsRenderState>()

    fun loadSection(sectionId: String) {
        // Setting value needs the main thread and runs before the launch, so observers see
        // SectionsEmpty first.
        navigationState.value = SectionsRenderState.SectionsEmpty
        // viewModelScope cancels this work when the view model is cleared.
        viewModelScope.launch(dispatcherIO) { initSection(this@MainCoverViewModel, sectionId) }
    }

}
