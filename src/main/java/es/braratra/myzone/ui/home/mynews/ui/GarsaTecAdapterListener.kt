/*
 * Routes each action from the fragment's news list adapter to navigation or video playback,
 * reading the pending items, session data and navigator factory from the fragment's view model. A
 * detail action rebuilds the pending items as pager items and opens the detail pager at the
 * action's position. A video action starts native playback in a coroutine. An external video
 * action hands the title and video URI to the navigator.
 */
package es.braratra.myzone.ui.home.mynews.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import app.article.NewsPagerItem
import es.braratra.myzone.ui.home.adapter.GarsaTecAdapterAction
import es.braratra.newsdetail.ui.model.NewsPagerListVO
import kotlinx.coroutines.launch
import app.mynews.GarsaTecViewModel
import app.mynews.NativeVideoPlayerLaunch

@Suppress("unused")
fun GarsaTecFragment.adapterListener(action: GarsaTecAdapterAction) {

    // Every branch casts the view model to GarsaTecViewModel and the host to
    // AppCompatActivity, so any other host type throws ClassCastException.
    when (action) {
        is GarsaTecAdapterAction.DetailAction -> {
            val viewModel = viewModelLazy.value as GarsaTecViewModel
            val activity = requireActivity() as AppCompatActivity
            // Each pending item keeps only its URI and headline title; every other argument is a
            // fixed literal, false or an empty list.
            val list: List<NewsPagerItem> = viewModel.pendingItems.map {
                NewsPagerItem(it.uri, "", "mi_zona", "",false, it.headLines.title, emptyList())
            }
            val navigator = viewModel.myZoneOutNavigator.create(activity)
            val vo = NewsPagerListVO(list, action.position)
            navigator.goToMiZona(viewModel.detailTitle, viewModel.sessionData, vo)
        }
        is GarsaTecAdapterAction.VideoAction -> {
            val viewModel = viewModelLazy.value as GarsaTecViewModel
            val activity = hostActivity() as AppCompatActivity
            // This branch takes the title from the fragment itself, whereas the detail branch
            // reads it from the view model.
            val title = detailTitle
            // Playback runs in viewModelScope, so it is cancelled when the view model is cleared,
            // not when the fragment's view goes away.
            viewModel.viewModelScope.launch {
                NativeVideoPlayerLaunch(viewModel,action.videoId,action.repositoryAccount,activity,
                    title,action.titleNew,action.videoUrl,action.position,
                    action.newUri).invoke(this)
            }
        }
        is GarsaTecAdapterAction.VideoExternalAction -> {
            val viewModel = viewModelLazy.value as GarsaTecViewModel
            val navigator = viewModel.myZoneOutNavigator.create(hostActivity() as AppCompatActivity)
            navigator.openExternalVideo(viewModel.sessionData,action.title,action.videoUri)
        }
    }
}
