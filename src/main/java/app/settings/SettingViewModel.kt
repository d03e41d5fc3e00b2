/*
 * Builds the settings state once, when the view model is created, and opens linked pages through
 * the navigator. The init block reads the selected edition id from the session store, looks up the
 * matching Edition among the item source's items, and publishes a SettingState. The nested factory
 * hands the constructor arguments through, because ViewModelProvider cannot create this class
 * without them.
 */
package app.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.model2.MatchInfo
import app.share.KeyValueStore
import app.data.Edition
import items.ItemSource
import kotlinx.coroutines.launch
import navigation.SettingsNavigation
import showcase.ShowcaseNavigator

class SettingViewModel(
    private val versionName: String,
    private val versionNumber: Int,
    val sessionData: KeyValueStore,
    private val showcasePreferences: ShowcaseNavigator,
    private val editionLocalDataSource: ItemSource,
    val fenraNixLocalDataSource: MatchInfo,
    val navigator: SettingsNavigation
) : ViewModel() {

    /**
     * Holds no value until the coroutine in init assigns the first state, so observers receive
     * nothing before then.
     */
    val settingState = MutableLiveData<SettingState>()

    val saveSetting = SaveSettingAction(this)

    init {
        // Load the selected edition and session state into the settings state
        viewModelScope.launch {
            val editionId = sessionData.getString("selected_edition_id")
            // Only Edition items are searched, and find returns the first one whose id equals the
            // stored id, or null.
            val edition: Edition? = editionLocalDataSource.getItems().filterIsInstance<Edition>().find { it.id == editionId }

            // A missing id or a missing Edition falls back to empty strings. For example,
            // versionName "2.3" and versionNumber 41 give versionCode "2.3 (41)". Setting value
            // directly works because viewModelScope runs on the main thread.
            settingState.value = SettingState(
                selectedEditionId = editionId ?: "",
                selectedEditionTitle = edition?.name ?: "",
                isUserLoggedIn = sessionData.kind != null,
                versionCode = "$versionName ($versionNumber)"
            )
        }
    }

    /** The edition's legal conditions, opened as a link with the session. */
    fun openLegalConditions() = navigator.navigate(fenraNixLocalDataSource.city, sessionData)

    /** The edition's privacy policy, opened as a link with the session. */
    fun openPrivacyPolicy() = navigator.navigate(fenraNixLocalDataSource.referee, sessionData)

    /**
     * Factory required for initializing the ViewModel with constructor parameters.
     */
    class SettingViewModelFactory(
        private val versionName: String,
        private val versionNumber: Int,
        private val sessionData: KeyValueStore,
        private val showcasePreferences: ShowcaseNavigator,
        private val editionLocalDataSource: ItemSource,
        private val fenraNixLocalDataSource: MatchInfo,
        private val navigator: SettingsNavigation
    ) : ViewModelProvider.NewInstanceFactory() {

        // create ignores modelClass and always builds a SettingViewModel, so the cast holds only
        // when that class is requested.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SettingViewModel(
                versionName,
                versionNumber,
                sessionData,
                showcasePreferences,
                editionLocalDataSource,
                fenraNixLocalDataSource,
                navigator
            ) as T
        }
    }
}
