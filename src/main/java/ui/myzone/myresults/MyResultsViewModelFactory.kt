/*
 * Creates MyResultsViewModel with the five dependencies it holds, whatever class is requested.
 */
package ui.myzone.myresults

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.model2.MatchInfo
import app.remote.RemoteSource
import app.share.KeyValueStore
import app.tracking.TrackingSession
import myzone.MyZoneRepository

class MyResultsViewModelFactory(

    private val myZoneRepository: MyZoneRepository,
    private val myZoneMatchesRepository: RemoteSource,
    private val infoLocalDataSource: MatchInfo,
    private val sessionData: KeyValueStore,
    private val analytics: TrackingSession
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * The cast to T is unchecked, so requesting another ViewModel class fails only where the
     * result is used as that type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        MyResultsViewModel(
            myZoneRepository,
            myZoneMatchesRepository,
            infoLocalDataSource,
            sessionData,
            analytics
        )
        as T
}
