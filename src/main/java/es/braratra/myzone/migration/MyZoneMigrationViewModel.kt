/*
 * Moves legacy interests to the service format as soon as the view model is created, and reports
 * progress through a LiveData state. The constructor sets Migrating at once. A coroutine on the
 * given dispatcher then reads the legacy items, converts those matching a migration category,
 * stores them and posts Completed or Idle. The display names of migrated interests are gathered in
 * interestNames, and a nested factory builds the model for ViewModelProvider.
 */
package es.braratra.myzone.migration

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.model5.Interest
import app.model5.MyDataValue
import app.model5.MyZoneConfigurationItem
import app.model5.toServiceData
import app.model5.toServiceItem
import app.sections.MigrationCategory
import app.share.KeyValueStore
import app.tracking.TrackingSession
import app.util2.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import myzone.MyZoneRepository

class MyZoneMigrationViewModel(
        private val analytics: TrackingSession,
        private val repository: MyZoneRepository,
        private val sessionData: KeyValueStore,
        dispatcherIO: CoroutineDispatcher
) : ViewModel() {

    val state = MutableLiveData<MigrationState>()
    /**
     * It is filled before the store call, so its contents are complete by the time Completed or
     * Idle is posted.
     */
    val interestNames = arrayListOf<String>()

    init {
        // It is set before the coroutine starts, so Migrating precedes anything posted from the
        // background.
        state.value = MigrationState.Migrating
        viewModelScope.launch(dispatcherIO) {
            // get legacy interest
            val legacyInterests: List<MyZoneConfigurationItem> = repository.getInterests()

            // convert legacy items to interests and my-data values
            val interests = mutableListOf<Interest>()
            val mydata = mutableListOf<MyDataValue>()
            repository.clearCache()
            // Each category is paired with the first legacy item that has the same rss, and
            // categories without a match are skipped.
            emptyList<MigrationCategory>().forEach { category: MigrationCategory ->
                val legacyItem: MyZoneConfigurationItem? = legacyInterests.find { legacy: MyZoneConfigurationItem -> legacy.rss == category.rss }
                if (legacyItem != null) {
                    val interest: Interest = legacyItem.toServiceItem(0)
                    interests += interest
                    val myDataValue: MyDataValue = legacyItem.toServiceData()
                    mydata += myDataValue
                }
            }

            // save the names of migrated interests
            interests.forEach {
                // The alias wins when present; for example, a null alias with the name "Sports"
                // gives "Sports".
                val name: String = it.alias ?: it.name
                interestNames.add(name)
            }

            // store the migrated interests and data
            val result = repository.addInterestAndServiceFromMigration(interests, mydata)
            when (result) {
                is Result.Success -> {
                    // After a success, Migrating stays in place for at least 2000 ms before
                    // Completed is posted.
                    delay(2000)
                    state.postValue(MigrationState.Completed)
                }
                is Result.Failure -> {
                    // A failure posts Idle after 200 ms from a separate coroutine in
                    // viewModelScope.
                    viewModelScope.launch {
                        delay(200)
                        state.postValue(MigrationState.Idle)
                    }
                }
            }
        }
    }

    class MigrationViewModelFactory(
            private val analytics: TrackingSession,
            private val repository: MyZoneRepository,
            private val sessionData: KeyValueStore,
            private val dispatcherIO: CoroutineDispatcher
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is ignored, so the unchecked cast holds only when this view model is the
         * class requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = MyZoneMigrationViewModel(analytics, repository, sessionData, dispatcherIO) as T
    }

}
