/*
 * Stores the named section on the view model and posts its tabs as sub-section values. Nothing is
 * posted when the section or its tabs are null.
 */
package app.cms.render

import app.render3.TabsRenderState

suspend fun initSection(viewModel: NavigationViewModel, subSectionName: String) {
    viewModel.section = viewModel.navigationLocalDataSource.findItem(subSectionName)
    viewModel.section?.tabs?.map {
        it.toSubSectionVO(subSectionName)
    }?.let {
        viewModel.stateLiveData.postValue(TabsRenderState.TabsRender(it))
    }
}
