/*
 * Holds a navigator and asks it to build the fragment for one cover tab; the nested factory lets a
 * ViewModelProvider create this view model with that navigator.
 */
package app.cms.render

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import es.braratra.value.vo.SubSectionVO
import app.news4.NewsNavigator
import app.render3.TabsRenderState

class TabsViewModel(val newsCoverOutNavigator: NewsNavigator) : ViewModel() {

    private val _uiState = MutableLiveData<TabsRenderState>()


    /**
     * A null title, model, ad section, section, url or type is passed as an empty string; the
     * result is whatever the navigator returns, possibly null.
     */
    fun buildFragment(tabVo: SubSectionVO): Fragment? {
        return newsCoverOutNavigator.createCoverTab(
            tabVo.title ?: "",
            tabVo.model?.name.orEmpty(),
            tabVo.id,
            tabVo.adSection.orEmpty(),
            tabVo.section.orEmpty(),
            tabVo.url.orEmpty(),
            tabVo.type?.name.orEmpty()
        )
    }

    @Suppress("UNCHECKED_CAST")
    class TabsViewModelFactory(
        private val navigator: NewsNavigator
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is not checked: a TabsViewModel is returned for any request, which is why the
         * unchecked-cast warning is suppressed.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return TabsViewModel(navigator) as T
        }
    }
}
