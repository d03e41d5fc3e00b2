/*
 * Holds a DetailAnalyticsState in LiveData for observers, with a nested factory that builds the
 * view model from its two dependencies.
 */
package app.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.detail.analytics.DetailAnalyticsProvider
import app.detail.analytics.DetailAnalyticsState
import app.share.KeyValueStore

class DetailAnalyticsViewModel(private val analytics: DetailAnalyticsProvider, private val sessionData: KeyValueStore) : ViewModel() {

    /**
     * Starts empty; nothing in this class sets it.
     */
    val state = MutableLiveData<DetailAnalyticsState>()

    class DetailAnalyticsViewModelFactory(private val analytics: DetailAnalyticsProvider, private val sessionData : KeyValueStore) :
        ViewModelProvider.NewInstanceFactory() {

        // modelClass is ignored, so the unchecked cast holds only for DetailAnalyticsViewModel.
        override fun <T : ViewModel?> create(modelClass: Class<T>): T = DetailAnalyticsViewModel(analytics, sessionData) as T
    }
}
