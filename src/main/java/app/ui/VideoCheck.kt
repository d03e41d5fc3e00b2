package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.misavia.MisaViaRepositoryImpl
import app.navigation6.AppNavigator2
import app.setup.BaseApplication
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import network.NetworkComponent
import video.remote.MisaViaDataSourceImpl
import video.remote.VideoExternalApi

/**
 * A video tap of the detail or the live text: the video is checked by its id and account (the
 * edition's check URL) and the URL the check gives plays in the app's player. A failed check opens
 * nothing.
 */
fun Fragment.playCheckedVideo(id: String, account: String?, title: String?) {
    val application = requireActivity().application as BaseApplication
    val component = application.component as NetworkComponent
    val scores = com.cyratra.android.utils.a_2.A(component.sessionStore, component.routerHelper.getInterceptor())
    val videos = MisaViaRepositoryImpl(MisaViaDataSourceImpl(scores.create(VideoExternalApi::class.java)), application.editionSettings)
    val navigator = AppNavigator2(requireActivity())
    viewLifecycleOwner.lifecycleScope.launch {
        videos.isVideoAvailable(id, account).catch { }.collect {
            navigator.saveArticle(it.url, null, title, null, null, null, false, null, null, it.tags)
        }
    }
}
