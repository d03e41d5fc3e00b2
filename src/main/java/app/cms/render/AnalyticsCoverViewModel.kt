/*
 * Extends MainCoverViewModel with an interLapseTime value and republishes its constructor
 * dependencies under shorter public names. The base class gets five of the six dependencies,
 * reordered to its own parameter order. The nested factory keeps all six and passes them in the
 * same order on each create call, so a ViewModelProvider can build this class. getInterLapseTime
 * fills interLapseTime from fenraNixSource.
 */
package app.cms.render

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.news4.NewsNavigator
import app.share.KeyValueStore
import app.menu.MenuRepository
import app.model2.MatchInfo
import app.tracking.TrackingSession
import kotlinx.coroutines.CoroutineDispatcher

class AnalyticsCoverViewModel(
    analytics: TrackingSession,
    fenraNixLocalDataSource: MatchInfo,
    navigationLocalDataSource: MenuRepository,
    coverOutNavigator: NewsNavigator,
    sessionData: KeyValueStore,
    dispatcherIO: CoroutineDispatcher,
) : MainCoverViewModel(sessionData, navigationLocalDataSource, fenraNixLocalDataSource, dispatcherIO, coverOutNavigator) {
    /**
     * These alias the base-class properties; getInterLapseTime reads fenraNixSource.
     */
    val session = sessionData
    val navigationSource = navigationLocalDataSource
    val fenraNixSource = fenraNixLocalDataSource
    val outNavigator = coverOutNavigator
    private val analytics = MutableLiveData<TrackingSession>()
    /**
     * Stays null until getInterLapseTime posts a value.
     */
    val interLapseTime = MutableLiveData<Long>()

    class ViewModelFactory(
        val analytics: TrackingSession,
        val fenraNixSource: MatchInfo,
        val navigationSource: MenuRepository,
        val outNavigator: NewsNavigator,
        val session: KeyValueStore,
        val dispatcher: CoroutineDispatcher
    ) :
        ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, so the unchecked cast only holds when AnalyticsCoverViewModel
            // or a supertype is requested.
            @Suppress("UNCHECKED_CAST")
            return AnalyticsCoverViewModel(
                analytics,
                fenraNixSource,
                navigationSource,
                outNavigator,
                session,
                dispatcher
            ) as T
        }
    }
}
